/*
 * Plain holder for eight text fields of a payment order: app, partner, order, prepay and open ids,
 * a nonce string, a package value and a pay sign. Every accessor stores or returns the value as
 * given, so null or empty values pass through.
 */
package com.cysatec.http.model;

public class WXOrder {
    private String app_id;
    private String nonce_str;
    private String open_id;
    private String order_id;
    private String package_value;
    private String partner_id;
    /**
     * Stored as received; nothing here computes it or checks it against the other fields.
     */
    private String pay_sign;
    private String prepay_id;

    public String getApp_id() {
        return this.app_id;
    }

    public String getNonce_str() {
        return this.nonce_str;
    }

    public String getOpen_id() {
        return this.open_id;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public String getPackage_value() {
        return this.package_value;
    }

    public String getPartner_id() {
        return this.partner_id;
    }

    public String getPay_sign() {
        return this.pay_sign;
    }

    public String getPrepay_id() {
        return this.prepay_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPackage_value(String package_value) {
        this.package_value = package_value;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public void setPay_sign(String pay_sign) {
        this.pay_sign = pay_sign;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }
}
