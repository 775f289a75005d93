/*
 * Response holder with a numeric code, a message and an HttpImage. getData and setData read and
 * write the img field.
 */
package com.cysatec.http.model;

public class UploadImgResp {
    protected int code;
    private HttpImage img;
    protected String msg;

    public int getCode() {
        return this.code;
    }

    public HttpImage getData() {
        return this.img;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(HttpImage img) {
        this.img = img;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
