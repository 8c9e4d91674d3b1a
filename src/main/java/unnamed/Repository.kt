package unnamed

/** Type bound of BaseViewModel. */
open class Repository<T>
