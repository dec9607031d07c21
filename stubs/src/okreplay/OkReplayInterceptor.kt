// Stand-in for okreplay's OkReplayInterceptor (records/replays HTTP for tests): no registry serves it.
// Nothing records here, so every call passes through unchanged.
package okreplay

import okhttp3.Interceptor
import okhttp3.Response

class OkReplayInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
