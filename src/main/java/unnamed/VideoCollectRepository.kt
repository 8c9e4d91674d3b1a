package unnamed

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The user's collects on the server; callbacks run on the main thread. */
object VideoCollectRepository {
    private val scope = MainScope()

    private fun params(type: String, id: String, fromSearch: Boolean) = mapOf(
        "token" to (AppConfig.instance.token ?: ""),
        "type" to type,
        "id" to id,
        "fromSearch" to fromSearch.toString(),
    )

    /** Toggles the collect of the video; [cb] gets 0 when the server did it, -1 when not. */
    fun collect(type: String, id: String, fromSearch: Boolean, cb: (Int) -> Unit) {
        scope.launch {
            val result = NetUtils.request { NetUtils.api().collect(params(type, id, fromSearch)) }
            cb(if (result is NetResult.Success) 0 else -1)
        }
    }

    /** [cb] gets 1 when the video is collected, 2 when not, 0 when the server did not answer. */
    fun checkCollected(type: String, id: String, fromSearch: Boolean, cb: (Int) -> Unit) {
        scope.launch {
            val result = NetUtils.request { NetUtils.api().checkCollected(params(type, id, fromSearch)) }
            cb(if (result is NetResult.Success) result.data else 0)
        }
    }
}
