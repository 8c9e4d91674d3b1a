// Stands in for the SuperTextView library's shape builder (com.allen.library), which is not served.
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    private var solidColor = 0

    fun solidColor(color: Int): ShapeBuilder {
        solidColor = color
        return this
    }

    /** Sets a solid background with rounded corners (20dp) on [view]. */
    fun applyTo(view: View) {
        val drawable = GradientDrawable()
        drawable.setColor(solidColor)
        drawable.cornerRadius = 20 * view.resources.displayMetrics.density
        view.background = drawable
    }
}
