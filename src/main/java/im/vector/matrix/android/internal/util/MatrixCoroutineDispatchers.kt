/*
 * Groups the four dispatchers that TaskExecutor's toDispatcher maps each task thread onto.
 */
package im.vector.matrix.android.internal.util

import kotlinx.coroutines.CoroutineDispatcher

internal data class MatrixCoroutineDispatchers(
        val io: CoroutineDispatcher,
        val computation: CoroutineDispatcher,
        val main: CoroutineDispatcher,
        val crypto: CoroutineDispatcher
)
