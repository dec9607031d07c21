package im.vector.matrix.android.internal.network

import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.failure.GlobalError
import im.vector.matrix.android.api.failure.MatrixError
import im.vector.matrix.android.internal.auth.registration.RegistrationFlowResponse
import im.vector.matrix.android.internal.di.MoshiProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs a Retrofit call in a coroutine: `executeRequest<T> { apiCall = api.x() }`.
 * An unsuccessful answer is thrown as a [Failure].
 */
/**
 * Runs the request. With an [eventBus], the errors that concern the whole session (a refused token, terms to accept)
 * are also posted on it as [GlobalError]s.
 */
internal suspend inline fun <DATA> executeRequest(eventBus: EventBus? = null, block: Request<DATA>.() -> Unit) =
        Request<DATA>(eventBus).apply(block).execute()

internal class Request<DATA>(private val eventBus: EventBus? = null) {

    lateinit var apiCall: Call<DATA>

    suspend fun execute(): DATA {
        val response = apiCall.awaitResponse()
        if (response.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            return response.body() ?: Unit as DATA
        }
        throw response.toFailure().also { it.toGlobalError()?.let { error -> eventBus?.post(error) } }
    }

    private fun Failure.toGlobalError(): GlobalError? {
        val error = (this as? Failure.ServerError)?.error ?: return null
        return when (error.code) {
            MatrixError.M_UNKNOWN_TOKEN       -> GlobalError.InvalidToken(error.isSoftLogout == true)
            MatrixError.M_CONSENT_NOT_GIVEN   -> error.consentUri?.let { GlobalError.ConsentNotGivenError(it) }
            else                              -> null
        }
    }

    private suspend fun Call<DATA>.awaitResponse(): Response<DATA> = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(object : Callback<DATA> {
            override fun onResponse(call: Call<DATA>, response: Response<DATA>) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<DATA>, t: Throwable) {
                continuation.resumeWithException(if (t is IOException) Failure.NetworkConnection(t) else Failure.Unknown(t))
            }
        })
    }
}

internal fun <T> Response<T>.toFailure(): Failure {
    val errorBody = errorBody()?.string() ?: return Failure.Unknown(RuntimeException("HTTP ${code()} without body"))
    val moshi = MoshiProvider.providesMoshi()
    val matrixError = runCatching { moshi.adapter(MatrixError::class.java).fromJson(errorBody) }.getOrNull()
    if (matrixError != null) {
        // A refused user-interactive auth stage comes here too: the server's error is what the caller needs
        return Failure.ServerError(matrixError, code())
    }
    if (code() == 401) {
        // A user-interactive auth step: the body holds the flows
        val flowResponse = runCatching { moshi.adapter(RegistrationFlowResponse::class.java).fromJson(errorBody) }.getOrNull()
        if (flowResponse?.flows != null) {
            return Failure.RegistrationFlowError(flowResponse)
        }
    }
    return Failure.OtherServerError(errorBody, code())
}
