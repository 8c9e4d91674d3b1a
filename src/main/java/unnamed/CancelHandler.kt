package unnamed

/** Runs when a wait is cancelled, with the cause of the cancellation. */
abstract class CancelHandler {
    abstract operator fun invoke(cause: Throwable?)
}
