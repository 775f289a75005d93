/*
 * Collects the app version and the device's brand, model, OS release, language and Android id when
 * it is built, then turns them into JSON with Gson. The field names are the JSON keys, so renaming
 * a field changes what the server receives.
 */
package com.cysatec.base.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import java.util.Locale;

/**
 * What the app tells the server about the device, sent as the client_info JSON text of the login
 * and config calls. device_id (Android id) is what a guest login is keyed by.
 */
public class ClientInfo {
    private String platform = "android";
    private String version;
    private String brand;
    private String model;
    private String os_version;
    private String lang;
    private String device_id;

    public ClientInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives an empty version instead of leaving the field
            // unset.
            this.version = "";
        }
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.os_version = Build.VERSION.RELEASE;
        this.lang = Locale.getDefault().getLanguage();
        this.device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String toJson() {
        // Gson writes every field, platform included, under its own name. A null field, such as a
        // missing versionName, is left out of the JSON by default.
        return new Gson().toJson(this);
    }

    public String getVersion() {
        return this.version;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getLang() {
        return this.lang;
    }
}
