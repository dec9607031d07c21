package im.vector.matrix.android.api

/**
 * Gets the result of an asynchronous call of the library.
 */
interface MatrixCallback<in T> {

    fun onSuccess(data: T) {
        // no-op
    }

    fun onFailure(failure: Throwable) {
        // no-op
    }
}
