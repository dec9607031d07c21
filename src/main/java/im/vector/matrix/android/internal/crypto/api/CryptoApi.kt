/*
 * Declares the Retrofit endpoints of the Matrix client-server API that the crypto code uses: key
 * upload, query and claim, to-device messages, key changes between sync tokens, cross-signing keys
 * and signatures, and device management. Each method returns a Retrofit Call, which does nothing
 * until the caller executes or enqueues it.
 */
package im.vector.matrix.android.internal.crypto.api

import im.vector.matrix.android.internal.crypto.model.rest.DeleteDeviceParams
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.matrix.android.internal.crypto.model.rest.DevicesListResponse
import im.vector.matrix.android.internal.crypto.model.rest.KeyChangesResponse
import im.vector.matrix.android.internal.crypto.model.rest.KeysClaimBody
import im.vector.matrix.android.internal.crypto.model.rest.KeysClaimResponse
import im.vector.matrix.android.internal.crypto.model.rest.KeysQueryBody
import im.vector.matrix.android.internal.crypto.model.rest.KeysQueryResponse
import im.vector.matrix.android.internal.crypto.model.rest.KeysUploadBody
import im.vector.matrix.android.internal.crypto.model.rest.KeysUploadResponse
import im.vector.matrix.android.internal.crypto.model.rest.SendToDeviceBody
import im.vector.matrix.android.internal.crypto.model.rest.SignatureUploadResponse
import im.vector.matrix.android.internal.crypto.model.rest.UpdateDeviceInfoBody
import im.vector.matrix.android.internal.crypto.model.rest.UploadSigningKeysBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CryptoApi {

    /** Publishes this device's identity keys and one-time keys. */
    @POST("_matrix/client/r0/keys/upload")
    fun uploadKeys(@Body body: KeysUploadBody): Call<KeysUploadResponse>

    /**
     * Fetches the device and identity keys of the users named in the body.
     */
    @POST("_matrix/client/r0/keys/query")
    fun downloadKeysForUsers(@Body params: KeysQueryBody): Call<KeysQueryResponse>

    /**
     * Claims one-time keys of the given devices, needed to open new olm sessions with them.
     */
    @POST("_matrix/client/r0/keys/claim")
    fun claimOneTimeKeysForUsersDevices(@Body body: KeysClaimBody): Call<KeysClaimResponse>

    /**
     * The server treats a repeated txnId as a retry of the same request. It must therefore be
     * unique per message and reused when the same message is resent.
     */
    @PUT("_matrix/client/r0/sendToDevice/{eventType}/{txnId}")
    fun sendToDevice(@Path("eventType") eventType: String,
                     @Path("txnId") transactionId: String,
                     @Body body: SendToDeviceBody): Call<Unit>

    /**
     * Lists the users whose device keys changed between the two sync tokens.
     */
    @GET("_matrix/client/r0/keys/changes")
    fun getKeyChanges(@Query("from") oldToken: String, @Query("to") newToken: String): Call<KeyChangesResponse>

    /** Publishes this user's cross-signing keys (master, self-signing, user-signing), behind user-interactive auth. */
    @POST("_matrix/client/unstable/keys/device_signing/upload")
    fun uploadSigningKeys(@Body params: UploadSigningKeysBody): Call<KeysQueryResponse>

    /** Publishes signatures of devices and keys: by user id, then device id or public key, the signed object. */
    @POST("_matrix/client/unstable/keys/signatures/upload")
    fun uploadSignatures(@Body params: Map<String, @JvmSuppressWildcards Any>?): Call<SignatureUploadResponse>

    /**
     * Lists all devices of the current user.
     */
    @GET("_matrix/client/r0/devices")
    fun getDevices(): Call<DevicesListResponse>

    /**
     * Fetches a single device of the current user by id.
     */
    @GET("_matrix/client/r0/devices/{deviceId}")
    fun getDeviceInfo(@Path("deviceId") deviceId: String): Call<DeviceInfo>

    @PUT("_matrix/client/r0/devices/{device_id}")
    fun updateDeviceInfo(@Path("device_id") deviceId: String, @Body params: UpdateDeviceInfoBody): Call<Unit>

    /** Deletes a device of the user; the server answers 401 with the user-interactive auth flows until [params] carries the auth. */
    @HTTP(path = "_matrix/client/r0/devices/{device_id}", method = "DELETE", hasBody = true)
    fun deleteDevice(@Path("device_id") deviceId: String, @Body params: DeleteDeviceParams): Call<Unit>
}
