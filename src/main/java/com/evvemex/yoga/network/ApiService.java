/*
 * Declares the server's endpoints for Retrofit, which ApiClient turns into one implementation
 * whose requests carry the saved token header and resolve each relative path against the base URL.
 * Calling a method sends nothing yet: the returned Observable issues its request on each
 * subscription. @Query values go into the URL, @Field values into a form-encoded body, and Gson
 * maps the JSON reply onto the bean type named in the Observable. An HTTP error or an unparseable
 * body arrives through onError, while a reply whose code is not 1 still arrives as a bean.
 */
package com.evvemex.yoga.network;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.AddTrainBean;
import com.evvemex.yoga.mvp.bean.AlBean;
import com.evvemex.yoga.mvp.bean.BannerBean;
import com.evvemex.yoga.mvp.bean.CommonBean;
import com.evvemex.yoga.mvp.bean.CountAllBean;
import com.evvemex.yoga.mvp.bean.CountDateBean;
import com.evvemex.yoga.mvp.bean.CountDayDataBean;
import com.evvemex.yoga.mvp.bean.DefaultPayBean;
import com.evvemex.yoga.mvp.bean.FaceAnalysisBean;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceDetailsBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.mvp.bean.FaceNumBean;
import com.evvemex.yoga.mvp.bean.FaceRecommendBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.HomeFaceBean;
import com.evvemex.yoga.mvp.bean.HomeMyTrainBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendAllBean;
import com.evvemex.yoga.mvp.bean.HomeRecommendBean;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.MyPlanBean;
import com.evvemex.yoga.mvp.bean.MsgBean;
import com.evvemex.yoga.mvp.bean.PlanBean;
import com.evvemex.yoga.mvp.bean.RegionBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.SettingSwitchBean;
import com.evvemex.yoga.mvp.bean.ShareBean;
import com.evvemex.yoga.mvp.bean.SubOrderBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.UserFaceBean;
import com.evvemex.yoga.mvp.bean.UserInfoBean;
import com.evvemex.yoga.mvp.bean.UserTrainNumBean;
import com.evvemex.yoga.mvp.bean.UserWishBean;
import com.evvemex.yoga.mvp.bean.VideoFinishBean;
import com.evvemex.yoga.mvp.bean.VipBannerBean;
import com.evvemex.yoga.mvp.bean.VipOrderBean;
import com.evvemex.yoga.mvp.bean.VipRegionBean;
import com.evvemex.yoga.mvp.bean.WeChatBean;
import com.evvemex.yoga.mvp.bean.WishBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The server's REST interface. Each path is named after its method; reads are GETs with query
 * parameters, writes are form POSTs. Every reply is {code, msg, data}, code 1 meaning success.
 */
public interface ApiService {

    // ---- face analysis and photos ----

    @GET("api/getFaceAnalysis")
    Observable<FaceAnalysisBean> getFaceAnalysis(@Query("source") String source);

    /**
     * Gson reads the photo into UserFaceBean.data; source goes in the query string and is dropped
     * from the URL when null.
     */
    @GET("api/getUserFace")
    Observable<UserFaceBean> getUserFace(@Query("source") String source);

    @FormUrlEncoded
    @POST("api/deleteFaceData")
    Observable<BaseResponse> deleteFaceData(@Field("id") int id);

    @GET("api/getRegion")
    Observable<RegionBean> getRegion();

    @FormUrlEncoded
    @POST("api/postFaceAnalysis")
    Observable<BaseResponse> postFaceAnalysis(@Field("face_id") int face_id);

    @GET("api/getFaceHistory")
    Observable<FaceHistoryBean> getFaceHistory();

    @FormUrlEncoded
    @POST("api/deleteFaceHistory")
    Observable<BaseResponse> deleteFaceHistory(@Field("id") int id);

    /**
     * Both values go in the query string; the int is written in decimal, so face_shape 3 gives
     * face_shape=3.
     */
    @GET("api/getFaceData")
    Observable<FaceDataBean> getFaceData(@Query("source") String source, @Query("face_shape") int face_shape);

    @GET("api/getMagic")
    Observable<MagicBean> getMagic();

    @GET("api/getFaceNum")
    Observable<FaceNumBean> getFaceNum();

    @Multipart
    @POST("api/uploadFile")
    Observable<CommonBean> uploadFile(@Part MultipartBody.Part file);

    @GET("api/getCountDate")
    Observable<CountDateBean> getCountDate();

    /**
     * train_date is passed through as text; its format is whatever the caller builds.
     */
    @GET("api/getCountDayData")
    Observable<CountDayDataBean> getCountDayData(@Query("train_date") String train_date);

    @GET("api/getCountAll")
    Observable<CountAllBean> getCountAll();

    // ---- courses, favourites and training ----

    @GET("api/getFaceYogaHall")
    Observable<FaceYogaHallBean> getFaceYogaHall(@Query("council_id") int council_id, @Query("page") int page);

    /**
     * Shares FaceYogaHallBean with getFaceYogaHall and getVipHall, so a change to that bean
     * affects all three replies.
     */
    @GET("api/getFaceYogaHallList")
    Observable<FaceYogaHallBean> getFaceYogaHallList();

    @FormUrlEncoded
    @POST("api/postFaceYogaHallFavorite")
    Observable<BaseResponse> postFaceYogaHallFavorite(@Field("favorite_id") int favorite_id);

    /**
     * The same reply type as getHallDetails, which takes no parameters.
     */
    @GET("api/getFaceYogaHallDetails")
    Observable<FaceYogaHallDetailsBean> getFaceYogaHallDetails(@Query("id") int id, @Query("favorite_id") int favorite_id);

    @GET("api/getHomeRecommend")
    Observable<HomeRecommendBean> getHomeRecommend();

    @GET("api/getHomeRecommendAll")
    Observable<HomeRecommendAllBean> getHomeRecommendAll(@Query("council_id") int council_id);

    @GET("api/getHomeMyTrain")
    Observable<HomeMyTrainBean> getHomeMyTrain();

    /**
     * Same reply type as getHomeMyTrain, narrowed by council_id and a date string.
     */
    @GET("api/getHomeMyTrainByDate")
    Observable<HomeMyTrainBean> getHomeMyTrainByDate(@Query("council_id") int council_id, @Query("date") String date);

    @FormUrlEncoded
    @POST("api/postTrainRecord")
    Observable<BaseResponse> postTrainRecord(@Field("favorite_id") int favorite_id);

    @FormUrlEncoded
    @POST("api/deleteTrainRecord")
    Observable<BaseResponse> deleteTrainRecord(@Field("id") int id);

    @GET("api/getUserTrainNum")
    Observable<UserTrainNumBean> getUserTrainNum();

    /**
     * All four settings are posted together as one form; none can be left out, since int
     * parameters cannot be null.
     */
    @FormUrlEncoded
    @POST("api/saveTrainSetting")
    Observable<BaseResponse> saveTrainSetting(@Field("council_id") int council_id, @Field("train_count") int train_count,
                                              @Field("train_period") int train_period, @Field("train_time") int train_time);

    @GET("api/getPlan")
    Observable<PlanBean> getPlan(@Query("type") int type, @Query("id") int id);

    /**
     * All three are strings here, while postVideoRecord sends video_id as an int; on the wire both
     * are form text.
     */
    @FormUrlEncoded
    @POST("api/postVideoProgress")
    Observable<BaseResponse> postVideoProgress(@Field("source") String source, @Field("video_id") String video_id,
                                               @Field("train_status") String train_status);

    @FormUrlEncoded
    @POST("api/postVideoRecord")
    Observable<BaseResponse> postVideoRecord(@Field("video_id") int video_id, @Field("fav_id") int fav_id,
                                             @Field("source") String source);

    @GET("api/getVideoFinish")
    Observable<VideoFinishBean> getVideoFinish();

    // ---- account ----

    @GET("api/getVerifyCode")
    Observable<LoginBean> getVerifyCode(@Query("phone") String phone, @Query("imei") String imei, @Query("oaid") String oaid);

    /**
     * The reply is a LoginBean, the type getVerifyCode, oneKeyLogin and getLoginState also return,
     * so every login path parses one shape.
     */
    @FormUrlEncoded
    @POST("api/postLogin")
    Observable<LoginBean> postLogin(@Field("phone") String phone, @Field("verify_code") String verify_code,
                                    @Field("imei") String imei, @Field("oaid") String oaid);

    @FormUrlEncoded
    @POST("api/postRegister")
    Observable<BaseResponse> postRegister(@Field("phone") String phone, @Field("verify_code") String verify_code);

    @FormUrlEncoded
    @POST("api/postResetPassword")
    Observable<BaseResponse> postResetPassword(@Field("phone") String phone, @Field("verify_code") String verify_code);

    /**
     * This token is a form field of the request body, separate from the token header ApiClient
     * adds from the saved login.
     */
    @FormUrlEncoded
    @POST("api/oneKeyLogin")
    Observable<LoginBean> oneKeyLogin(@Field("token") String token);

    @POST("api/cancelAccount")
    Observable<BaseResponse> cancelAccount();

    @POST("api/postRefreshToken")
    Observable<BaseResponse> postRefreshToken();

    @GET("api/getLoginState")
    Observable<LoginBean> getLoginState();

    @FormUrlEncoded
    @POST("api/postOpinion")
    Observable<BaseResponse> postOpinion(@Field("content") String content, @Field("contact") String contact);

    /**
     * imei and agent_id are form fields; a null value is left out of the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("api/reportDevice")
    Observable<BaseResponse> reportDevice(@Field("imei") String imei, @Field("agent_id") String agent_id);

    @GET("api/getUserInfo")
    Observable<UserInfoBean> getUserInfo();

    // ---- membership and payment ----

    @GET("api/getVipOrder")
    Observable<VipOrderBean> getVipOrder();

    @GET("api/getDefaultPay")
    Observable<DefaultPayBean> getDefaultPay();

    /**
     * amount, pay_type and source make up the whole form; the reply carries the order fields in
     * WeChatBean.data.
     */
    @FormUrlEncoded
    @POST("api/getWeChatPay")
    Observable<WeChatBean> getWeChatPay(@Field("amount") int amount, @Field("pay_type") String pay_type, @Field("source") int source);

    /**
     * Same form as getWeChatPay, answered with an AlBean instead.
     */
    @FormUrlEncoded
    @POST("api/getAliPay")
    Observable<AlBean> getAliPay(@Field("amount") int amount, @Field("pay_type") String pay_type, @Field("source") int source);

    // ---- trainings, VIP centre, star plan and wishes ----

    @GET("api/getHomeFace")
    Observable<HomeFaceBean> getHomeFace();

    /**
     * train_id is a String here but an int in getMyPlan, addTrain, replacePlan and addToHall;
     * Retrofit writes both as plain text.
     */
    @GET("api/getFaceDetails")
    Observable<FaceDetailsBean> getFaceDetails(@Query("train_id") String train_id);

    @GET("api/getFaceRecommend")
    Observable<FaceRecommendBean> getFaceRecommend(@Query("key") String key, @Query("train_id") String train_id);

    @GET("api/getMyPlan")
    Observable<MyPlanBean> getMyPlan(@Query("train_id") int train_id);

    @FormUrlEncoded
    @POST("api/addTrain")
    Observable<AddTrainBean> addTrain(@Field("train_id") int train_id);

    /**
     * Both ids are required; the reply has the same AddTrainBean shape as addTrain and addToHall.
     */
    @FormUrlEncoded
    @POST("api/replacePlan")
    Observable<AddTrainBean> replacePlan(@Field("train_id") int train_id, @Field("plan_id") int plan_id);

    @FormUrlEncoded
    @POST("api/addToHall")
    Observable<AddTrainBean> addToHall(@Field("train_id") int train_id);

    @GET("api/getHallDetails")
    Observable<FaceYogaHallDetailsBean> getHallDetails();

    /**
     * Parsed into VipBannerBean, whose banner list is null when the reply has none.
     */
    @GET("api/getVipBanner")
    Observable<VipBannerBean> getVipBanner();

    /**
     * Parsed into the two-level VipRegionBean tree.
     */
    @GET("api/getVipRegion")
    Observable<VipRegionBean> getVipRegion();

    @GET("api/getVipHall")
    Observable<FaceYogaHallBean> getVipHall(@Query("region_id") int region_id, @Query("son_id") int son_id);

    /**
     * Like cancelAccount, a POST with an empty body.
     */
    @POST("api/receiveVipReward")
    Observable<BaseResponse> receiveVipReward();

    @GET("api/getShareInfo")
    Observable<ShareBean> getShareInfo();

    @FormUrlEncoded
    @POST("api/postPlanRecord")
    Observable<BaseResponse> postPlanRecord(@Field("status") int status, @Field("plan_id") String plan_id);

    /**
     * jump_url is URL-encoded into the form body by Retrofit, so it is passed raw.
     */
    @FormUrlEncoded
    @POST("api/postBannerClick")
    Observable<BaseResponse> postBannerClick(@Field("type") int type, @Field("jump_url") String jump_url);

    @GET("api/getUserWish")
    Observable<UserWishBean> getUserWish();

    /**
     * age and username are both posted each time; a null username is dropped from the form.
     */
    @FormUrlEncoded
    @POST("api/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@Field("age") int age, @Field("username") String username);

    /**
     * All ids travel in this one string field, so the caller joins them into the format the server
     * reads.
     */
    @FormUrlEncoded
    @POST("api/submitWishes")
    Observable<BaseResponse> submitWishes(@Field("ids") String ids);
    /** type "my": the member page's offers, the auto-renew ones first */
    @GET("api/getVipOrder")
    Observable<VipOrderBean> getVipOrders(@Query("type") String type);

    /** first_gift 1 orders at the first-order discount; scene, flag, path, channel and from say where the order came from */
    @FormUrlEncoded
    @POST("api/createAliOrder")
    Observable<AlBean> createAliOrder(@Field("amount") int amount, @Field("source") int source, @Field("first_gift") int first_gift,
                                      @Field("scene") int scene, @Field("flag") int flag, @Field("path") String path,
                                      @Field("channel") String channel, @Field("from") String from);

    /**
     * Takes the same eight fields as createAliOrder, in the same order; the two differ only in
     * path and reply type.
     */
    @FormUrlEncoded
    @POST("api/createWeChatOrder")
    Observable<WeChatBean> createWeChatOrder(@Field("amount") int amount, @Field("source") int source, @Field("first_gift") int first_gift,
                                             @Field("scene") int scene, @Field("flag") int flag, @Field("path") String path,
                                             @Field("channel") String channel, @Field("from") String from);

    @GET("api/getSubOrder")
    Observable<SubOrderBean> getSubOrder();

    /**
     * Sends an empty body; the token header is the only user data the request carries.
     */
    @POST("api/cancelSubscription")
    Observable<BaseResponse> cancelSubscription();

    // ---- messages ----

    @GET("api/getMessages")
    Observable<MsgBean> getMessages();

    /** type "one" reads the message id, "all" every message */
    @FormUrlEncoded
    @POST("api/readMessage")
    Observable<BaseResponse> readMessage(@Field("id") int id, @Field("type") String type);

    // ---- settings, texts and the rest ----

    @GET("api/getSettingSwitch")
    Observable<SettingSwitchBean> getSettingSwitch();

    @GET("api/getSetting")
    Observable<SettingBean> getSetting(@Query("council_id") int council_id);

    @GET("api/getBanner")
    Observable<BannerBean> getBanner();

    /**
     * channel goes in the query string; a null channel is left out of the URL entirely.
     */
    @GET("api/getUpdate")
    Observable<UpdateBean> getUpdate(@Query("channel") String channel);

    /**
     * share_time is a long, written in full decimal in the form, so values past the int range are
     * kept.
     */
    @FormUrlEncoded
    @POST("api/postShare")
    Observable<BaseResponse> postShare(@Field("share_time") long share_time);

    @GET("api/getWish")
    Observable<WishBean> getWish();

    /**
     * is_resolved is posted as an int, so 1 gives is_resolved=1 in the body.
     */
    @FormUrlEncoded
    @POST("api/postWish")
    Observable<BaseResponse> postWish(@Field("is_resolved") int is_resolved);
}
