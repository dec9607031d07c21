/*
 * Keeps the settings state in step with the server and the backup service. On creation it listens
 * for backup state changes and loads the current version. A version found starts a trust lookup,
 * and each lookup fills keysBackupState when the service hasn't reported one yet. When the service
 * reports ReadyToBackUp, NotTrusted or Disabled, it loads again. Delete removes the loaded version
 * and sets the state to "no backup". The listener is removed in onCleared.
 */
package im.vector.riotx.features.crypto.keysbackup.settings

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupState
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupStateListener
import im.vector.matrix.android.internal.crypto.keysbackup.model.KeysBackupVersionTrust
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction

/**
 * Init loads the version and its trust; DeleteKeyBackup deletes the loaded version.
 */
sealed class KeysBackupSettingAction : VectorViewModelAction {
    object Init : KeysBackupSettingAction()
    object DeleteKeyBackup : KeysBackupSettingAction()
}

/**
 * No one-time events; the fragment renders everything from the state.
 */
object KeysBackupSettingViewEvents : VectorViewEvents

/**
 * The key backup's settings: the backup on the server, its trust, the state of this device's backing up, and delete.
 */
class KeysBackupSettingsViewModel @AssistedInject constructor(
        @Assisted initialState: KeysBackupSettingViewState,
        session: Session
) : VectorViewModel<KeysBackupSettingViewState, KeysBackupSettingAction, KeysBackupSettingViewEvents>(initialState),
        KeysBackupStateListener {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: KeysBackupSettingViewState): KeysBackupSettingsViewModel
    }

    /**
     * Read once at construction. Properties initialize in declaration order, so it is set before
     * init below uses it.
     */
    private val keysBackupService = session.cryptoService().keysBackupService()

    /**
     * Registers before the first load, so a state change during that load is still received.
     */
    init {
        keysBackupService.addListener(this)
        handle(KeysBackupSettingAction.Init)
    }

    override fun handle(action: KeysBackupSettingAction) {
        when (action) {
            KeysBackupSettingAction.Init -> getCurrentVersion()
            KeysBackupSettingAction.DeleteKeyBackup -> deleteCurrentBackup()
        }
    }

    private fun getCurrentVersion() {
        // Resets the trust, so signatures of an earlier version aren't shown while the new one
        // loads.
        setState { copy(keysBackupVersion = Loading(), keysBackupVersionTrust = Uninitialized) }
        keysBackupService.getCurrentVersion(object : MatrixCallback<KeysVersionResult?> {
            override fun onSuccess(data: KeysVersionResult?) {
                // A state the service already reported is kept. Otherwise no backup gives
                // Disabled, and a found backup leaves it null for the trust lookup to fill; for
                // example, a fresh state with no backup on the server becomes Disabled.
                setState { copy(keysBackupVersion = Success(data), keysBackupState = keysBackupState ?: if (data == null) KeysBackupState.Disabled else null) }
                // The trust lookup runs only when a version exists.
                data?.let { getKeysBackupTrust(it) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(keysBackupVersion = Fail(failure)) }
            }
        })
    }

    /**
     * Looks up whether this device can use the given version, for the signature rows and a
     * fallback state.
     */
    private fun getKeysBackupTrust(version: KeysVersionResult) {
        setState { copy(keysBackupVersionTrust = Loading()) }
        keysBackupService.getKeysBackupTrust(version, object : MatrixCallback<KeysBackupVersionTrust> {
            override fun onSuccess(data: KeysBackupVersionTrust) {
                // With no state reported yet, a usable trust gives ReadyToBackUp and an unusable
                // one NotTrusted.
                setState {
                    copy(keysBackupVersionTrust = Success(data),
                            keysBackupState = keysBackupState ?: if (data.usable) KeysBackupState.ReadyToBackUp else KeysBackupState.NotTrusted)
                }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(keysBackupVersionTrust = Fail(failure)) }
            }
        })
    }

    /**
     * Nothing happens when no version is loaded, or when the server has none.
     */
    private fun deleteCurrentBackup() = withState { state ->
        val version = state.keysBackupVersion.invoke()?.version ?: return@withState
        // Loading makes the controller show a deleting row in place of the button.
        setState { copy(deleteBackupRequest = Loading()) }
        keysBackupService.deleteBackup(version, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // Success(null) makes the controller show "not set up", and the trust is reset
                // with the version it belonged to.
                setState { copy(deleteBackupRequest = Success(Unit), keysBackupVersion = Success(null), keysBackupVersionTrust = Uninitialized) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(deleteBackupRequest = Fail(failure)) }
            }
        })
    }

    override fun onStateChange(newState: KeysBackupState) {
        setState { copy(keysBackupState = newState) }
        // Only these settled states trigger a reload; WillBackUp and BackingUp just update the
        // status line.
        if (newState == KeysBackupState.ReadyToBackUp || newState == KeysBackupState.NotTrusted || newState == KeysBackupState.Disabled) {
            getCurrentVersion()
        }
    }

    override fun onCleared() {
        // Removes the listener before clearing, so the service no longer calls back into this view
        // model.
        keysBackupService.removeListener(this)
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<KeysBackupSettingsViewModel, KeysBackupSettingViewState> {

        override fun create(viewModelContext: ViewModelContext, state: KeysBackupSettingViewState): KeysBackupSettingsViewModel? {
            // The cast requires the view model to be requested from KeysBackupManageActivity,
            // which holds the injected factory.
            val activity: KeysBackupManageActivity = (viewModelContext as ActivityViewModelContext).activity()
            return activity.keysBackupSettingsViewModelFactory.create(state)
        }
    }
}
