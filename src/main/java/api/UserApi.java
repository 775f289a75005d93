/*
 * A Retrofit interface with one call: a form-encoded POST of uid to user_info/get, answered as an
 * Observable of the wrapped login data.
 */
package api;

import com.cysatec.http.model.CommonLoginData;
import com.cysatec.http.rsp.CommonRsp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {
    @FormUrlEncoded
    @POST("user_info/get")
    Observable<CommonRsp<CommonLoginData>> getUserInfo(@Field("uid") long uid);
}
