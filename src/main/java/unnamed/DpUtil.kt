/*
 * Turns whole dp values into pixels through DensityUtils, so 8.dp reads as DpUtil.dp(8).
 */
package unnamed

object DpUtil {
    fun dp(dp: Int): Int = DensityUtils.dp2px(dp.toFloat())
}

val Int.dp: Int get() = DpUtil.dp(this)
