package unnamed

object MathUtils {
    fun max(a: Int, b: Int): Int = if (a >= b) a else b
}
