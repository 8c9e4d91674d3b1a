package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Builds styled text: `span { text("a"); span("b") { textColor(c); onClick { } } }.build()`.
 */
class SpanBuilder {
    internal val out = SpannableStringBuilder()

    fun build(): CharSequence = SpannableString(out)
}

/** Style of one piece added with [span]. */
class SpanStyle {
    internal var color: Int? = null
    internal var click: (() -> Unit)? = null

    fun textColor(color: Int) {
        this.color = color
    }

    fun onClick(block: () -> Unit) {
        click = block
    }
}

fun span(block: SpanBuilder.() -> Unit): SpanBuilder = SpanBuilder().apply(block)

/** Appends plain text. */
fun SpanBuilder.text(s: CharSequence) {
    out.append(s)
}

/** Appends [s] with the color and click action set in [style]. */
fun SpanBuilder.span(s: CharSequence, style: SpanStyle.() -> Unit) {
    val st = SpanStyle().apply(style)
    val start = out.length
    out.append(s)
    val end = out.length
    st.color?.let { out.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    st.click?.let { action ->
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) = action()
        }
        out.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
