package im.vector.matrix.android.api.util

/**
 * A value that may be absent, for LiveData and Rx streams that can't carry a null.
 */
data class Optional<T : Any> constructor(private val value: T?) {

    fun get(): T = value!!

    fun getOrNull(): T? = value

    fun hasValue(): Boolean = value != null

    companion object {
        fun <T : Any> from(value: T?): Optional<T> = Optional(value)

        fun <T : Any> empty(): Optional<T> = Optional(null)
    }
}

fun <T : Any> T?.toOptional() = Optional(this)
