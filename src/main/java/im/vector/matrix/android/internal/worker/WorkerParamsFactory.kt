package im.vector.matrix.android.internal.worker

import androidx.work.Data
import im.vector.matrix.android.internal.di.MoshiProvider

/**
 * Writes a worker's params into its input [Data] as JSON, and reads them back.
 */
internal object WorkerParamsFactory {

    const val KEY = "WORKER_PARAMS_JSON"

    inline fun <reified T> toData(params: T): Data {
        val json = MoshiProvider.providesMoshi().adapter(T::class.java).toJson(params)
        return Data.Builder().putString(KEY, json).build()
    }

    inline fun <reified T> fromData(data: Data): T? {
        val json = data.getString(KEY) ?: return null
        return MoshiProvider.providesMoshi().adapter(T::class.java).fromJson(json)
    }
}
