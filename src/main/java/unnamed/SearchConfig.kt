package unnamed

/** Settings of the search screen. */
object SearchConfig {
    fun historyLimit(): Int = 10
}
