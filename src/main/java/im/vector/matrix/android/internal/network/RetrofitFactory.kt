/*
 * Builds one Retrofit instance for each base URL. The OkHttp client is fetched only when a call is
 * made, and both Unit and Moshi body converters are installed.
 */
package im.vector.matrix.android.internal.network

import com.squareup.moshi.Moshi
import dagger.Lazy
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Inject

internal class RetrofitFactory @Inject constructor(private val moshi: Moshi) {

    /**
     * Uses the client only when a call is made, so that it is built lazily.
     */
    fun create(okHttpClient: Lazy<OkHttpClient>, baseUrl: String): Retrofit {
        // UnitConverterFactory is added before Moshi, so Unit response types reach it first,
        // because Retrofit uses the first converter factory that accepts a type.
        return Retrofit.Builder()
                .baseUrl(baseUrl.ensureTrailingSlash())
                .callFactory(object : Call.Factory {
                    override fun newCall(request: Request): Call {
                        return okHttpClient.get().newCall(request)
                    }
                })
                .addConverterFactory(UnitConverterFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
    }
}

internal fun String.ensureTrailingSlash(): String = if (endsWith("/")) this else "$this/"
