package unnamed

/** Records login steps in the log. */
class LoginTracker {
    fun track(key: String) {
        AppLogger.log("LoginTracker", key)
    }
}
