package unnamed

import com.jallenia.wallpaper.model.CollectCountModel
import com.jallenia.wallpaper.model.FreewallpaperDiscoverTabModel
import com.jallenia.wallpaper.model.LoginModel
import com.jallenia.wallpaper.model.MomentsBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The server's calls. Per-user calls take "token"; without one the server uses a guest.
 */
interface ApiService {

    @GET("api/video/guide")
    suspend fun fetchGuideVideo(@QueryMap params: Map<String, String>): ApiResponse<FreewallpaperDiscoverTabModel>

    /** pageNo (from 1), pageSize */
    @GET("api/moments")
    suspend fun fetchMoments(@QueryMap params: Map<String, String>): ApiResponse<MomentsBean>

    /** type, keyword, pageNo, pageSize */
    @GET("api/search")
    suspend fun search(@QueryMap params: Map<String, String>): ApiResponse<FreewallpaperDiscoverTabModel>

    @GET("api/user/login")
    suspend fun loginByToken(@QueryMap params: Map<String, String>): ApiResponse<LoginModel>

    /** token, type, id, fromSearch */
    @GET("api/collect/toggle")
    suspend fun collect(@QueryMap params: Map<String, String>): ApiResponse<Any>

    /** token, type, id; data 1 collected, 2 not */
    @GET("api/collect/check")
    suspend fun checkCollected(@QueryMap params: Map<String, String>): ApiResponse<Int>

    @GET("api/collect/count")
    suspend fun collectCount(@QueryMap params: Map<String, String>): ApiResponse<CollectCountModel>

    /** code: WeChat's auth code */
    @GET("api/user/wechat")
    suspend fun wechatLogin(@QueryMap params: Map<String, String>): ApiResponse<LoginModel>

    /** phone; the server sends it a code by SMS */
    @GET("api/sms/send")
    suspend fun sendSmsCode(@QueryMap params: Map<String, String>): ApiResponse<Any?>

    /** phone, code */
    @GET("api/user/sms")
    suspend fun smsLogin(@QueryMap params: Map<String, String>): ApiResponse<LoginModel>

    /** token; the user's collected videos */
    @GET("api/collect/list")
    suspend fun collectList(@QueryMap params: Map<String, String>): ApiResponse<FreewallpaperDiscoverTabModel>

    /** content */
    @GET("api/feedback")
    suspend fun feedback(@QueryMap params: Map<String, String>): ApiResponse<Any?>
}
