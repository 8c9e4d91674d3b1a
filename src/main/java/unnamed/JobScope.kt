package unnamed

/** Where the jobs started in it report the exceptions they handle. */
class JobScope(private val onException: (Throwable) -> Unit) {
    fun reportException(cause: Throwable) = onException(cause)
}
