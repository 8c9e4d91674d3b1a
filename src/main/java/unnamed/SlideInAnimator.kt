/*
 * Builds a single animator that slides a view in from the left.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * The Class SlideInAnimator. Does a slide in motion from the left
 */
class SlideInAnimator : ViewAnimatorFactory {

    override fun createAnimators(view: View): Array<Animator> {
        // Starts one root-view width to the left: a 1080-pixel root gives -1080, so a view at the
        // left edge begins off screen.
        val left = -view.rootView.width.toFloat()
        val animator = ObjectAnimator.ofFloat(view, "translationX", left, 0.0f)
        animator.duration =  400L
        // A factor of 1.8 makes the slow-down stronger than the default of 1.0 over the 400 ms.
        animator.interpolator = DecelerateInterpolator(1.8f);
        return arrayOf(animator)
    }
}
