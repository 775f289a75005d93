/*
 * A generic holder for the server envelope, with one getter and setter per key and no checks of
 * its own. Callers decide success first and read data only afterwards, as the profile screens do
 * with isError and rsp.data?.
 */
package com.cysatec.http.rsp;

/**
 * The envelope of every server answer: {"code":0,"msg":"","data":...}. code 0 means success; msg
 * carries the server's text for any other code. Also used raw where the data is ignored.
 */
public class CommonRsp<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public T getData() {
        return this.data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
