/*
 * A Retrofit interface for posting notices of several kinds. Every create method sends a
 * form-encoded POST to the same sys_notify/create path, carrying a type, the fields of that kind
 * and a local_id, and returns an Observable of the server's notice. fetchSnap posts only an id to
 * sys_notify/fetch and leaves the response body untyped. With Retrofit's RxJava adapter, no
 * request is sent until the Observable is subscribed.
 */
package api;

import com.cysatec.bolley.data.UserSysnotify;
import com.cysatec.http.rsp.CommonRsp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Writing to the system chat: each create call answers the notice the server made with the
 * local_id it was sent under.
 */
public interface SystemChatApi {
    @FormUrlEncoded
    @POST("sys_notify/create")
    Observable<CommonRsp<UserSysnotify>> createTextSnap(@Field("type") int type, @Field("text_content") String text, @Field("local_id") long localId);

    /**
     * createImageSnap and createEmojiSnap send the same fields, img_id and local_id, so only the
     * type value tells their requests apart.
     */
    @FormUrlEncoded
    @POST("sys_notify/create")
    Observable<CommonRsp<UserSysnotify>> createImageSnap(@Field("type") int type, @Field("img_id") long imgId, @Field("local_id") long localId);

    @FormUrlEncoded
    @POST("sys_notify/create")
    Observable<CommonRsp<UserSysnotify>> createVideoSnap(@Field("type") int type, @Field("video_id") long videoId, @Field("local_id") long localId);

    @FormUrlEncoded
    @POST("sys_notify/create")
    Observable<CommonRsp<UserSysnotify>> createVoiceSnap(@Field("type") int type, @Field("voice_id") long voiceId, @Field("local_id") long localId);

    /**
     * Retrofit writes the lat and lng doubles into the form as decimal text.
     */
    @FormUrlEncoded
    @POST("sys_notify/create")
    Observable<CommonRsp<UserSysnotify>> createLocationSnap(@Field("type") int type, @Field("name") String name, @Field("address") String address,
                                                            @Field("lat") double lat, @Field("lng") double lng, @Field("local_id") long localId);

    @FormUrlEncoded
    @POST("sys_notify/create")
    Observable<CommonRsp<UserSysnotify>> createEmojiSnap(@Field("type") int type, @Field("img_id") long imgId, @Field("local_id") long localId);

    /**
     * Unlike the create calls, this response body is typed as Object, so callers must inspect its
     * contents themselves.
     */
    @FormUrlEncoded
    @POST("sys_notify/fetch")
    Observable<CommonRsp<Object>> fetchSnap(@Field("id") long id);
}
