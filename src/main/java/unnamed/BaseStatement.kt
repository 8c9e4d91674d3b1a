package unnamed

/** Base of the statement classes. */
open class BaseStatement
