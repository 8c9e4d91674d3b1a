package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    @Test
    fun valueOutlivesTheStoreThatWroteIt() {
        val context = RuntimeEnvironment.getApplication()
        PreferenceStore(context).put("is_accept_agreement", true)

        assertEquals(true, PreferenceStore(context).get("is_accept_agreement", false))
    }
}
