/*
 * Wraps one optional PayMode so it can pass through a Parcel. A leading int flag records whether
 * the option is present, and the option's own fields follow it directly.
 */
package com.cysatec.bolley.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PayDetailResp(var option:PayMode?):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayDetailResp> = object : Parcelable.Creator<PayDetailResp> {
            override fun createFromParcel(parcel: Parcel): PayDetailResp {
                // A flag of 0 restores a null option. Any other value hands the parcel to
                // PayMode.CREATOR, which must consume exactly what PayMode.writeToParcel wrote.
                return PayDetailResp(
                    parcel.let { if(it.readInt() == 0) null else PayMode.CREATOR.createFromParcel(it) }
                )
            }

            override fun newArray(size: Int): Array<PayDetailResp?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No length prefix is written, so a correct read depends on PayMode reading its fields in
        // the same order it writes them.
        if(this.option == null) parcel.writeInt(0) else {parcel.writeInt(1);option?.writeToParcel(parcel, flags)}
    }
}
