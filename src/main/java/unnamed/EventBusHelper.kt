package unnamed

import org.greenrobot.eventbus.EventBus

/** EventBus finds subscriber methods by its own annotation, which this name stands for. */
typealias Subscribe = org.greenrobot.eventbus.Subscribe

object EventBusHelper {
    fun getBus(): EventBus = EventBus.getDefault()
}
