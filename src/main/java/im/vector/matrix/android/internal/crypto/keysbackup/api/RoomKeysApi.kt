/*
 * Declares the Retrofit endpoints of the server-side key backup, all under one room_keys prefix.
 * The version calls create, read, update and delete a backup version. The keys calls store, read
 * or delete backed-up sessions at three scopes: one session, one room, or all rooms. Every keys
 * call takes the backup version as a query parameter, so a version id must first come from
 * createKeysBackupVersion or a get. Each method only builds a Retrofit Call, and the tasks execute
 * it.
 */
package im.vector.matrix.android.internal.crypto.keysbackup.api

import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.BackupKeysResult
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.CreateKeysBackupVersionBody
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeyBackupData
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysBackupData
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersion
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.RoomKeysBackupData
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.UpdateKeysBackupVersionBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Shared prefix of every endpoint below. It is relative, so Retrofit resolves it against the base
 * URL the interface is built with.
 */
private const val PATH = "_matrix/client/unstable/room_keys"

/** The server-side backup of megolm keys. */
internal interface RoomKeysApi {

    /**
     * The answer carries only the version string the server assigned. Later keys calls send that
     * string as their version query.
     */
    @POST("$PATH/version")
    fun createKeysBackupVersion(@Body createKeysBackupVersionBody: CreateKeysBackupVersionBody): Call<KeysVersion>

    /** The current backup version. */
    @GET("$PATH/version")
    fun getKeysBackupLastVersion(): Call<KeysVersionResult>

    /**
     * Same result type as the current-version call, but for one named version.
     */
    @GET("$PATH/version/{version}")
    fun getKeysBackupVersion(@Path("version") version: String): Call<KeysVersionResult>

    /** Updates the auth data of a backup version. */
    @PUT("$PATH/version/{version}")
    fun updateKeysBackupVersion(@Path("version") version: String,
                                @Body keysBackupVersionBody: UpdateKeysBackupVersionBody): Call<Unit>

    /**
     * Removes the whole version by id, not just its keys.
     */
    @DELETE("$PATH/version/{version}")
    fun deleteBackup(@Path("version") version: String): Call<Unit>

    /**
     * Stores one session's key. The result carries the backup's new etag and key count.
     */
    @PUT("$PATH/keys/{roomId}/{sessionId}")
    fun storeRoomSessionData(@Path("roomId") roomId: String,
                             @Path("sessionId") sessionId: String,
                             @Query("version") version: String,
                             @Body keyBackupData: KeyBackupData): Call<BackupKeysResult>

    /**
     * Stores many sessions of one room at once; the body maps session id to key.
     */
    @PUT("$PATH/keys/{roomId}")
    fun storeRoomSessionsData(@Path("roomId") roomId: String,
                              @Query("version") version: String,
                              @Body roomKeysBackupData: RoomKeysBackupData): Call<BackupKeysResult>

    /**
     * Widest store scope: the body maps room id to that room's sessions.
     */
    @PUT("$PATH/keys")
    fun storeSessionsData(@Query("version") version: String,
                          @Body keysBackupData: KeysBackupData): Call<BackupKeysResult>

    /**
     * Reads back a single session's key from the given version.
     */
    @GET("$PATH/keys/{roomId}/{sessionId}")
    fun getRoomSessionData(@Path("roomId") roomId: String,
                           @Path("sessionId") sessionId: String,
                           @Query("version") version: String): Call<KeyBackupData>

    /**
     * Reads every backed-up session of one room.
     */
    @GET("$PATH/keys/{roomId}")
    fun getRoomSessionsData(@Path("roomId") roomId: String,
                            @Query("version") version: String): Call<RoomKeysBackupData>

    /**
     * Reads all rooms' sessions of the version in one answer.
     */
    @GET("$PATH/keys")
    fun getSessionsData(@Query("version") version: String): Call<KeysBackupData>

    /**
     * Narrowest delete: one session of one room.
     */
    @DELETE("$PATH/keys/{roomId}/{sessionId}")
    fun deleteRoomSessionData(@Path("roomId") roomId: String,
                              @Path("sessionId") sessionId: String,
                              @Query("version") version: String): Call<Unit>

    /**
     * Deletes all sessions of one room.
     */
    @DELETE("$PATH/keys/{roomId}")
    fun deleteRoomSessionsData(@Path("roomId") roomId: String,
                               @Query("version") version: String): Call<Unit>

    /**
     * Deletes the keys of every room, through the keys path rather than the version path used by
     * deleteBackup.
     */
    @DELETE("$PATH/keys")
    fun deleteSessionsData(@Query("version") version: String): Call<Unit>
}
