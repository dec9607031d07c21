package im.vector.matrix.android.internal.session.sync

import im.vector.matrix.android.internal.network.HttpHeaders
import im.vector.matrix.android.internal.session.sync.model.SyncResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

internal interface SyncAPI {

    /**
     * What changed since the "since" token of [params], waiting up to its "timeout" (ms) for something to change;
     * [readTimeOut] (ms) must be longer than that wait.
     */
    @GET("_matrix/client/r0/sync")
    fun sync(@QueryMap params: Map<String, String>,
             @Header(HttpHeaders.ReadTimeout) readTimeOut: Long = DEFAULT_LONG_TIMEOUT): Call<SyncResponse>

    companion object {
        const val DEFAULT_LONG_TIMEOUT = 60_000L
    }
}
