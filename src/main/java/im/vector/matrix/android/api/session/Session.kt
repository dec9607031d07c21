package im.vector.matrix.android.api.session

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.failure.GlobalError
import im.vector.matrix.android.api.pushrules.PushRuleService
import im.vector.matrix.android.api.session.account.AccountService
import im.vector.matrix.android.api.session.accountdata.AccountDataService
import im.vector.matrix.android.api.session.cache.CacheService
import im.vector.matrix.android.api.session.content.ContentUploadStateTracker
import im.vector.matrix.android.api.session.content.ContentUrlResolver
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.file.FileService
import im.vector.matrix.android.api.session.group.GroupService
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilitiesService
import im.vector.matrix.android.api.session.identity.IdentityService
import im.vector.matrix.android.api.session.integrationmanager.IntegrationManagerService
import im.vector.matrix.android.api.session.profile.ProfileService
import im.vector.matrix.android.api.session.pushers.PushersService
import im.vector.matrix.android.api.session.room.RoomDirectoryService
import im.vector.matrix.android.api.session.room.RoomService
import im.vector.matrix.android.api.session.securestorage.SecureStorageService
import im.vector.matrix.android.api.session.securestorage.SharedSecretStorageService
import im.vector.matrix.android.api.session.signout.SignOutService
import im.vector.matrix.android.api.session.sync.FilterService
import im.vector.matrix.android.api.session.sync.SyncState
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.matrix.android.api.session.user.UserService
import im.vector.matrix.android.api.session.widgets.WidgetService

/**
 * A signed-in user's session on a homeserver: the entry to all that the library does for that user.
 * Build it with the Matrix instance's session manager, then [open] it before use.
 */
interface Session :
        RoomService,
        RoomDirectoryService,
        GroupService,
        UserService,
        CacheService,
        SignOutService,
        FilterService,
        TermsService,
        ProfileService,
        PushRuleService,
        PushersService,
        InitialSyncProgressService,
        HomeServerCapabilitiesService,
        SecureStorageService,
        AccountDataService,
        AccountService,
        FileService {

    /** The parameters that the session was signed in with. */
    val sessionParams: SessionParams

    /** An id of the session, unique to its user and device. */
    val sessionId: String

    /** The Matrix id of the session's user. */
    val myUserId: String
        get() = sessionParams.credentials.userId

    /** False once the homeserver has refused the access token for good. */
    val isOpenable: Boolean

    /** Opens the session's stores and starts its background jobs. */
    fun open()

    /** Starts the sync loop; [fromForeground] tells whether the app is on screen. */
    fun startSync(fromForeground: Boolean)

    /** Stops the sync loop. */
    fun stopSync()

    /** The state of the sync loop. */
    fun getSyncStateLive(): LiveData<SyncState>

    /** Stops the session's background jobs and closes its stores. */
    fun close()

    fun contentUrlResolver(): ContentUrlResolver

    fun contentUploadProgressTracker(): ContentUploadStateTracker

    fun cryptoService(): CryptoService

    fun identityService(): IdentityService

    fun integrationManagerService(): IntegrationManagerService

    fun widgetService(): WidgetService

    val sharedSecretStorageService: SharedSecretStorageService

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /**
     * Told of what concerns the whole session.
     */
    interface Listener {
        fun onGlobalError(globalError: GlobalError)
    }
}
