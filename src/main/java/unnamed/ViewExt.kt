package unnamed

import android.os.SystemClock
import android.view.View

fun View.visibility() {
    visibility = View.VISIBLE
}

/** Taps within 500 ms of the last handled tap are dropped. */
fun View.clickNoRepeat(block: (View) -> Unit) = throttledClick(500L, block)

/** Taps within [ms] of the last handled tap are dropped. */
fun View.clickWithDebounce(ms: Long, block: (View) -> Unit) = throttledClick(ms, block)

/** Taps within [ms] of the last handled tap are dropped. */
fun View.setOnThrottledClickListener(ms: Long, block: (View) -> Unit) = throttledClick(ms, block)

private fun View.throttledClick(ms: Long, block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= ms) {
            last = now
            block(it)
        }
    }
}
