package unnamed

import android.animation.Animator
import android.view.View

/** Makes the animators that play on a view. */
interface ViewAnimatorFactory {
    fun createAnimators(view: View): Array<Animator>
}
