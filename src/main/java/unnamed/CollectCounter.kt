package unnamed

import com.jallenia.wallpaper.model.CollectCountModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The user's collect count from the server; null when it could not be had. */
object CollectCounter {
    private val scope = MainScope()

    fun observe(cb: (CollectCountModel?) -> Unit) {
        scope.launch {
            val result = NetUtils.request { NetUtils.api().collectCount(mapOf("token" to (AppConfig.instance.token ?: ""))) }
            cb((result as? NetResult.Success)?.data)
        }
    }
}
