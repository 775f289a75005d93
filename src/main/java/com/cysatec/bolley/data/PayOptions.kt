/*
 * Wraps an optional list of CoinChargeData entries so it can pass through a Parcel. The list is
 * encoded as a presence flag, an element count, then each entry written by its own writeToParcel
 * and read back by CoinChargeData.CREATOR.
 */
package com.cysatec.bolley.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PayOptions(var options:List<CoinChargeData>?):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayOptions> = object : Parcelable.Creator<PayOptions> {
            override fun createFromParcel(parcel: Parcel): PayOptions {
                return PayOptions(
                    parcel.let {
                        // A flag of 0 restores null rather than an empty list. An empty list comes
                        // back as an empty ArrayList from flag 1 and count 0.
                        if(it.readInt() == 0) null else {
                            // element count followed by each option entry
                            val size = it.readInt()
                            val list = ArrayList<CoinChargeData>(size)
                            // Entries are decoded one after another from the same parcel position,
                            // so their order is preserved.
                            for (i in 0 until size) list.add(CoinChargeData.CREATOR.createFromParcel(it))
                            list
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PayOptions?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Two options write 1, then 2, then both entries, while a null list writes only 0. This
        // must stay in step with createFromParcel above.
        if(this.options == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(this.options!!.size); this.options!!.forEach { it.writeToParcel(parcel, flags) }}
    }

}
