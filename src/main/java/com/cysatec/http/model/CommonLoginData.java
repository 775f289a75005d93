/*
 * A plain holder for the login answer: bind token, need_bind flag, secret, session and the
 * signed-in user, with one getter and setter per field and no logic.
 */
package com.cysatec.http.model;

/**
 * Fields are filled by matching response keys by name. user is parsed as a nested CommonUser,
 * including its raw extend element.
 */
public class CommonLoginData {
    private String bind_token;
    /**
     * The snake_case field names are what the keys match, so renaming a field breaks its binding.
     * Being an int, this one stays 0 when the key is missing.
     */
    private int need_bind;
    private String secret;
    private String session;
    private CommonUser user;

    public String getBind_token() {
        return this.bind_token;
    }

    public int getNeed_bind() {
        return this.need_bind;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getSession() {
        return this.session;
    }

    public CommonUser getUser() {
        return this.user;
    }

    public void setBind_token(String bind_token) {
        this.bind_token = bind_token;
    }

    public void setNeed_bind(int need_bind) {
        this.need_bind = need_bind;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUser(CommonUser user) {
        this.user = user;
    }
}
