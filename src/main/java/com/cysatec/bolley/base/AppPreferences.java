/*
 * Wraps SharedPreferences reads and writes in static getters and setters. They use three
 * preference accessors: getAppPrefs, getUserPrefs and the base class's getDefaultPrefs. Simple
 * values sit under fixed keys. The signed-in user's profile is split into separate keys and
 * rebuilt into a User on read. Pending pay orders and the latest system notice are stored as JSON
 * strings through JsonUtils, and upload tokens pass through ToastUtils encrypt and decrypt. The
 * class holds no fields, so every call goes back to the preferences, and every write uses apply(),
 * which later reads see at once.
 */
package com.cysatec.bolley.base;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cysatec.base.BaseApplication;
import com.cysatec.bolley.BolleyApplication;
import com.cysatec.bolley.R;
import com.cysatec.bolley.data.PayCheckOrder;
import com.cysatec.bolley.data.PayCheckOrders;
import com.cysatec.bolley.data.SysNotifyLatestInfo;
import com.cysatec.bolley.data.User;
import com.cysatec.bolley.data.UserExtend;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import utils.ToastUtils;
import common.JsonUtils;

/**
 * 应用偏好设置
 */
public class AppPreferences {

    /**
     * Defaults to false, so a fresh install reads as not yet uploaded until
     * setUploadedAdjustInfo(true) is called.
     */
    public static boolean isUploadedAdjustInfo() {
        return BolleyApplication.getApplicationInstance().getAppPrefs().getBoolean("bolley_uploaded_adjust_info", false);
    }

    public static void setUploadedAdjustInfo(boolean uploaded) {
        BolleyApplication.getApplicationInstance().getAppPrefs().edit().putBoolean("bolley_uploaded_adjust_info", uploaded).apply();
    }


    /**
     * Goes through getCheckOrders, so orders older than two days are pruned first and may already
     * be written back there. Returns null when nothing is stored or payOrderId is not in the map.
     * The JSON is rewritten here only when an entry was actually removed.
     */
    public static PayCheckOrder removeCheckOrder(Long payOrderId) {
        new StringBuilder().append("BolleySharedPreferences removeCheckOrder payOrderId :").append(payOrderId);
        PayCheckOrders payCheckOrders = getCheckOrders();
        if (payCheckOrders == null) {
            return null;
        }
        PayCheckOrder order = payCheckOrders.getOrders().remove(payOrderId);
        if (order != null) {
            String jsonStr = JsonUtils.toJson(payCheckOrders);
            BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("bolley_pay_order_check_upload_adjust", jsonStr).apply();
        }
        return order;
    }

    /**
     * Writes the same values that getUserInfo uses as defaults (-1 for ids, status, gender and
     * counts, empty strings, false for has_pwd), so a cleared profile reads back exactly like one
     * that was never saved.
     */
    public static void clearUserInfo() {
        SharedPreferences.Editor userInfo = BolleyApplication.getApplicationInstance().getAppPrefs().edit();
        userInfo.putLong("bolley_my_user_info_uid", -1L);
        userInfo.putString("bolley_my_user_info_ucode", "");
        userInfo.putString("bolley_my_user_info_uname", "");
        userInfo.putString("bolley_my_user_info_avatarUrl", "");
        userInfo.putLong("bolley_my_user_info_avatarId", -1L);
        userInfo.putInt("bolley_my_user_info_status", -1);
        userInfo.putInt("bolley_my_user_info_gender", -1);
        userInfo.putString("bolley_my_user_info_birthday", "");
        userInfo.putLong("bolley_my_user_info_topic_count", -1L);
        userInfo.putLong("bolley_my_user_info_circle_count", -1L);
        userInfo.putLong("bolley_my_user_info_follow_count", -1L);
        userInfo.putLong("bolley_my_user_info_follower_count", -1L);
        userInfo.putString("bolley_my_user_info_mobile", "");

        userInfo.putString("bolley_my_user_info_cover_url", "");
        userInfo.putString("bolley_my_user_info_signature", "");
        userInfo.putBoolean("bolley_my_user_info_has_pwd", false);
        userInfo.putString("bolley_my_user_info_area", "");

        userInfo.putString("bolley_my_user_info_constellation", "");
        userInfo.putString("bolley_my_user_info_extend", "");
        // The secret key and session live in the default prefs and are applied through their own
        // editors, before this editor's apply() below. The empty secret key makes getSecretKey
        // fall back to the default key.
        setSecretKey("");
        setUserSession("");
        userInfo.apply();
    }

    /**
     * Read-modify-write of the stored notice JSON; when none is stored, the placeholder built by
     * getSysNotifyLastInfo is what gets saved, with its count set to zero.
     */
    public static void clearSysNotifyUnread() {
        SysNotifyLatestInfo latestInfo = getSysNotifyLastInfo();
        latestInfo.setUnread_count(0);
        setSysNotifyLastInfo(JsonUtils.toJson(latestInfo));
    }

    public static void setActivityUnreadCount(int count) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putInt("bolley_activity_has_unread_count", count).apply();
    }

    public static void saveAppUpdateInfo(String updateUrl, String updateDesc) {
        SharedPreferences defaultPrefs = BaseApplication.getInstance().getDefaultPrefs();
        defaultPrefs.edit().putString("bolley_app_update_url", updateUrl).apply();
        defaultPrefs.edit().putString("bolley_app_update_desc", updateDesc).apply();
    }

    /**
     * Read back by getAppUpdateNeeded, which returns -1 when this was never set.
     */
    public static void setAppUpdateNeeded(int needUpdate) {
        BaseApplication.getInstance().getDefaultPrefs().edit().putInt("bolley_app_update_needed", needUpdate).apply();
    }

    /**
     * info must be non-null; title, unread count and update time go into one editor, so they are
     * applied together.
     */
    public static void saveFeedNotify(SysNotifyLatestInfo info) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit()
                .putString("bolley_feed_notify_title", info.getTitle())
                .putInt("bolley_feed_notify_unread_count", info.getUnread_count())
                .putLong("bolley_feed_notify_update_time", info.getUpdate_time())
                .apply();
    }

    public static void setFirstChargeFloatEndTime(long endTime) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putLong("bolley_first_charge_float_end_time", endTime).apply();
    }

    /**
     * The flag string itself is the key in app prefs; see isFlagEnabled for how an unset flag
     * reads.
     */
    public static void setFlag(String flag, boolean isRead) {
        BolleyApplication.getApplicationInstance().getAppPrefs().edit().putBoolean(flag, isRead).apply();
    }

    /**
     * Adds num to the stored count, which starts from 0 when unset; e.g. stored 3 and num 2 store
     * 5. A negative num lowers the count.
     */
    public static void addImFreeSendMessageCount(int num) {
        int count = getImFreeSendMessageCount();
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putInt("bolley_im_free_send_message_count", count + num).apply();
    }

    public static void setInstallBeginTimestamp(long seconds) {
        BolleyApplication.getApplicationInstance().getAppPrefs().edit().putLong("bolley_install_begin_timestamp_seconds", seconds).apply();
    }

    public static void setInstallReferrer(String referrer) {
        BolleyApplication.getApplicationInstance().getAppPrefs().edit().putString("bolley_install_referrer", referrer).apply();
    }

    public static void setInstantExperienceLaunched(boolean isLaunched) {
        BolleyApplication.getApplicationInstance().getAppPrefs().edit().putBoolean("bolley_instant_experience_launched", isLaunched).apply();
    }

    public static void setLastAuthAppVersion(String version) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("bolley_last_auth_app_version", version).apply();
    }

    /**
     * One key per id, e.g. id 42 uses bolley_lottery_ac_has_showed_42, so each lottery's shown
     * state is tracked separately.
     */
    public static void setLotteryAcShowed(long id, boolean isShowed) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putBoolean("bolley_lottery_ac_has_showed_" + id, isShowed).apply();
    }

    /**
     * A null user leaves the stored profile unchanged. The display-or-nick name is stored under
     * uname, which getUserInfo later sets as nick_name, and the extend object is kept as a JSON
     * string; all fields go out in one apply().
     */
    public static void saveUserInfo(User user) {
        if (user == null) {
            return;
        }
        SharedPreferences.Editor userInfo = BolleyApplication.getApplicationInstance().getAppPrefs().edit();
        userInfo.putLong("bolley_my_user_info_uid", user.getUid());
        userInfo.putString("bolley_my_user_info_ucode", user.getUcode());
        userInfo.putString("bolley_my_user_info_uname", user.getDisplayNameOrNickName());
        userInfo.putString("bolley_my_user_info_avatarUrl", user.getAvatar_url());
        userInfo.putLong("bolley_my_user_info_avatarId", user.getAvatar_id());
        userInfo.putInt("bolley_my_user_info_status", user.getStatus());
        userInfo.putInt("bolley_my_user_info_gender", user.getGender());
        userInfo.putString("bolley_my_user_info_birthday", user.getBirthday());
        userInfo.putLong("bolley_my_user_info_topic_count", user.getTopic_count());
        userInfo.putLong("bolley_my_user_info_circle_count", user.getCircle_count());
        userInfo.putLong("bolley_my_user_info_follow_count", user.getFollow_count());
        userInfo.putLong("bolley_my_user_info_follower_count", user.getFollower_count());
        userInfo.putString("bolley_my_user_info_mobile", user.getMobile());

        userInfo.putString("bolley_my_user_info_cover_url", user.getCover_url());
        userInfo.putString("bolley_my_user_info_signature", user.getSignature());
        userInfo.putBoolean("bolley_my_user_info_has_pwd", user.isHas_pwd());
        userInfo.putString("bolley_my_user_info_area", user.getArea());

        userInfo.putString("bolley_my_user_info_constellation", user.getConstellation());
        userInfo.putString("bolley_my_user_info_extend", JsonUtils.toJson(user.getExtend()));
        userInfo.apply();
    }

    /**
     * Uses the kolig_ key prefix rather than bolley_; getOperationalActivity reads the same key.
     */
    public static void setOperationalActivity(String json) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("kolig_operational_activity", json).apply();
    }

    public static void setReferrerClickTimestamp(long seconds) {
        BolleyApplication.getApplicationInstance().getAppPrefs().edit().putLong("bolley_referrer_click_timestamp_seconds", seconds).apply();
    }

    /**
     * Kept in the default prefs next to the session, not in the user prefs.
     */
    public static void setSecretKey(String secretKey) {
        BaseApplication.getInstance().getDefaultPrefs().edit().putString("bolley_secret_key", secretKey).apply();
    }

    public static void setUserSession(String session) {
        BaseApplication.getInstance().getDefaultPrefs().edit().putString("bolley_user_session", session).apply();
    }

    public static boolean isInstantExperienceLaunched() {
        SharedPreferences appPrefs = BolleyApplication.getApplicationInstance().getAppPrefs();
        return appPrefs.getBoolean("bolley_instant_experience_launched", false);
    }

    /**
     * synchronized on the class only orders callers of this method against each other; pKey is
     * used as given in the user prefs, and getLongPref reads it back.
     */
    public static synchronized void setLongPref(String pKey, long pValue) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putLong(pKey, pValue).apply();
    }

    public static void setSysNotifyLastInfo(String lastInfo) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("bolley_sys_notify_last_info", lastInfo).apply();
    }


    /**
     * Records payOrderId with the current time in ms and the currency. A repeated id replaces its
     * old entry and so restarts its two-day window in getCheckOrders. A new PayCheckOrders is
     * created when none is stored.
     */
    public static void addCheckOrder(Long payOrderId, int currency) {
        new StringBuilder().append("BolleySharedPreferences addCheckOrder payOrderId :").append(payOrderId);
        PayCheckOrder order = new PayCheckOrder(payOrderId, System.currentTimeMillis(), currency);
        PayCheckOrders payCheckOrders = getCheckOrders();
        if (payCheckOrders == null) {
            payCheckOrders = new PayCheckOrders();
        }
        payCheckOrders.getOrders().put(payOrderId, order);
        String jsonStr = JsonUtils.toJson(payCheckOrders);
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("bolley_pay_order_check_upload_adjust", jsonStr).apply();
    }

    /**
     * 保存会话草稿
     */
    public static void setImDraft(String draft) {
        // A single draft slot in the user prefs; each call overwrites the previous draft, and
        // getImDraft reads it back.
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("bolley_system_notify_im_draft", draft).apply();
    }

    /**
     * 保存通知推送id
     */
    public static void addPushNotificationId(int notificationId, String dataType) {
        // Keeps a comma-separated id list per dataType: with nothing stored, adding 5 stores "5";
        // adding 7 next stores "5,7". Ids are appended without a duplicate check.
        String ids = getPushNotificationIds(dataType);
        if (TextUtils.isEmpty(ids)) {
            BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("push_notification_ids_" + dataType, notificationId + "").apply();
        } else {
            BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("push_notification_ids_" + dataType, getPushNotificationIds(dataType) + "," + notificationId).apply();
        }
    }

    public static void setUploadImgToken(String token) {
        // The token is stored encrypted through ToastUtils and decrypted by getUploadImgToken; the
        // video and voice tokens follow the same pattern.
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("bolley_upload_img_token", ToastUtils.encrypt(token)).apply();
    }

    /**
     * After this the next addPushNotificationId sees an empty list and starts a new one with a
     * single id.
     */
    public static void clearPushNotificationIds(String dataType) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("push_notification_ids_" + dataType, "").apply();
    }

    public static void setUploadTokenExpireTime(long expireTime) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putLong("bolley_upload_token_expire_time", expireTime).apply();
    }

    /**
     * Defaults to true, unlike the other boolean getters here, so a flag counts as enabled until
     * setFlag stores false for it.
     */
    public static boolean isFlagEnabled(String flag) {
        return BolleyApplication.getApplicationInstance().getAppPrefs().getBoolean(flag, true);
    }

    public static void setUploadVideoToken(String token) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("bolley_upload_video_token", ToastUtils.encrypt(token)).apply();
    }

    /**
     * Both checks and records: it reads the saved day-of-year for flag, then stores today's. So
     * the first call on a given day returns true and later calls that day return false. With
     * nothing saved the stored value is -1, so the very first call returns true.
     */
    public static boolean isNewDay(String flag) {
        int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int savedDay = BolleyApplication.getApplicationInstance().getAppPrefs().getInt(flag + "_day_of_year", -1);
        // Overwrites the saved day before returning; savedDay already holds the old value for the
        // comparison.
        BolleyApplication.getApplicationInstance().getAppPrefs().edit().putInt(flag + "_day_of_year", nowDay).apply();
        return nowDay != savedDay;
    }

    public static void setUploadVoiceToken(String token) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("bolley_upload_voice_token", ToastUtils.encrypt(token)).apply();
    }

    public static String getAppUpdateDesc() {
        return BaseApplication.getInstance().getDefaultPrefs().getString("bolley_app_update_desc", "");
    }

    public static int getAppUpdateNeeded() {
        return BaseApplication.getInstance().getDefaultPrefs().getInt("bolley_app_update_needed", -1);
    }

    public static String getAppUpdateUrl() {
        return BaseApplication.getInstance().getDefaultPrefs().getString("bolley_app_update_url", "");
    }

    /**
     * Returns null when nothing is stored. Otherwise it parses the JSON and drops entries older
     * than two days, writing the pruned set back only when something was dropped, so a plain read
     * can change the stored value.
     */
    public static PayCheckOrders getCheckOrders() {
        String checkOrders = BolleyApplication.getApplicationInstance().getUserPrefs().getString("bolley_pay_order_check_upload_adjust", "");
        if (TextUtils.isEmpty(checkOrders)) {
            return null;
        }
        PayCheckOrders payCheckOrders = JsonUtils.fromJson(checkOrders, PayCheckOrders.class);
        boolean fixOrders = false;
        if (payCheckOrders != null && !payCheckOrders.getOrders().isEmpty()) {
            // Removing through the iterator is what lets entries be dropped while the map is being
            // walked without a ConcurrentModificationException.
            Iterator<Map.Entry<Long, PayCheckOrder>> iterator = payCheckOrders.getOrders().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, PayCheckOrder> payCheckOrderEntry = iterator.next();
                // 2 * 24 * 3600 * 1000 = 172,800,000 ms, which fits in an int. An order saved 49
                // hours ago is removed; one saved 47 hours ago stays.
                if (System.currentTimeMillis() - payCheckOrderEntry.getValue().getTime() > 2 * 24 * 3600 * 1000) {
                    fixOrders = true;
                    iterator.remove();
                }
            }
        }
        if (fixOrders) {
            String json = JsonUtils.toJson(payCheckOrders);
            BolleyApplication.getApplicationInstance().getUserPrefs().edit().putString("bolley_pay_order_check_upload_adjust", json).apply();
        }
        return payCheckOrders;
    }

    public static long getFirstChargeFloatEndTime() {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getLong("bolley_first_charge_float_end_time", 0);
    }

    public static int getImFreeSendMessageCount() {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getInt("bolley_im_free_send_message_count", 0);
    }

    public static long getInstallBeginTimestamp() {
        return BolleyApplication.getApplicationInstance().getAppPrefs().getLong("bolley_install_begin_timestamp_seconds", 0);
    }

    public static String getInstallReferrer() {
        // Returns null, not an empty string, when no referrer was saved.
        return BolleyApplication.getApplicationInstance().getAppPrefs().getString("bolley_install_referrer", null);
    }

    /**
     * getBoolean returns a primitive, so the boxed result is never null.
     */
    public static Boolean isLotteryAcShowed(long id) {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getBoolean("bolley_lottery_ac_has_showed_" + id, false);
    }

    /**
     * Always returns a new User, even when no profile was saved; then uid is -1 and every field
     * holds the defaults that clearUserInfo also writes.
     */
    public static User getUserInfo() {
        SharedPreferences userInfo = BolleyApplication.getApplicationInstance().getAppPrefs();
        User user = new User();
        long uid = userInfo.getLong("bolley_my_user_info_uid", -1L);
        String ucode = userInfo.getString("bolley_my_user_info_ucode", "");
        String uname = userInfo.getString("bolley_my_user_info_uname", "");
        String avatarUrl = userInfo.getString("bolley_my_user_info_avatarUrl", "");
        long avatarId = userInfo.getLong("bolley_my_user_info_avatarId", -1L);
        String birthday = userInfo.getString("bolley_my_user_info_birthday", "");

        String mobile = userInfo.getString("bolley_my_user_info_mobile", "");
        String coverUrl = userInfo.getString("bolley_my_user_info_cover_url", "");
        String signature = userInfo.getString("bolley_my_user_info_signature", "");
        String area = userInfo.getString("bolley_my_user_info_area", "");
        int gender = userInfo.getInt("bolley_my_user_info_gender", -1);
        int status = userInfo.getInt("bolley_my_user_info_status", -1);

        user.setUid(uid);
        user.setUcode(ucode);
        user.setNick_name(uname);
        user.setAvatar_url(avatarUrl);
        user.setAvatar_id(avatarId);
        user.setBirthday(birthday);
        user.setStatus(status);
        user.setGender(gender);
        user.setMobile(mobile);
        user.setCover_url(coverUrl);
        user.setSignature(signature);
        user.setConstellation(userInfo.getString("bolley_my_user_info_constellation", ""));
        // Parses the extend JSON that saveUserInfo stored back into a UserExtend.
        user.setExtend(JsonUtils.fromJson(userInfo.getString("bolley_my_user_info_extend", ""), UserExtend.class));

        user.setTopic_count(userInfo.getLong("bolley_my_user_info_topic_count", -1L));
        user.setCircle_count(userInfo.getLong("bolley_my_user_info_circle_count", -1L));
        user.setFollow_count(userInfo.getLong("bolley_my_user_info_follow_count", -1L));
        user.setFollower_count(userInfo.getLong("bolley_my_user_info_follower_count", -1L));
        user.setHas_pwd(userInfo.getBoolean("bolley_my_user_info_has_pwd", false));
        user.setArea(area);

        return user;
    }

    public static String getOperationalActivity() {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getString("kolig_operational_activity", "");
    }

    /**
     * 获取通知推送id
     */
    public static String getPushNotificationIds(String dataType) {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getString("push_notification_ids_" + dataType, "");
    }

    public static long getReferrerClickTimestamp() {
        return BolleyApplication.getApplicationInstance().getAppPrefs().getLong("bolley_referrer_click_timestamp_seconds", 0);
    }

    /**
     * The default argument only covers a missing key. The isEmpty check also covers the empty
     * value that clearUserInfo writes, so callers get the default key in both cases.
     */
    public static String getSecretKey() {
        String secretKey = BaseApplication.getInstance().getDefaultPrefs().getString("bolley_secret_key", AgreementUrls.getDefaultSecretKey());
        if (TextUtils.isEmpty(secretKey)) {
            secretKey = AgreementUrls.getDefaultSecretKey();
        }
        return secretKey;
    }

    public static String getUserSession() {
        return BaseApplication.getInstance().getDefaultPrefs().getString("bolley_user_session", "");
    }

    public static long getLongPref(String pKey, long defaultValue) {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getLong(pKey, defaultValue);
    }

    /**
     * With nothing stored, returns a fresh placeholder whose title is the no-notify string
     * resource and whose time is now; that placeholder is not saved here.
     */
    public static SysNotifyLatestInfo getSysNotifyLastInfo() {
        String json = BolleyApplication.getApplicationInstance().getUserPrefs().getString("bolley_sys_notify_last_info", "");
        if (TextUtils.isEmpty(json)) {
            return new SysNotifyLatestInfo(BolleyApplication.getApplicationInstance().getString(R.string.bolley_string_no_notify), System.currentTimeMillis());
        }
        return JsonUtils.fromJson(json, SysNotifyLatestInfo.class);
    }

    /**
     * Returns 0 when getSysNotifyLastInfo yields null.
     */
    public static int getUnreadCount() {
        SysNotifyLatestInfo sysNotifyLastInfo = getSysNotifyLastInfo();
        if (sysNotifyLastInfo != null) {
            return sysNotifyLastInfo.getUnread_count();
        }
        return 0;
    }

    /**
     * 获取聊天室草稿
     */
    public static String getImDraft() {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getString("bolley_system_notify_im_draft", "");
    }

    /**
     * Decrypts the value that setUploadImgToken encrypted; video and voice getters below do the
     * same for their keys.
     */
    public static String getUploadImgToken() {
        return ToastUtils.decrypt(BolleyApplication.getApplicationInstance().getUserPrefs().getString("bolley_upload_img_token", ""));
    }

    /**
     * QiniuUploadHelper compares this against System.currentTimeMillis(), so the default 0 makes
     * every cached token count as expired.
     */
    public static long getUploadTokenExpireTime() {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getLong("bolley_upload_token_expire_time", 0);
    }

    public static String getUploadVideoToken() {
        return ToastUtils.decrypt(BolleyApplication.getApplicationInstance().getUserPrefs().getString("bolley_upload_video_token", ""));
    }

    public static String getUploadVoiceToken() {
        return ToastUtils.decrypt(BolleyApplication.getApplicationInstance().getUserPrefs().getString("bolley_upload_voice_token", ""));
    }

    /**
     * Free chat state: 1 after a free message went out, 10 once the free messages are used up
     * (the server answered 150003); 0 before any message.
     */
    public static int getImFreeStatus() {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getInt("bolley_im_free_status", 0);
    }

    public static void setImFreeStatus(int status) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putInt("bolley_im_free_status", status).apply();
    }

    /** Unread activity notices, added to the chat unread total. */
    public static int getExtraUnreadCount() {
        return BolleyApplication.getApplicationInstance().getUserPrefs().getInt("bolley_extra_unread_count", 0);
    }

    public static void setExtraUnreadCount(int count) {
        BolleyApplication.getApplicationInstance().getUserPrefs().edit().putInt("bolley_extra_unread_count", count).apply();
    }
}
