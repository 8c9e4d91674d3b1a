package unnamed

/** A successful result together with the block to run if the waiter is cancelled. */
data class CompletedValue(val result: Any?, val onCancellation: (cause: Throwable) -> Unit)
