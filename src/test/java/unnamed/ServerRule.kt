package unnamed

import android.os.Looper
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.net.URL

/**
 * Runs the stand-in server (stubs/server) for each test, on the port of project_config.json's
 * api_base_url. `@get:Rule val server = ServerRule()`; [stop] takes it down early to test a
 * server that is gone.
 */
class ServerRule : ExternalResource() {
    private var server: StubServer? = null

    override fun before() {
        server = StubServer.start(URL(baseUrl).port)
    }

    override fun after() {
        stop()
    }

    /** The texts the server got at api/feedback. */
    val feedbacks: List<String> get() = server!!.feedbacks

    fun stop() {
        server?.stop()
        server = null
    }

    /** The SMS code the server last "sent" to [phone]. */
    fun smsCode(phone: String): String? = server?.smsCode(phone)

    /**
     * Runs the main looper until [done] holds (at most [ms]): answers come back from OkHttp's
     * threads and resume on the main looper.
     */
    fun waitFor(ms: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    companion object {
        /** The app's api_base_url setting, e.g. "http://127.0.0.1:18080/". */
        val baseUrl: String = JsonParser.parseString(File("src/main/assets/project_config.json").readText())
            .asJsonObject.get("api_base_url").asString
    }
}
