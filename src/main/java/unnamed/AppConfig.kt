package unnamed

import com.jallenia.base.data.bean.UserBean
import com.jallenia.wallpaper.event.LoginEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The signed-in account: the server's token and user, kept in PreferenceStore.
 */
class AppConfig {
    private val scope = MainScope()
    private var tokenInvalid: () -> Unit = {}

    var token: String?
        get() = PreferenceStore.get(KEY_TOKEN, "") as String?
        set(value) = PreferenceStore.put(KEY_TOKEN, value ?: "")

    /** [block] runs when the server refuses a token given to [loginByToken]. */
    fun onTokenInvalid(block: () -> Unit) {
        tokenInvalid = block
    }

    /**
     * Trades a one-click login token for the server's token and user, stores them and posts
     * LoginEvent. A refusal is shown to the user and handed to the onTokenInvalid block.
     */
    fun loginByToken(token: String) {
        scope.launch {
            val result = NetUtils.request { NetUtils.api().loginByToken(mapOf("token" to token)) }
            NetUtils.onSuccess(result) {
                this@AppConfig.token = it.token
                PreferenceStore.put(KEY_USER, JsonUtils.toJson(it.user))
                EventBus.getDefault().post(LoginEvent())
            }
            if (result is NetResult.Failure) {
                NetUtils.onFailure(result)
                tokenInvalid()
            }
        }
    }

    /** Forgets the token and the stored user and posts LoginEvent. */
    fun logout() {
        token = ""
        PreferenceStore.put(KEY_USER, "")
        EventBus.getDefault().post(LoginEvent())
    }

    class Account {
        fun isLogin(): Boolean = !instance.token.isNullOrEmpty()

        fun userInfo(): UserBean? {
            val json = PreferenceStore.get(KEY_USER, "") as String
            return if (json.isEmpty()) null else JsonUtils.fromJson(json, UserBean::class.java)
        }

        /** Records why the one-click login failed; the caller falls back to SMS login. */
        fun oneClickLogin(msg: String) {
            AppLogger.log("一键登录", msg)
        }
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_USER = "user"
        private val account = Account()

        @JvmField
        val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance

        fun account(): Account = account
    }
}
