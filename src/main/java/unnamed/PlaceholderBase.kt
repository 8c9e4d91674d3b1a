/*
 * An open internal subclass of BaseEntity that adds no members.
 */
package unnamed

internal open class PlaceholderBase : BaseEntity()
