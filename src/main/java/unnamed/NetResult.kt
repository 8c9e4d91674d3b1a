package unnamed

/**
 * Outcome of a server call: the data of a code-0 answer, or the message to show the user.
 */
sealed class NetResult<out T> {
    class Success<T>(val data: T) : NetResult<T>()
    class Failure(val msg: String) : NetResult<Nothing>()
}
