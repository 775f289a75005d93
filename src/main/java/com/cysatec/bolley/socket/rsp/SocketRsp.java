/*
 * Wraps one socket reply as its command name, a CommonRsp holding only the code and message, and
 * the JSON body. A null body becomes an empty JsonObject, so getRsp and toString never see null.
 * getRsp maps the body with one Gson shared by all replies, and showCommonRspFailMsg treats code 0
 * as success.
 */
package com.cysatec.bolley.socket.rsp;

import android.text.TextUtils;

import com.cysatec.http.rsp.CommonRsp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import utils.ToastUtils;

/**
 * One socket reply: its code and message, and the body that getRsp reads as a message class.
 */
public class SocketRsp {
    private static final Gson GSON = new Gson();

    private final String cmd;
    private final CommonRsp<Object> commonRsp = new CommonRsp<>();
    private final JsonObject body;

    public SocketRsp(String cmd, int code, String msg, JsonObject body) {
        this.cmd = cmd;
        this.commonRsp.setCode(code);
        this.commonRsp.setMsg(msg);
        this.body = body == null ? new JsonObject() : body;
    }

    public String getCmd() {
        return cmd;
    }

    public CommonRsp<Object> getCommonRsp() {
        return commonRsp;
    }

    public JsonObject getBody() {
        return body;
    }

    public <T> T getRsp(Class<T> type) {
        return GSON.fromJson(body, type);
    }

    /**
     * A failed reply shows its message; returns whether the reply failed.
     */
    public boolean showCommonRspFailMsg() {
        // For example, code 0 returns false with no toast, while code 3 with an empty message
        // returns true and shows nothing.
        if (commonRsp.getCode() == 0) {
            return false;
        }
        if (!TextUtils.isEmpty(commonRsp.getMsg())) {
            ToastUtils.showText(commonRsp.getMsg());
        }
        return true;
    }

    @Override
    public String toString() {
        return cmd + " code=" + commonRsp.getCode() + " msg=" + commonRsp.getMsg() + " body=" + body;
    }
}
