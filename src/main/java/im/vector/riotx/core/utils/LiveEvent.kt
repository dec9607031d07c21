package im.vector.riotx.core.utils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A value that a LiveData hands on once: the first observer to ask for it gets it, later ones get null.
 */
class LiveEvent<out T>(private val content: T) {

    private val handled = AtomicBoolean(false)

    fun getContentIfNotHandled(): T? = if (handled.compareAndSet(false, true)) content else null
}
