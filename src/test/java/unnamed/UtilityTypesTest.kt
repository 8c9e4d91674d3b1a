/*
 * Checks small helper types under Robolectric, so Views, animators and layout inflation work: a
 * growable array, the Result wrappers used to resume coroutines, job and continuation adapters, a
 * slide-in animator and the data binding mapper. Each test compares several outputs in one list.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import com.hnfywallpaper.pick.R
import com.jallenia.wallpaper.DataBinderMapperImpl
import com.jallenia.wallpaper.databinding.DialogToSetOpenBindingImpl
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import unnamed.EnumerationIterators.Companion.asIterator
import java.util.Vector
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class UtilityTypesTest {
    private val error = IllegalStateException()
    private fun <T> cont(onResume: (Result<T>) -> Unit = {}) = Continuation(EmptyCoroutineContext, onResume)

    @Test
    fun resizableArray() {
        val array = ResizableArray<String>(4)
        array[1] = "a"
        array[5] = "b"
        assertEquals(8, array.length())
        // Capacity 4 reaches length 8 once index 5 is set, then 21 for index 20; reading index 21,
        // past the end, gives null.
        array[20] = "c"
        assertEquals(listOf(21, "a", "b", "c", null), listOf(array.length(), array[1], array[5], array[20], array[21]))
    }

    @Test
    fun resultStates() {
        val ok = Result.success(1)
        val failed = Result.failure<Int>(error)
        val onCancel: (Throwable) -> Unit = {}
        // A success resumes as its bare value, or wrapped in a CompletedValue when a cancel
        // handler is given.
        assertEquals(listOf(1, CompletedValue(1, onCancel), 1), listOf(ok.safeResume(), ok.safeResume(onCancel), ok.recoverResult(null)))
        // unwrapResult turns a failure's safeResume output back into that failed Result, and a
        // bare 1 into success(1).
        assertEquals(listOf(failed, ok), listOf(failed.safeResume(), 1).map { it.unwrapResult(cont<Int>()) })
        assertSame(error, (failed.recoverResult(null) as FailureResult).cause)
    }

    @Test
    fun smallTypes() {
        assertEquals(listOf(1, 2), Vector(listOf(1, 2)).elements().asIterator().asSequence().toList())
        val reported = mutableListOf<Any>()
        assertTrue(ErrorHandlingJob(JobScope { reported += it }, false).handleException(error))
        // Cancelling with an error resumes the continuation with success(Unit), not with the
        // error.
        ResumeOnCancel(cont { reported += it })(error)
        assertEquals(listOf(error, Result.success(Unit)), reported)

        assertEquals(64, ChannelOptions.DEFAULT_BUFFER)

        val view = View(getApplication()).apply { layout(0, 0, 1080, 100) }
        val animator = SlideInAnimator().createAnimators(view).single() as ObjectAnimator
        animator.setCurrentFraction(0f)
        // On a view 1080 px wide, the one animator lasts 400 ms and starts a full width to the
        // left.
        assertEquals(400L to -1080f, animator.duration to view.translationX)
    }

    @Test
    fun dataBinderMapperImpl() {
        val mapper = DataBinderMapperImpl()
        val root = LayoutInflater.from(getApplication()).inflate(R.layout.dialog_to_set_open, null)
        assertTrue(mapper.getDataBinder(null, root, R.layout.dialog_to_set_open) is DialogToSetOpenBindingImpl)
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, root, R.layout.layout_top) }
        val untagged = View(root.context)
        assertEquals("view must have a tag",
            assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, untagged, R.layout.activity_main) }.message)
        // An untagged view gives the tag error for activity_main but null for
        // dialog_permission_tips.
        assertNull(mapper.getDataBinder(null, untagged, R.layout.dialog_permission_tips))
        assertEquals(listOf(R.layout.dialog_to_set_open, 0), listOf("dialog_to_set_open", "nope").map { mapper.getLayoutId("layout/${it}_0") })
        assertEquals(listOf("_all", null), listOf(0, 1).map { mapper.convertBrIdToString(it) })
    }
}
