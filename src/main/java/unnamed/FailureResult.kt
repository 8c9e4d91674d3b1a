package unnamed

/** A result that failed with [cause]. */
class FailureResult(val cause: Throwable)
