/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation from the
 * annotations. Every method except downloadFile POSTs to a path relative to the Retrofit base URL.
 * Each of those returns an RxJava Observable of CommonRsp, whose type argument names the payload
 * shape. Methods marked FormUrlEncoded send their Field arguments as form body keys, so the key on
 * the wire is the annotation value, not the Java parameter name. Several methods share one path
 * and differ only in which keys they send or how they type the reply.
 */
package api;

import com.cysatec.bolley.data.AllPayOptions;
import com.cysatec.bolley.data.BatchPayOrders;
import com.cysatec.bolley.data.CoinChargeData;
import com.cysatec.bolley.data.CommonUserResp;
import com.cysatec.bolley.data.ConfigRsp;
import com.cysatec.bolley.data.ConfigsBannerResp;
import com.cysatec.bolley.data.CouponResp;
import com.cysatec.bolley.data.DisturbResp;
import com.cysatec.bolley.data.FollowResp;
import com.cysatec.bolley.data.GiftsResp;
import com.cysatec.bolley.data.OperationalActivityVo;
import com.google.gson.JsonObject;
import com.cysatec.bolley.data.PayDetailResp;
import com.cysatec.bolley.data.ProfileGift;
import com.cysatec.bolley.data.ProfileRegion;
import com.cysatec.bolley.data.QiNiuToken;
import com.cysatec.bolley.data.RandomAvatars;
import com.cysatec.bolley.data.RegionVO;
import com.cysatec.bolley.data.RspRecordsBillParams;
import com.cysatec.bolley.data.RspRecordsParams;
import com.cysatec.bolley.data.SysNotifyLatestInfo;
import com.cysatec.bolley.data.ThirdPayInfo;
import com.cysatec.bolley.data.TransType;
import com.cysatec.bolley.data.User;
import com.cysatec.bolley.data.UserAccountList;
import com.cysatec.bolley.data.UserAccountResp;
import com.cysatec.bolley.data.UserAccountTrans;
import com.cysatec.bolley.data.UserDiscoverResp;
import com.cysatec.bolley.data.UserMediasResp;
import com.cysatec.bolley.data.UserSysnotify;
import com.cysatec.bolley.data.UserVisitor;
import com.cysatec.http.model.CommonLoginData;
import com.cysatec.http.rsp.CommonRsp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.Response;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface ApiService {
    /**
     * With no FormUrlEncoded and no parameters, this POST carries no form fields, as do the other
     * parameterless POST methods here.
     */
    @POST("live/gifts")
    Observable<CommonRsp<GiftsResp>> getLiveGifts();

    /**
     * Both login methods decode to the same CommonLoginData payload that fillUserInfo also
     * returns.
     */
    @FormUrlEncoded
    @POST("login/sns") //第三方登录
    Observable<CommonRsp<CommonLoginData>> loginBySns(@Field("app_type") int app_type, @Field("account_type") int account_type, @Field("access_token") String access_token, @Field("client_info") String client_info);

    @FormUrlEncoded
    @POST("login/device") //设备游客登录
    Observable<CommonRsp<CommonLoginData>> loginByDevice(@Field("client_info") String client_info);

    /**
     * A raw CommonRsp with no type argument lets callers read the response envelope but gives them
     * no decoded payload; the other untyped methods below work the same way.
     */
    @FormUrlEncoded
    @POST("reset_pwd")
    Observable<CommonRsp> resetPassword(@Field("mobile") String mobile, @Field("captcha") String captcha,
                                  @Field("password") String password, @Field("app_type") int app_type);

    @FormUrlEncoded
    @POST("user_info/fill")
    Observable<CommonRsp<CommonLoginData>> fillUserInfo(@Field("nick_name") String nick_name, @Field("gender") int gender,
                                                  @Field("birthday") String birthday, @Field("avatar_id") long avatar_id);

    /**
     * All selected regions travel as one string value under the key regions.
     */
    @FormUrlEncoded
    @POST("webcasters/discover")
    Observable<CommonRsp<RspRecordsParams<User>>> discoverWebcasters(@Field("page") int page, @Field("page_size") int page_size, @Field("regions") String region);

    @POST("profile/random_avatars")
    Observable<CommonRsp<RandomAvatars>> getRandomAvatars();

    /**
     * feature_id is a boxed Long, and Retrofit omits a Field whose value is null, so passing null
     * sends only page and page_size.
     */
    @FormUrlEncoded
    @POST("webcasters/feature_users") //精选
    Observable<CommonRsp<RspRecordsParams<User>>> getFeatureUsers(@Field("feature_id") Long feature_id, @Field("page") int paged, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("user_skill/discover_detail")
    Observable<CommonRsp<UserDiscoverResp>> getDiscoverDetail(@Field("uid") long uid);

    /**
     * Both lottery calls key on activity_id; a draw result comes back as an untyped JsonObject for
     * the caller to pick apart.
     */
    @FormUrlEncoded
    @POST("lottery/confirmUserWonItem")
    Observable<CommonRsp> confirmWonItem(@Field("activity_id") long activity_id, @Field("won_result_id") long won_result_id);

    @FormUrlEncoded
    @POST("lottery/draw")
    Observable<CommonRsp<JsonObject>> drawLottery(@Field("activity_id") long activity_id);

    @POST("operational_activity/list")
    Observable<CommonRsp<Map<String, List<OperationalActivityVo>>>> listOperationalActivities();

    @POST("webcasters/list_regions")
    Observable<CommonRsp<Map<String, List<RegionVO>>>> listWebcasterRegions();

    @POST("sys_notify/latest_info")
    Observable<CommonRsp<SysNotifyLatestInfo>> getLatestSysNotifyInfo();

    /**
     * This method and the two below all post to sys_notify/list with different key sets: max_id
     * alone, page with page_size, or min_id with page_size.
     */
    @FormUrlEncoded
    @POST("sys_notify/list")
    Observable<CommonRsp<RspRecordsParams<UserSysnotify>>> listSysNotifiesByMaxId(@Field("max_id") long maxId);

    @FormUrlEncoded
    @POST("sys_notify/list")
    Observable<CommonRsp<RspRecordsParams<UserSysnotify>>> listSysNotifiesByPage(@Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("sys_notify/list")
    Observable<CommonRsp<RspRecordsParams<UserSysnotify>>> listSysNotifies(@Field("min_id") long min_id, @Field("page_size") int page_size);

    @POST("activities/latest")
    Observable<CommonRsp<Map<String, String>>> getLatestActivities();

    @POST("profile/pic_video_list")
    Observable<CommonRsp<UserMediasResp>> getPicVideoList();

    /**
     * The form key is name, filled from the scene argument.
     */
    @FormUrlEncoded
    @POST("configs/detail")
    Observable<CommonRsp<ConfigsBannerResp>> getConfigDetail(@Field("name") String scene);

    @FormUrlEncoded
    @POST("profile/coupons")
    Observable<CommonRsp<CouponResp>> getCoupons(@Field("coupon_id") int coupon_id);

    @FormUrlEncoded
    @POST("profile/receive_coupon")
    Observable<CommonRsp<CouponResp>> receiveCoupon(@Field("user_coupon_id") long user_coupon_id);

    /**
     * This method and getWalletAccountByType build the same request, a type field posted to
     * wallet/account, and decode the same UserAccountResp.
     */
    @FormUrlEncoded
    @POST("wallet/account")
    Observable<CommonRsp<UserAccountResp>> getWalletAccount(@Field("type") int type);

    /**
     * Pages by max_id and count rather than by page number, filtered by month and trans_type;
     * getWalletRevenue sends the same five keys to wallet/revenue and decodes the same payload
     * type.
     */
    @FormUrlEncoded
    @POST("wallet/bill")
    Observable<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>>getWalletBill(@Field("account_type") int account_type, @Field("trans_type") long req_trans_type, @Field("month") String req_month, @Field("max_id") long req_max_id, @Field("count") int req_count);

    @FormUrlEncoded
    @POST("wallet/account")
    Observable<CommonRsp<UserAccountResp>> getWalletAccountByType(@Field("type") int type);

    @FormUrlEncoded
    @POST("wallet/revenue")
    Observable<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>> getWalletRevenue(@Field("account_type") int account_type, @Field("trans_type") long req_trans_type, @Field("month") String req_month, @Field("max_id") long req_max_id, @Field("count") int req_count);

    @POST("qiniu_token")
    Observable<CommonRsp<QiNiuToken>> getQiniuToken();

    @FormUrlEncoded
    @POST("follow/yes")
    Observable<CommonRsp<FollowResp>> followUser(@Field("target_uid") long target_uid);

    /**
     * Followers and follows take the same uid, page and page_size keys and differ only in path.
     */
    @FormUrlEncoded
    @POST("user_info/followers")
    Observable<CommonRsp<RspRecordsParams<User>>> getFollowers(@Field("uid") long uid, @Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("user_info/follows")
    Observable<CommonRsp<RspRecordsParams<User>>> getFollows(@Field("uid") long uid, @Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("webcasters/like")
    Observable<CommonRsp<RspRecordsParams<User>>> getLikedWebcasters(@Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("profile/list_guest")
    Observable<CommonRsp<RspRecordsParams<UserVisitor>>> listGuestVisitors(@Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("profile/gifts")
    Observable<CommonRsp<Map<String, List<ProfileGift>>>> getProfileGifts(@Field("uid") long uid);

    @FormUrlEncoded
    @POST("profile/country_regions")
    Observable<CommonRsp<Map<String, List<ProfileRegion>>>> getCountryRegions(@Field("uid") long uid);

    /**
     * The form keys are target_uid, type and reason, filled from target, type and spam_msg.
     */
    @FormUrlEncoded
    @POST("report_spam")
    Observable<CommonRsp> reportSpam(@Field("target_uid") long target, @Field("type") int type, @Field("reason") String spam_msg);

    @FormUrlEncoded
    @POST("follow/no")
    Observable<CommonRsp<FollowResp>> unfollowUser(@Field("target_uid") long target_uid);

    /**
     * The subchannel_id argument goes out under the key ad_info.
     */
    @FormUrlEncoded
    @POST("profile/update_ad_info")
    Observable<CommonRsp> updateAdInfo(@Field("ad_info") String subchannel_id);

    @FormUrlEncoded
    @POST("profile/update_no_disturb")
    Observable<CommonRsp<DisturbResp>> updateNoDisturb(@Field("no_disturb") int set_no_disturb);

    @POST("profile/close")
    Observable<CommonRsp> closeProfile();

    /**
     * profile/edit is shared by updateNickName, updateBirthday, updateVoice, updateSignature and
     * updatePicVideos, and each sends only its own key.
     */
    @FormUrlEncoded
    @POST("profile/edit")
    Observable<CommonRsp<CommonUserResp>> updateNickName(@Field("nick_name") String nick_name);

    @FormUrlEncoded
    @POST("profile/edit")
    Observable<CommonRsp<CommonUserResp>> updateBirthday(@Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("profile/update_gender")
    Observable<CommonRsp<CommonUserResp>> updateGender(@Field("gender") int gender);

    @FormUrlEncoded
    @POST("profile/edit")
    Observable<CommonRsp<CommonUserResp>> updateVoice(@Field("voice_id") long voiceId);

    /**
     * updateHeight and updateWeight share profile/edit_figure and send one key each.
     */
    @FormUrlEncoded
    @POST("profile/edit_figure")
    Observable<CommonRsp<CommonUserResp>> updateHeight(@Field("height") int height);

    @FormUrlEncoded
    @POST("profile/edit_figure")
    Observable<CommonRsp<CommonUserResp>> updateWeight(@Field("weight") int weight);

    @FormUrlEncoded
    @POST("profile/update_country")
    Observable<CommonRsp<CommonUserResp>> updateCountry(@Field("country_region_id") long country_region_id);

    @FormUrlEncoded
    @POST("profile/edit")
    Observable<CommonRsp<CommonUserResp>> updateSignature(@Field("signature") String signature);

    @FormUrlEncoded
    @POST("profile/edit") //更新资源
    Observable<CommonRsp> updatePicVideos(@Field("pic_videos") String pic_videos);

    /**
     * score is a boxed Float, so a null rating drops the key from the form.
     */
    @FormUrlEncoded
    @POST("profile/rate_app")
    Observable<CommonRsp> rateApp(@Field("score") Float rateNum);

    @FormUrlEncoded
    @POST("profile/black_list")
    Observable<CommonRsp<RspRecordsParams<User>>> getBlackList(@Field("page") int page, @Field("page_size") int page_size);

    /**
     * This method and removeFromBlackList send the same target_uid request. This one decodes the
     * reply data as a String-to-Integer map; the other leaves it untyped.
     */
    @FormUrlEncoded
    @POST("profile/remove_black")
    Observable<CommonRsp<Map<String, Integer>>> removeFromBlackListResult(@Field("target_uid") long targetUid);

    @FormUrlEncoded
    @POST("profile/remove_black")
    Observable<CommonRsp> removeFromBlackList(@Field("target_uid") long targetUid);

    @FormUrlEncoded
    @POST("profile/to_black")
    Observable<CommonRsp<Map<String, Integer>>> addToBlackList(@Field("target_uid") long targetUid);

    @POST("pay/all_options")
    Observable<CommonRsp<AllPayOptions>> getAllPayOptions();

    /**
     * The whole batch travels as a single string field named orders.
     */
    @FormUrlEncoded
    @POST("pay/batch_check")
    Observable<CommonRsp<BatchPayOrders>> checkBatchPayOrders(@Field("orders") String orders);

    /**
     * Retrofit ignores annotation order, so this is a form POST like the others.
     */
    @POST("config")
    @FormUrlEncoded
    Observable<CommonRsp<ConfigRsp>> getConfig(@Field("client_info") String client_info);

    /**
     * The reply data is a map from String to ThirdPayInfo; extra is forwarded as an opaque string.
     */
    @FormUrlEncoded
    @POST("pay/order")
    Observable<CommonRsp<Map<String, ThirdPayInfo>>> createPayOrder(@Field("pay_mode") int payMode, @Field("option_id") int optionId, @Field("extra") String extra);

    /**
     * updatePayReceipt and checkPayment send the same pay_mode, order_id and receipt_info keys to
     * different paths; only checkPayment decodes a String map reply.
     */
    @FormUrlEncoded
    @POST("pay/update_receipt")
    Observable<CommonRsp> updatePayReceipt(@Field("pay_mode") int payMode, @Field("order_id") long orderID, @Field("receipt_info") String receipt);

    /**
     * account_type is a long here but an int on other endpoints; both become the same decimal text
     * in the form body.
     */
    @FormUrlEncoded
    @POST("pay/options")
    Observable<CommonRsp<Map<String, List<CoinChargeData>>>> getPayOptions(@Field("account_type") long account_type, @Field("platform") int platform);

    @FormUrlEncoded
    @POST("pay/check")
    Observable<CommonRsp<Map<String, String>>> checkPayment(@Field("pay_mode") int pay_mode, @Field("order_id") long orderId, @Field("receipt_info") String receiptInfo);

    @FormUrlEncoded
    @POST("pay/option_detail")
    Observable<CommonRsp<PayDetailResp>> getPayOptionDetail(@Field("option_id") int option_id);

    @POST("wallet/accounts")
    Observable<CommonRsp<UserAccountList>> getWalletAccounts();

    /**
     * Streaming stops Retrofit from buffering the whole body, so the subscriber must read and
     * close the ResponseBody. Url replaces the relative path with the given address, and Response
     * exposes status and headers alongside the body.
     */
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String url);
}
