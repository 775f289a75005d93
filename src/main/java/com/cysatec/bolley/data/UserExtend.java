/*
 * Fields without private are package-private, so User.parseExtendData reads them directly; the
 * rest go through getters.
 */
package com.cysatec.bolley.data;

/**
 * The "extend" object of a user: the account values (VIP state, balance, chat price, no-disturb,
 * region), the profile (age, height, weight, country) and the online status. User.parseExtendData
 * copies them onto the user. Field names are the JSON keys.
 */
public class UserExtend {
    boolean vip;
    /** Milliseconds. */
    long vip_expire_time;
    /**
     * A boxed Float, so a missing balance stays null rather than 0.
     */
    Float balance;
    int chat_price;
    int no_disturb;
    String region_code;
    private Profile profile;
    private OnlineStatus online_status;

    public Profile getProfile() {
        return profile;
    }

    public OnlineStatus getOnline_status() {
        return online_status;
    }

    /**
     * Nested profile. height and weight are package-private so that User can read them directly in
     * the same way.
     */
    public static class Profile {
        private int age;
        int height;
        int weight;
        private ProfileRegion country_region;

        public int getAge() {
            return age;
        }

        public ProfileRegion getCountry_region() {
            return country_region;
        }
    }
}
