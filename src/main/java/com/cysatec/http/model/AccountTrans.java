/*
 * Mutable holder for one account transaction: an amount, apply and confirm times, status and type
 * codes each paired with a text, and a type icon. The accessors neither check nor convert values.
 */
package com.cysatec.http.model;

public class AccountTrans {
    /**
     * A float keeps about seven significant digits, so 1234567.89 is stored as 1234567.875.
     */
    private float amount;
    private long apply_time;
    private long confirm_time;
    private String info;
    /**
     * The status and type codes arrive with their own texts in status_desc and type_desc; nothing
     * here maps one to the other.
     */
    private int status;
    private String status_desc;
    private int type;
    private String type_desc;
    private String type_icon;

    public float getAmount() {
        return this.amount;
    }

    public long getApply_time() {
        return this.apply_time;
    }

    public long getConfirm_time() {
        return this.confirm_time;
    }

    public String getInfo() {
        return this.info;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatus_desc() {
        return this.status_desc;
    }

    public int getType() {
        return this.type;
    }

    public String getType_desc() {
        return this.type_desc;
    }

    public String getType_icon() {
        return this.type_icon;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setApply_time(long apply_time) {
        this.apply_time = apply_time;
    }

    public void setConfirm_time(long confirm_time) {
        this.confirm_time = confirm_time;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public void setType_icon(String type_icon) {
        this.type_icon = type_icon;
    }
}
