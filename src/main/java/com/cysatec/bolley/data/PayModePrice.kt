/*
 * Holds one per-channel price entry with its icon, and round-trips it through a Parcel in a fixed
 * field order that CREATOR reads back identically. convertPrice turns the entry into display text.
 */
package com.cysatec.bolley.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.cysatec.util.FontUtils

@SuppressLint("ParcelCreator")
data class PayModePrice(var name:String = "",
                        var pay_mode: Int = 0,
                        var price:Float = 0f,
                        var currency:String = "",
                        var icon:String = ""
) :Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayModePrice> = object : Parcelable.Creator<PayModePrice> {
            override fun createFromParcel(parcel: Parcel): PayModePrice {
                // Strings are asserted non-null. writeToParcel only writes the non-null String
                // properties, so a parcel produced by it always satisfies this.
                return PayModePrice(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PayModePrice?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order name, pay_mode, price, currency, icon must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(pay_mode)
        parcel.writeFloat(price)
        parcel.writeString(currency)
        parcel.writeString(icon)
    }

    val convertPrice get(): String {
        // Empty when currency is empty or price is exactly 0f. Otherwise it is the currency, a
        // space and the price formatted by FontUtils.formatPrice.
        return if(TextUtils.isEmpty(this.currency) || this.price == 0f) "" else "${currency} ${FontUtils.formatPrice(this.price)}"
    }
}
