package unnamed

/** Base of the static helper holders. */
open class BaseUtils
