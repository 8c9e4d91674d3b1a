package unnamed

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class ViewExtTest {

    @Test
    fun tapInsideWindowIsDroppedAndTapAfterItIsNot() {
        val view = View(RuntimeEnvironment.getApplication())
        var taps = 0
        view.setOnThrottledClickListener(2000L) { taps++ }

        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1999, MILLISECONDS)
        view.performClick()
        assertEquals(1, taps)

        shadowOf(Looper.getMainLooper()).idleFor(1, MILLISECONDS)
        view.performClick()
        assertEquals(2, taps)
    }
}
