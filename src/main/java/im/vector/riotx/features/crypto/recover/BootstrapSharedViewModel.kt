/*
 * Holds the whole set-up as one state. The step fragments send actions; handle turns each action
 * into a new step or starts work in a coroutine scope owned here. Set-up runs
 * BootstrapCrossSigningTask, then BackupToQuadSMigrationTask when a backup secret was kept, then
 * shows the recovery key. A failure either asks for the account password or returns to the
 * passphrase step with the error. With initCrossSigningOnly, only cross-signing is initialized.
 */
package im.vector.riotx.features.crypto.recover

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersionResult
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.login.ReAuthHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Sets up cross-signing and secure storage, shared by the steps of [BootstrapBottomSheet]: an existing key backup's
 * secret first (to move it into secure storage), a passphrase typed twice (or none), the account's password when the
 * server asks for it, then the recovery key for the user to save.
 */
class BootstrapSharedViewModel @AssistedInject constructor(
        @Assisted initialState: BootstrapViewState,
        @Assisted val args: BootstrapBottomSheet.Args,
        private val stringProvider: StringProvider,
        private val session: Session,
        private val bootstrapTask: BootstrapCrossSigningTask,
        private val migrationTask: BackupToQuadSMigrationTask,
        private val reAuthHelper: ReAuthHelper
) : VectorViewModel<BootstrapViewState, BootstrapActions, BootstrapViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: BootstrapViewState, args: BootstrapBottomSheet.Args): BootstrapSharedViewModel
    }

    /**
     * Uses the Main dispatcher, so state updates from the tasks run on the main thread.
     * SupervisorJob keeps one failed launch from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // With cross-signing only, initialization starts at once and the passphrase steps are
        // skipped.
        if (args.initCrossSigningOnly) {
            initializeCrossSigningOnly(null)
        } else {
            // An existing key backup is moved into secure storage: its secret is asked first
            session.cryptoService().keysBackupService().getCurrentVersion(object : MatrixCallback<KeysVersionResult?> {
                // A null version means there is no backup, so the sheet stays at SetupPassphrase.
                override fun onSuccess(data: KeysVersionResult?) {
                    if (data != null) {
                        // The step moves only if it is still SetupPassphrase, so a late answer
                        // does not pull the user back from a later step.
                        setState { if (step == BootstrapStep.SetupPassphrase) copy(step = BootstrapStep.GetBackupSecretForMigration) else this }
                    }
                }
            })
        }
    }

    override fun handle(action: BootstrapActions) = withState { state ->
        when (action) {
            is BootstrapActions.GoToConfirmPassphrase -> setState {
                copy(passphrase = action.passphrase, step = BootstrapStep.ConfirmPassphrase, error = null)
            }
            is BootstrapActions.DoInitialize -> {
                // Compares against the passphrase kept by GoToConfirmPassphrase. For example, kept
                // "abc" and typed "abd" sets the mismatch error and stays on ConfirmPassphrase.
                if (action.passphraseRepeat != state.passphrase) {
                    setState { copy(error = stringProvider.getString(R.string.passphrase_passphrase_does_not_match)) }
                } else {
                    startInitialize(state.passphrase, null)
                }
            }
            is BootstrapActions.DoInitializeGeneratedKey -> {
                // Drops any passphrase from a step the user backed out of, so a later ReAuth also
                // retries with a random key.
                setState { copy(passphrase = null) }
                startInitialize(null, null)
            }
            is BootstrapActions.ReAuth -> {
                val auth = UserPasswordAuth(user = session.myUserId, password = action.password)
                // The password typed in AccountPassword retries whichever work asked for it, with
                // the passphrase still taken from state.
                if (args.initCrossSigningOnly) initializeCrossSigningOnly(auth) else startInitialize(state.passphrase, auth)
            }
            is BootstrapActions.DoMigrateWithRecoveryKey -> setState {
                copy(migrationRecoveryKey = action.recoveryKey, step = BootstrapStep.SetupPassphrase)
            }
            is BootstrapActions.DoMigrateWithPassphrase -> setState {
                copy(migrationPassphrase = action.passphrase, step = BootstrapStep.SetupPassphrase)
            }
            is BootstrapActions.GoBack -> when (state.step) {
                is BootstrapStep.ConfirmPassphrase,
                is BootstrapStep.AccountPassword -> setState { copy(step = BootstrapStep.SetupPassphrase, error = null) }
                else -> Unit
            }
            is BootstrapActions.RecoveryKeySaved -> setState { copy(step = BootstrapStep.DoneSuccess) }
            is BootstrapActions.Completed -> _viewEvents.post(BootstrapViewEvents.Dismiss)
        }
    }

    /**
     * withState captures the state before launching, so the migration secrets are read from that
     * snapshot.
     */
    private fun startInitialize(passphrase: String?, auth: UserPasswordAuth?) = withState { state ->
        setState { copy(step = BootstrapStep.Initializing, error = null) }
        scope.launch {
            try {
                // An explicit auth from ReAuth wins. Otherwise the password remembered by
                // ReAuthHelper is used, or null when there is none.
                val params = BootstrapCrossSigningTask.Params(
                        userPasswordAuth = auth ?: rememberedAuth(),
                        progressListener = { text -> setState { copy(waitingText = text) } },
                        passphrase = passphrase
                )
                val creationInfo = bootstrapTask.execute(params)
                setState { copy(recoveryKeyCreationInfo = creationInfo) }
                // Migration runs only when GetBackupSecretForMigration gave a secret, and it needs
                // the new recovery key from creationInfo.
                if (state.migrationRecoveryKey != null || state.migrationPassphrase != null) {
                    val result = migrationTask.execute(BackupToQuadSMigrationTask.Params(state.migrationPassphrase, state.migrationRecoveryKey,
                            creationInfo.recoveryKey, { text -> setState { copy(waitingText = text) } }))
                    if (result is BackupToQuadSMigrationTask.Result.Failure) {
                        // A migration failure is only shown as an error. The step still moves on,
                        // so the user sees the recovery key of the storage key already made.
                        setState { copy(error = result.error ?: stringProvider.getString(R.string.bootstrap_migration_backup_recovery_key_error)) }
                    }
                }
                setState { copy(step = BootstrapStep.SaveRecoveryKey(false)) }
            } catch (failure: Throwable) {
                onInitializeFailure(failure, auth)
            }
        }
    }

    /**
     * Uses the same failure handling as startInitialize, but no storage key is made, so success
     * goes straight to DoneSuccess.
     */
    private fun initializeCrossSigningOnly(auth: UserPasswordAuth?) {
        setState { copy(step = BootstrapStep.Initializing, error = null) }
        scope.launch {
            try {
                awaitCallback<Unit> { session.cryptoService().crossSigningService().initializeCrossSigning(auth ?: rememberedAuth(), it) }
                setState { copy(step = BootstrapStep.DoneSuccess) }
            } catch (failure: Throwable) {
                onInitializeFailure(failure, auth)
            }
        }
    }

    private fun rememberedAuth() = reAuthHelper.rememberedAuth()?.let { UserPasswordAuth(user = session.myUserId, password = it) }

    private fun onInitializeFailure(failure: Throwable, auth: UserPasswordAuth?) {
        // A registration flow error or an HTTP 401 means the server wants authentication, so the
        // password step is shown.
        val needsPassword = failure is Failure.RegistrationFlowError || (failure is Failure.ServerError && failure.httpCode == 401)
        if (needsPassword) {
            // auth holds only a password typed in AccountPassword. The invalid-login message
            // therefore appears only when that password failed; a failing remembered password asks
            // again with no message.
            val message = if (auth == null) null else stringProvider.getString(R.string.auth_invalid_login_param)
            setState { copy(step = BootstrapStep.AccountPassword(message)) }
        } else {
            // Other failures return to SetupPassphrase with the failure's message, and the
            // migration secrets are kept for the next try.
            setState { copy(step = BootstrapStep.SetupPassphrase, error = failure.localizedMessage) }
        }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<BootstrapSharedViewModel, BootstrapViewState> {

        override fun create(viewModelContext: ViewModelContext, state: BootstrapViewState): BootstrapSharedViewModel? {
            // The factory comes from BootstrapBottomSheet, so the cast requires this view model to
            // be created inside a fragment.
            val fragment: BootstrapBottomSheet = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.bootstrapViewModelFactory.create(state, viewModelContext.args())
        }
    }
}
