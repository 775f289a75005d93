/*
 * Builds the terms and privacy page addresses by appending fixed paths to the API base URL.
 */
package com.cysatec.bolley.base;

import common.AppConfig;

/**
 * Where the terms and privacy pages live, and the signing secret used before a login hands out
 * the account's own.
 */
public class AgreementUrls {

    public static boolean isTermsRequired() {
        return true;
    }

    public static String termsUrl() {
        // This is plain concatenation, so apiBaseUrl must end with a slash for the path to join
        // correctly.
        return AppConfig.apiBaseUrl() + "h5/terms";
    }

    public static String privacyUrl() {
        return AppConfig.apiBaseUrl() + "h5/privacy";
    }

    public static String getDefaultSecretKey() {
        return "bolley";
    }
}
