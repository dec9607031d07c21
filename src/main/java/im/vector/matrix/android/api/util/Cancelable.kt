package im.vector.matrix.android.api.util

/**
 * A running operation that the caller may stop.
 */
interface Cancelable {

    fun cancel() {
        // no-op
    }
}
