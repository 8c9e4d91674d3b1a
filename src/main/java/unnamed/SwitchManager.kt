package unnamed

/** Remembers, per permission, that the system has been asked for it. */
object SwitchManager {
    private const val KEY_PREFIX = "permission_requested_"

    /** True until a request for [permission] is recorded. */
    fun shouldRequest(permission: String): Boolean =
        !(PreferenceStore.get(KEY_PREFIX + permission, false) as Boolean)

    fun recordRequest(permission: String) {
        PreferenceStore.put(KEY_PREFIX + permission, true)
    }
}
