package unnamed

/** The receiving side of a channel. */
interface ChannelReceiver<E>
