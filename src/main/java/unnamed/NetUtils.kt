package unnamed

import com.jallenia.ad.util.ProjectJsonConfig
import kotlinx.coroutines.CancellationException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Calls to the server. The base URL is the "api_base_url" setting of assets/project_config.json.
 */
object NetUtils {

    private val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ProjectJsonConfig.json.getString("api_base_url"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun api(): ApiService = service

    /**
     * Runs the call (Retrofit leaves the caller's thread while it waits) and resumes on the
     * caller's dispatcher. A code other than 0, or no answer at all, gives a Failure.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> request(block: suspend () -> ApiResponse<T>): NetResult<T> = try {
        val response = block()
        if (response.code == 0) NetResult.Success(response.data as T)
        else NetResult.Failure(response.msg ?: "请求失败!")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetResult.Failure("网络连接失败")
    }

    fun <T> onSuccess(result: NetResult<T>, block: (T) -> Unit): NetResult<T> {
        if (result is NetResult.Success) block(result.data)
        return result
    }

    /** Tells the user why the call failed. */
    fun onFailure(result: NetResult<*>) {
        if (result is NetResult.Failure) ToastUtils2.show(result.msg)
    }
}
