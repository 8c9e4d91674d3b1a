package unnamed

import android.animation.Animator
import android.view.View

/** Base of the static helper holders. */
open class BaseUtils

/** Base of the entity classes. */
open class BaseEntity

/** Base of the statement classes. */
open class BaseStatement

object MathUtils {
    fun max(a: Int, b: Int): Int = if (a >= b) a else b
}

/** Something that can be called with any arguments. */
interface CallableBase<V> {
    fun call(vararg args: Any?): Any?

    interface CallableCallback<V> {
        fun call(vararg args: Any?): Any?
    }
}

/** Makes the animators that play on a view. */
interface ViewAnimatorFactory {
    fun createAnimators(view: View): Array<Animator>
}
