package unnamed

/** The sending side of a channel. */
interface ChannelSender<E>
