/*
 * Holds one purchasable payment option with its prices, currency and an optional list of
 * per-channel prices, and converts it to and from a Parcel. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order. Each nullable float and the
 * list get an int presence flag first, while nullable strings rely on Parcel's own null handling.
 * Two getters and one method build display and tracking strings from the current field values.
 */
package com.cysatec.bolley.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PayMode(var id: Int = 0,
                   var pay_mode: Int = 0,//支付类型
                   var value: Float,//实际到帐的钻石
                   var price: Float?,
                   var discount_rate: Float?,//折扣比例
                   var original_price: Float?,
                   var extra_value: Float?,//附加到帐钻石
                   var tip: String?,
                   var account_type: Int = 0,
                   var currency: String?,
                   var give_vip: String? = null,
                   var name: String = "",
                   var orderId: String = "",
                   var google_prod_id: String = "",
                   var pay_mode_prices:List<PayModePrice>?) :Parcelable {

    /**
     * True only when account_type equals 9; any other value, including the default 0, gives false.
     */
    val isVip get() = account_type == 9

    /**
     * Every value is embedded as a quoted string, including the numbers, and a null price or
     * currency renders as the text null. The platform entry joins the given price entry's name and
     * pay_mode with a hyphen, so name "card" with pay_mode 2 gives "card-2".
     */
    fun getPurchaseTrackDesc(mode:PayModePrice):String{
        return "{\"name\": \"${name}\"," +
                "\"currency\": \"${currency}\"," +
                "\"price\": \"${price}\"," +
                "\"value\": \"${value}\"," +
                "\"type\": \"${account_type}\"," +
                "\"orderId\": \"${orderId}\"," +
                "\"platform\": \"${mode.name}-${mode.pay_mode}\"}"
    }

    val convertPrice get(): String {
        // Empty when either currency or price is null. Otherwise it is the currency, a space and
        // the float's default text form, so "USD" with 4.99f gives "USD 4.99".
        return if(this.currency == null || this.price == null) "" else "${currency} ${this.price}"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayMode> = object : Parcelable.Creator<PayMode> {
            override fun createFromParcel(parcel: Parcel): PayMode {
                // Reads in the exact order that writeToParcel writes. Each let block first
                // consumes the int flag and reads the float only when the flag is nonzero. The
                // last three strings are asserted non-null to match the non-null properties
                // written for them.
                return PayMode(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.let { if(it.readInt() == 0) null else it.readFloat() },
                    parcel.let { if(it.readInt() == 0) null else it.readFloat() },
                    parcel.let { if(it.readInt() == 0) null else it.readFloat() },
                    parcel.let { if(it.readInt() == 0) null else it.readFloat() },
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.let {
                        // A flag of 0 means a null list. An empty list is written as flag 1 with
                        // count 0, so the two cases stay distinct after the round trip.
                        if(it.readInt() == 0) null else {
                            // element count followed by each price entry
                            val size = it.readInt()
                            val list = ArrayList<PayModePrice>(size)
                            // Each call consumes one entry's fields in sequence, so entries come
                            // back in the order they were written.
                            for (i in 0 until size) list.add(PayModePrice.CREATOR.createFromParcel(it))
                            list
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PayMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the encoding. Adding, removing or reordering a field needs the same
     * change in createFromParcel, or later reads shift onto the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(pay_mode)
        parcel.writeFloat(value)
        // A mutable property is not smart-cast after the null check, which is why the value is
        // asserted with !! after it has been tested.
        if(this.price == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeFloat(price!!)}
        if(this.discount_rate == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeFloat(discount_rate!!)}
        if(this.original_price == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeFloat(original_price!!)}
        if(this.extra_value == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeFloat(extra_value!!)}
        // writeString accepts null, so tip, currency and give_vip need no separate flag;
        // readString returns them as null.
        parcel.writeString(tip)
        parcel.writeInt(account_type)
        parcel.writeString(currency)
        parcel.writeString(give_vip)
        parcel.writeString(name)
        parcel.writeString(orderId)
        parcel.writeString(google_prod_id)
        // The list is written as a flag, then the count, then each entry's own fields. The count
        // tells the reader how many PayModePrice entries to decode.
        if(this.pay_mode_prices == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(pay_mode_prices!!.size); pay_mode_prices!!.forEach { it.writeToParcel(parcel, flags) }}
    }
}
