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

import fb.Field;
import fb.FormUrlEncoded;
import fb.POST;

import java.util.List;
import java.util.Map;

import n8.Call;

public interface ApiService {
    @POST("live/gifts")
    Call<CommonRsp<GiftsResp>> getLiveGifts();

    @FormUrlEncoded
    @POST("login/sns") //第三方登录
    Call<CommonRsp<CommonLoginData>> loginBySns(@Field("app_type") int app_type, @Field("account_type") int account_type, @Field("access_token") String access_token, @Field("client_info") String client_info);

    @FormUrlEncoded
    @POST("login/device") //设备游客登录
    Call<CommonRsp<CommonLoginData>> loginByDevice(@Field("client_info") String client_info);

    @FormUrlEncoded
    @POST("reset_pwd")
    Call<CommonRsp> resetPassword(@Field("mobile") String mobile, @Field("captcha") String captcha,
                                  @Field("password") String password, @Field("app_type") int app_type);

    @FormUrlEncoded
    @POST("user_info/fill")
    Call<CommonRsp<CommonLoginData>> fillUserInfo(@Field("nick_name") String nick_name, @Field("gender") int gender,
                                                  @Field("birthday") String birthday, @Field("avatar_id") long avatar_id);

    /**
     * The region parameter is sent under the name "regions".
     */
    @FormUrlEncoded
    @POST("webcasters/discover")
    Call<CommonRsp<RspRecordsParams<User>>> discoverWebcasters(@Field("page") int page, @Field("page_size") int page_size, @Field("regions") String region);

    @POST("profile/random_avatars")
    Call<CommonRsp<RandomAvatars>> getRandomAvatars();

    /**
     * feature_id is a boxed Long and the paged parameter is sent as "page".
     */
    @FormUrlEncoded
    @POST("webcasters/feature_users") //精选
    Call<CommonRsp<RspRecordsParams<User>>> getFeatureUsers(@Field("feature_id") Long feature_id, @Field("page") int paged, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("user_skill/discover_detail")
    Call<CommonRsp<UserDiscoverResp>> getDiscoverDetail(@Field("uid") long uid);

    @FormUrlEncoded
    @POST("lottery/confirmUserWonItem")
    Call<CommonRsp> confirmWonItem(@Field("activity_id") long activity_id, @Field("won_result_id") long won_result_id);

    @POST("operational_activity/list")
    Call<CommonRsp<Map<String, List<OperationalActivityVo>>>> listOperationalActivities();

    @POST("webcasters/list_regions")
    Call<CommonRsp<Map<String, List<RegionVO>>>> listWebcasterRegions();

    @POST("sys_notify/latest_info")
    Call<CommonRsp<SysNotifyLatestInfo>> getLatestSysNotifyInfo();

    /**
     * sys_notify/list is reached through three methods that differ only in the fields they send:
     * max_id alone, page with page_size, or min_id with page_size.
     */
    @FormUrlEncoded
    @POST("sys_notify/list")
    Call<CommonRsp<RspRecordsParams<UserSysnotify>>> listSysNotifiesByMaxId(@Field("max_id") long maxId);

    @FormUrlEncoded
    @POST("sys_notify/list")
    Call<CommonRsp<RspRecordsParams<UserSysnotify>>> listSysNotifiesByPage(@Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("sys_notify/list")
    Call<CommonRsp<RspRecordsParams<UserSysnotify>>> listSysNotifies(@Field("min_id") long min_id, @Field("page_size") int page_size);

    @POST("activities/latest")
    Call<CommonRsp<Map<String, String>>> getLatestActivities();

    @POST("profile/pic_video_list")
    Call<CommonRsp<UserMediasResp>> getPicVideoList();

    /**
     * scene is sent as the "name" field.
     */
    @FormUrlEncoded
    @POST("configs/detail")
    Call<CommonRsp<ConfigsBannerResp>> getConfigDetail(@Field("name") String scene);

    @FormUrlEncoded
    @POST("profile/coupons")
    Call<CommonRsp<CouponResp>> getCoupons(@Field("coupon_id") int coupon_id);

    @FormUrlEncoded
    @POST("profile/receive_coupon")
    Call<CommonRsp<CouponResp>> receiveCoupon(@Field("user_coupon_id") long user_coupon_id);

    /**
     * Same path and field as getWalletAccountByType, so the two produce identical requests.
     */
    @FormUrlEncoded
    @POST("wallet/account")
    Call<CommonRsp<UserAccountResp>> getWalletAccount(@Field("type") int type);

    /**
     * Bill and revenue take the same five fields and page by max_id plus count, not by page
     * number.
     */
    @FormUrlEncoded
    @POST("wallet/bill")
    Call<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>>getWalletBill(@Field("account_type") int account_type, @Field("trans_type") long req_trans_type, @Field("month") String req_month, @Field("max_id") long req_max_id, @Field("count") int req_count);

    @FormUrlEncoded
    @POST("wallet/account")
    Call<CommonRsp<UserAccountResp>> getWalletAccountByType(@Field("type") int type);

    @FormUrlEncoded
    @POST("wallet/revenue")
    Call<CommonRsp<RspRecordsBillParams<UserAccountTrans, TransType>>> getWalletRevenue(@Field("account_type") int account_type, @Field("trans_type") long req_trans_type, @Field("month") String req_month, @Field("max_id") long req_max_id, @Field("count") int req_count);

    @POST("qiniu_token")
    Call<CommonRsp<QiNiuToken>> getQiniuToken();

    @FormUrlEncoded
    @POST("follow/yes")
    Call<CommonRsp<FollowResp>> followUser(@Field("target_uid") long target_uid);

    @FormUrlEncoded
    @POST("user_info/followers")
    Call<CommonRsp<RspRecordsParams<User>>> getFollowers(@Field("uid") long uid, @Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("user_info/follows")
    Call<CommonRsp<RspRecordsParams<User>>> getFollows(@Field("uid") long uid, @Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("webcasters/like")
    Call<CommonRsp<RspRecordsParams<User>>> getLikedWebcasters(@Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("profile/list_guest")
    Call<CommonRsp<RspRecordsParams<UserVisitor>>> listGuestVisitors(@Field("page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST("profile/gifts")
    Call<CommonRsp<Map<String, List<ProfileGift>>>> getProfileGifts(@Field("uid") long uid);

    @FormUrlEncoded
    @POST("profile/country_regions")
    Call<CommonRsp<Map<String, List<ProfileRegion>>>> getCountryRegions(@Field("uid") long uid);

    /**
     * spam_msg is sent under the "reason" field.
     */
    @FormUrlEncoded
    @POST("report_spam")
    Call<CommonRsp> reportSpam(@Field("target_uid") long target, @Field("type") int type, @Field("reason") String spam_msg);

    @FormUrlEncoded
    @POST("follow/no")
    Call<CommonRsp<FollowResp>> unfollowUser(@Field("target_uid") long target_uid);

    /**
     * subchannel_id is sent under the "ad_info" field.
     */
    @FormUrlEncoded
    @POST("profile/update_ad_info")
    Call<CommonRsp> updateAdInfo(@Field("ad_info") String subchannel_id);

    @FormUrlEncoded
    @POST("profile/update_no_disturb")
    Call<CommonRsp<DisturbResp>> updateNoDisturb(@Field("no_disturb") int set_no_disturb);

    @POST("profile/close")
    Call<CommonRsp> closeProfile();

    /**
     * profile/edit also backs updateBirthday, updateVoice, updateSignature and updatePicVideos.
     * Each sends only its one field.
     */
    @FormUrlEncoded
    @POST("profile/edit")
    Call<CommonRsp<CommonUserResp>> updateNickName(@Field("nick_name") String nick_name);

    @FormUrlEncoded
    @POST("profile/edit")
    Call<CommonRsp<CommonUserResp>> updateBirthday(@Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("profile/update_gender")
    Call<CommonRsp<CommonUserResp>> updateGender(@Field("gender") int gender);

    @FormUrlEncoded
    @POST("profile/edit")
    Call<CommonRsp<CommonUserResp>> updateVoice(@Field("voice_id") long voiceId);

    /**
     * updateHeight and updateWeight share profile/edit_figure. Each sends a single field.
     */
    @FormUrlEncoded
    @POST("profile/edit_figure")
    Call<CommonRsp<CommonUserResp>> updateHeight(@Field("height") int height);

    @FormUrlEncoded
    @POST("profile/edit_figure")
    Call<CommonRsp<CommonUserResp>> updateWeight(@Field("weight") int weight);

    @FormUrlEncoded
    @POST("profile/update_country")
    Call<CommonRsp<CommonUserResp>> updateCountry(@Field("country_region_id") long country_region_id);

    @FormUrlEncoded
    @POST("profile/edit")
    Call<CommonRsp<CommonUserResp>> updateSignature(@Field("signature") String signature);

    @FormUrlEncoded
    @POST("profile/edit") //更新资源
    Call<CommonRsp> updatePicVideos(@Field("pic_videos") String pic_videos);

    /**
     * score is a boxed Float.
     */
    @FormUrlEncoded
    @POST("profile/rate_app")
    Call<CommonRsp> rateApp(@Field("score") Float rateNum);

    @FormUrlEncoded
    @POST("profile/black_list")
    Call<CommonRsp<RspRecordsParams<User>>> getBlackList(@Field("page") int page, @Field("page_size") int page_size);

    /**
     * Same request as removeFromBlackList. Only this variant reads the result body as Map<String,
     * Integer>.
     */
    @FormUrlEncoded
    @POST("profile/remove_black")
    Call<CommonRsp<Map<String, Integer>>> removeFromBlackListResult(@Field("target_uid") long targetUid);

    @FormUrlEncoded
    @POST("profile/remove_black")
    Call<CommonRsp> removeFromBlackList(@Field("target_uid") long targetUid);

    @FormUrlEncoded
    @POST("profile/to_black")
    Call<CommonRsp<Map<String, Integer>>> addToBlackList(@Field("target_uid") long targetUid);

    @POST("pay/all_options")
    Call<CommonRsp<AllPayOptions>> getAllPayOptions();

    @FormUrlEncoded
    @POST("pay/batch_check")
    Call<CommonRsp<BatchPayOrders>> checkBatchPayOrders(@Field("orders") String orders);

    @POST("config")
    @FormUrlEncoded
    Call<CommonRsp<ConfigRsp>> getConfig(@Field("client_info") String client_info);

    @FormUrlEncoded
    @POST("pay/order")
    Call<CommonRsp<Map<String, ThirdPayInfo>>> createPayOrder(@Field("pay_mode") int payMode, @Field("option_id") int optionId, @Field("extra") String extra);

    /**
     * Receipt upload and payment check both send pay_mode, order_id and receipt_info.
     */
    @FormUrlEncoded
    @POST("pay/update_receipt")
    Call<CommonRsp> updatePayReceipt(@Field("pay_mode") int payMode, @Field("order_id") long orderID, @Field("receipt_info") String receipt);

    @FormUrlEncoded
    @POST("pay/options")
    Call<CommonRsp<Map<String, List<CoinChargeData>>>> getPayOptions(@Field("account_type") long account_type, @Field("platform") int platform);

    @FormUrlEncoded
    @POST("pay/check")
    Call<CommonRsp<Map<String, String>>> checkPayment(@Field("pay_mode") int pay_mode, @Field("order_id") long orderId, @Field("receipt_info") String receiptInfo);

    @FormUrlEncoded
    @POST("pay/option_detail")
    Call<CommonRsp<PayDetailResp>> getPayOptionDetail(@Field("option_id") int option_id);

    @POST("wallet/accounts")
    Call<CommonRsp<UserAccountList>> getWalletAccounts();
}
