package unnamed

/** Base of the entity classes. */
open class BaseEntity
