/*
 * Holds a user as parsed from JSON, built from a CommonUser, or rebuilt from a parcel. The account
 * and profile values are kept twice: inside extend and in flat fields. Getters such as isVip or
 * getAge read only the flat copies, so these are stale until parseExtendData runs. follow, blocked
 * and no_disturb are raw ints or flags that helper methods turn into booleans.
 */
package com.cysatec.bolley.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysatec.http.model.CommonUser;
import com.google.gson.Gson;

import java.util.List;

/**
 * A user as the server sends it. Field names are the JSON keys. The values that live in extend
 * (VIP state, balance, chat price, no-disturb, region, age, height, weight, country and online
 * status) are copied onto the user by parseExtendData, which UserDeserializer, setExtend and the
 * CommonUser constructor run. follow, blocked and gifts describe the user as seen by the viewer.
 * Java, because Kotlin callers use both property and getter forms (chatPrice / getChatPrice(),
 * isBuddyOfMe / isBuddyOfMe()).
 */
public class User implements Parcelable {
    private long uid;
    private String ucode;
    private String nick_name;
    private String display_name;
    private String avatar_url;
    private long avatar_id;
    private int status;
    private int gender;
    private String birthday;
    private String mobile;
    private String cover_url;
    private String signature;
    private String area;
    private String constellation;
    private boolean has_pwd;
    private long topic_count;
    private long circle_count;
    private long follow_count;
    private long follower_count;
    /** 0 = the viewer does not follow this user, 1 = follows. */
    private int follow;
    /** The viewer has blocked this user. */
    private boolean blocked;
    /**
     * Has only a getter here; the values come from the JSON.
     */
    private List<UserGift> gifts;
    private UserExtend extend;

    /**
     * Copied from extend by parseExtendData. Of these, only online_status and no_disturb have
     * setters; the rest change through parseExtendData or deserialization.
     */
    private boolean vip;
    /** Milliseconds. */
    private long vip_expire_time;
    /**
     * Boxed Float, so getBalance can return null when extend had no balance.
     */
    private Float balance;
    private int chat_price;
    private int no_disturb;
    private String region_code;
    private int age;
    private int height;
    private int weight;
    private ProfileRegion country;
    private OnlineStatus online_status;

    public User() {
    }

    /**
     * Copies the common fields one by one. display_name, has_pwd, gifts and the four counts are
     * not copied and stay at their defaults, while the extend values arrive through setExtend.
     */
    public User(CommonUser user) {
        this.uid = user.getUid();
        this.ucode = String.valueOf(user.getUcode());
        this.nick_name = user.getNick_name();
        this.avatar_url = user.getAvatar_url();
        this.avatar_id = user.getAvatar_id();
        this.status = user.getStatus();
        this.gender = user.getGender();
        this.birthday = user.getBirthday();
        this.mobile = user.getMobile();
        this.cover_url = user.getCover_url();
        this.signature = user.getSignature();
        this.area = user.getArea();
        this.constellation = user.getConstellation();
        this.follow = user.getFollow();
        this.blocked = user.isBlocked();
        // getExtendJson gives "" without an extend, which Gson reads as null.
        setExtend(new Gson().fromJson(user.getExtendJson(), UserExtend.class));
    }

    /**
     * Copies the values kept in extend onto the user. A null extend (or profile) changes nothing.
     */
    public void parseExtendData(UserExtend extend) {
        if (extend == null) {
            return;
        }
        // Each value is overwritten even when extend holds a default. For example, an extend
        // without balance sets balance to null, and one without vip sets vip to false.
        this.vip = extend.vip;
        this.vip_expire_time = extend.vip_expire_time;
        this.balance = extend.balance;
        this.chat_price = extend.chat_price;
        this.no_disturb = extend.no_disturb;
        this.region_code = extend.region_code;
        this.online_status = extend.getOnline_status();
        UserExtend.Profile profile = extend.getProfile();
        // Without a profile, age, height, weight and country keep their earlier values, while the
        // account values above are still replaced. For example, a vip=true extend with no profile
        // sets vip but leaves age as it was.
        if (profile != null) {
            this.age = profile.getAge();
            this.height = profile.height;
            this.weight = profile.weight;
            this.country = profile.getCountry_region();
        }
    }

    /**
     * The name set for this user in the viewer's chat when there is one, else the nickname.
     */
    public String getDisplayNameOrNickName() {
        // An empty display_name counts as none. With display_name "" the result is nick_name,
        // which may itself be null.
        if (display_name != null && !display_name.isEmpty()) {
            return display_name;
        }
        return nick_name;
    }

    public boolean isMale() {
        // Any gender other than 1, including 0, gives false.
        return gender == 1;
    }

    public boolean isFollowed() {
        // A follow of 1 or any larger value counts as followed; 0 or a negative value does not.
        return follow > 0;
    }

    /**
     * Same test as isFollowed.
     */
    public boolean isBuddyOfMe() {
        return follow > 0;
    }

    /**
     * Takes the raw follow value, not a boolean: pass 1 to mark followed and 0 to clear.
     */
    public void setFollowed(int follow) {
        this.follow = follow;
    }

    public boolean isBuddyBlocked() {
        return blocked;
    }

    /**
     * Sets the blocked flag locally; isBuddyBlocked reads it back.
     */
    public void blockManualy(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isNoDisturb() {
        // Only the value 1 means no-disturb; for example, 2 gives false.
        return no_disturb == 1;
    }

    public void setNoDisturb(int noDisturb) {
        this.no_disturb = noDisturb;
    }

    /** The follower count. */
    public int getFolloedCount() {
        // Reads follower_count, narrowed from long to int by the cast.
        return (int) follower_count;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUcode() {
        return ucode;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public long getAvatar_id() {
        return avatar_id;
    }

    public void setAvatar_id(long avatar_id) {
        this.avatar_id = avatar_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public boolean isHas_pwd() {
        return has_pwd;
    }

    public void setHas_pwd(boolean has_pwd) {
        this.has_pwd = has_pwd;
    }

    public long getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(long topic_count) {
        this.topic_count = topic_count;
    }

    public long getCircle_count() {
        return circle_count;
    }

    public void setCircle_count(long circle_count) {
        this.circle_count = circle_count;
    }

    public long getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(long follow_count) {
        this.follow_count = follow_count;
    }

    public long getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(long follower_count) {
        this.follower_count = follower_count;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public List<UserGift> getGifts() {
        return gifts;
    }

    public UserExtend getExtend() {
        return extend;
    }

    public void setExtend(UserExtend extend) {
        // Stores extend first and then copies its values. Passing null clears extend but keeps the
        // values copied before.
        this.extend = extend;
        parseExtendData(extend);
    }

    public boolean isVip() {
        return vip;
    }

    public long getVipExpireTime() {
        return vip_expire_time;
    }

    /**
     * Null when the last extend had no balance, or before any extend was applied.
     */
    public Float getBalance() {
        return balance;
    }

    public int getChatPrice() {
        return chat_price;
    }

    public String getRegionCode() {
        return region_code;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public ProfileRegion getCountry() {
        return country;
    }

    /**
     * Whatever the last extend supplied or setOnlineStatus stored; null before either.
     */
    public OnlineStatus getOnlineStatus() {
        return online_status;
    }

    /**
     * Replaces only the flat copy; extend keeps its older online_status.
     */
    public void setOnlineStatus(OnlineStatus online_status) {
        this.online_status = online_status;
    }

    @Override
    public int describeContents() {
        // No file descriptors, so 0.
        return 0;
    }

    /**
     * The whole user goes into the parcel as one JSON text, read back by CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are not read. Gson writes every field, including the nested extend, country,
        // online_status and gifts.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // Plain Gson reads the fields back by name without UserDeserializer. Because the flat
            // copies were written too, they come back without parseExtendData running again.
            return new Gson().fromJson(source.readString(), User.class);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new User[size];
        }
    };
}
