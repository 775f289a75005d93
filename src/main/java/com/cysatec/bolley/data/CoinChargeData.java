/*
 * Carries one purchase option from the server's answer into the store screens, and between
 * components as a Parcelable. Outside code can only read the fields. The getConvert and discount
 * methods turn the raw numbers into display text. The parcel is written and read in field order by
 * hand, so the two lists must change together.
 */
package com.cysatec.bolley.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One purchasable option (coins or VIP). account_type 9 is VIP, as in PayMode. value is what the
 * option gives and extra_value the bonus on top; discount_rate is a fraction (0.2 shows "20%").
 * unit is the word shown after value. Java, because callers use both isBestOffer and
 * isBestOffer().
 */
public class CoinChargeData implements Parcelable {
    private int id;
    private String name;
    private int account_type;
    private float value;
    private float extra_value;
    private float price;
    private String currency;
    private float discount_rate;
    private boolean best_offer;
    private String tips;
    private String unit;
    private String google_prod_id;

    public CoinChargeData() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * VIP depends on account_type alone, and any other value is not VIP.
     */
    public boolean isVip() {
        return account_type == 9;
    }

    public float getValue() {
        return value;
    }

    public float getExtra_value() {
        return extra_value;
    }

    public float getPrice() {
        return price;
    }

    public String getTips() {
        return tips;
    }

    public String getGoogle_prod_id() {
        return google_prod_id;
    }

    public boolean isBestOffer() {
        return best_offer;
    }

    public boolean showDiscount() {
        // The discount shows only for a positive rate. Zero or a negative rate hides it.
        return discount_rate > 0;
    }

    /** 0.2 gives "20%". */
    public String getDiscountStr() {
        // Math.round on a float gives an int, rounding halves up. For example, 0.125 becomes 12.5,
        // which shows as "13%".
        return Math.round(discount_rate * 100) + "%";
    }

    /** Currency and price, e.g. "USD 4.99"; empty without a currency. */
    public String getConvertPrice() {
        // The price prints the way Java prints a float, so 5 shows as "5.0" and 4.99 as "4.99".
        return currency == null ? "" : currency + " " + price;
    }

    /** value without a trailing ".0", e.g. 100f gives "100". */
    public String getConvertHead() {
        // The cast to long drops the fraction, so the value equals its cast only when whole. 100.5
        // gives "100.5", while 2 gives "2".
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public String getConvertUnit() {
        return unit == null ? "" : unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; CREATOR reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(account_type);
        dest.writeFloat(value);
        dest.writeFloat(extra_value);
        dest.writeFloat(price);
        dest.writeString(currency);
        dest.writeFloat(discount_rate);
        // The boolean goes in as 1 or 0, and the read side takes only 1 as true.
        dest.writeInt(best_offer ? 1 : 0);
        dest.writeString(tips);
        dest.writeString(unit);
        dest.writeString(google_prod_id);
    }

    public static final Creator<CoinChargeData> CREATOR = new Creator<CoinChargeData>() {
        @Override
        public CoinChargeData createFromParcel(Parcel source) {
            // CREATOR sets the private fields directly, which it can do because it is nested in
            // the class.
            CoinChargeData data = new CoinChargeData();
            data.id = source.readInt();
            data.name = source.readString();
            data.account_type = source.readInt();
            data.value = source.readFloat();
            data.extra_value = source.readFloat();
            data.price = source.readFloat();
            data.currency = source.readString();
            data.discount_rate = source.readFloat();
            data.best_offer = source.readInt() == 1;
            data.tips = source.readString();
            data.unit = source.readString();
            data.google_prod_id = source.readString();
            return data;
        }

        @Override
        public CoinChargeData[] newArray(int size) {
            return new CoinChargeData[size];
        }
    };
}
