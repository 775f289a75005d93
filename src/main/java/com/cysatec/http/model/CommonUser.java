/*
 * Mutable holder for a user profile: identity, contact and profile fields, plus the viewer's
 * follow and block state. The extend field stays an undecoded JSON tree that is read on demand.
 */
package com.cysatec.http.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import common.JsonUtils;

public class CommonUser {
    private String area;
    private long avatar_id;
    private String avatar_url;
    private String birthday;
    private String constellation;
    private String cover_url;
    /**
     * Raw JSON with no setter, read only through the three extend accessors. getExtendJson and
     * getExtendValueByKey return empty text when it is null.
     */
    private JsonElement extend;
    private int gender;
    private String mobile;
    private String nick_name;
    private String signature;
    private int status;
    private int ucode;
    private long uid;
    /** As seen by the viewer: 1 when the viewer follows this user; whether the viewer blocked them. */
    private int follow;
    private boolean blocked;

    public String getArea() {
        return this.area;
    }

    public long getAvatar_id() {
        return this.avatar_id;
    }

    public String getAvatar_url() {
        return this.avatar_url;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public String getCover_url() {
        return this.cover_url;
    }

    /**
     * Decoding is left entirely to JsonUtils.fromJson with the requested class.
     */
    public <T> T getExtend(Class<T> type) {
        return JsonUtils.fromJson(this.extend, type);
    }

    /**
     * Returns the tree's JSON text, such as {"lv":3}, or empty text when extend is null.
     */
    public String getExtendJson() {
        return this.extend != null ? this.extend.toString() : "";
    }

    /**
     * Returns empty text when extend is null, is not an object, or lacks the key. A number value
     * comes back as text, so {"lv":3} with key lv gives "3". A nested object or a JSON null value
     * makes getAsString throw instead.
     */
    public String getExtendValueByKey(String key) {
        if ((this.extend != null) && (this.extend.isJsonObject())) {
            JsonObject jsonObject = this.extend.getAsJsonObject();
            if ((jsonObject != null) && (jsonObject.has(key))) {
                return jsonObject.get(key).getAsString();
            }
        }
        return "";
    }

    public int getGender() {
        return this.gender;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getStatus() {
        return this.status;
    }

    public int getUcode() {
        return this.ucode;
    }

    public long getUid() {
        return this.uid;
    }

    public int getFollow() {
        return this.follow;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar_id(long avatar_id) {
        this.avatar_id = avatar_id;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUcode(int ucode) {
        this.ucode = ucode;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
