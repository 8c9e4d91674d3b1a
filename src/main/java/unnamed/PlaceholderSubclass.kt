/*
 * An open internal subclass of BaseStatement that adds no members.
 */
package unnamed

internal open class PlaceholderSubclass : BaseStatement()
