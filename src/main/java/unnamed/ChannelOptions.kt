/*
 * Joins the sender and receiver interfaces into one channel type, and keeps a shared default
 * buffer size read from a system property.
 */
package unnamed

/**
 * 同时具备发送端和接收端能力的通道接口
 */
interface ChannelOptions<E> : ChannelSender<E>, ChannelReceiver<E> {

    companion object ChannelDefaults {
        val DEFAULT_BUFFER = SystemProperties.getIntProperty(
            "kotlinx.coroutines.channels.defaultBuffer",
            64,
            1,
            Int.MAX_VALUE - 1
        )
    }
}
