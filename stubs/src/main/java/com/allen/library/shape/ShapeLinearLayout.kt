// Stands in for the SuperTextView library's shape layout (com.allen.library), which is not served.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.allen.library.helper.ShapeBuilder

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    val shapeBuilder: ShapeBuilder? = ShapeBuilder()
}
