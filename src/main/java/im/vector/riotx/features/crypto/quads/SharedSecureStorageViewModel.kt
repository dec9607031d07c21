/*
 * Holds the logic behind the unlock screens. Actions from the fragments and the activity reach
 * handle, which switches step, derives a storage key from the passphrase or the recovery key, or
 * posts Dismiss. A derived key goes to readSecrets, which fetches each requested secret in turn,
 * packs them with securelyStoreObject and posts FinishSuccess with the bytes. Errors become a Fail
 * in checkingSSSSAction whose message is the text the fragments show. keyId is fixed at
 * construction and falls back to the default key.
 */
package im.vector.riotx.features.crypto.quads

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
import im.vector.matrix.android.api.session.securestorage.SsssKeySpec
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.core.resources.StringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

sealed class SharedSecureStorageAction : VectorViewModelAction {
    data class SubmitPassphrase(val passphrase: String) : SharedSecureStorageAction()
    data class SubmitKey(val recoveryKey: String) : SharedSecureStorageAction()
    /**
     * UseKey and Back only change the step or dismiss; Cancel dismisses whatever the step.
     */
    object UseKey : SharedSecureStorageAction()
    object Back : SharedSecureStorageAction()
    object Cancel : SharedSecureStorageAction()
}

sealed class SharedSecureStorageViewEvent : VectorViewEvents {
    object Dismiss : SharedSecureStorageViewEvent()
    /** The requested secrets, by name, kept with the device's key [SharedSecureStorageActivity.Args.resultKeyStoreAlias]. */
    class FinishSuccess(val cypherResult: ByteArray) : SharedSecureStorageViewEvent()
}

/**
 * Opens the secrets of [SharedSecureStorageActivity.Args.requestedSecrets] with the storage key given by its passphrase
 * or its recovery key; a key that doesn't open them is refused.
 */
class SharedSecureStorageViewModel @AssistedInject constructor(
        @Assisted initialState: SharedSecureStorageViewState,
        @Assisted val args: SharedSecureStorageActivity.Args,
        private val stringProvider: StringProvider,
        private val session: Session
) : VectorViewModel<SharedSecureStorageViewState, SharedSecureStorageAction, SharedSecureStorageViewEvent>(initialState) {

    /**
     * initialState and args are supplied per screen by the companion's create(); stringProvider
     * and session come from injection.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: SharedSecureStorageViewState, args: SharedSecureStorageActivity.Args): SharedSecureStorageViewModel
    }

    private val storage = session.sharedSecretStorageService

    /**
     * Runs on the main thread under a SupervisorJob and is cancelled in onCleared, so a passphrase
     * derivation still running when the screen goes away is dropped.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Null when no key id is passed and the storage has no default; then hasPassphrase is false,
     * and submitting a passphrase fails at once.
     */
    private val keyId: String? = args.keyId ?: storage.getDefaultKeyId()

    init {
        // True only when the key exists and has passphrase info; it picks the first step and later
        // decides whether Back from the key step returns to the passphrase step.
        val hasPassphrase = keyId?.let { storage.getKey(it) }?.passphrase != null
        setState { copy(hasPassphrase = hasPassphrase, step = if (hasPassphrase) SharedSecureStorageViewState.Step.EnterPassphrase else SharedSecureStorageViewState.Step.EnterKey) }
    }

    override fun handle(action: SharedSecureStorageAction) = withState { state ->
        when (action) {
            is SharedSecureStorageAction.SubmitPassphrase -> {
                // The key is read again here; without a salt the passphrase can't be turned into a
                // key, and the error shown is bootstrap_invalid_recovery_key.
                val passphrase = keyId?.let { storage.getKey(it) }?.passphrase
                val salt = passphrase?.salt
                if (salt == null) {
                    fail(R.string.bootstrap_invalid_recovery_key)
                } else {
                    // Set before launching so the screen shows progress while the key is derived;
                    // readSecrets sets Loading again.
                    setState { copy(checkingSSSSAction = Loading()) }
                    // Deriving the key takes a while
                    scope.launch {
                        // The derivation runs on Dispatchers.Default, and its result comes back to
                        // the Main scope, so readSecrets and setState run on the main thread.
                        val keySpec = withContext(Dispatchers.Default) { SsssKeySpec.fromPassphrase(action.passphrase, salt, passphrase.iterations) }
                        readSecrets(keySpec, R.string.bootstrap_invalid_passphrase)
                    }
                }
            }
            is SharedSecureStorageAction.SubmitKey -> {
                // trim drops spaces or line breaks around a pasted key; a text that gives no key
                // spec fails without asking the storage.
                val keySpec = SsssKeySpec.fromRecoveryKey(action.recoveryKey.trim())
                if (keySpec == null) fail(R.string.bootstrap_invalid_recovery_key) else readSecrets(keySpec, R.string.bootstrap_invalid_recovery_key)
            }
            is SharedSecureStorageAction.UseKey -> setState { copy(step = SharedSecureStorageViewState.Step.EnterKey, checkingSSSSAction = Uninitialized) }
            is SharedSecureStorageAction.Back -> {
                // EnterKey with hasPassphrase goes back to EnterPassphrase and clears the error;
                // EnterKey without a passphrase, or EnterPassphrase, posts Dismiss.
                if (state.step == SharedSecureStorageViewState.Step.EnterKey && state.hasPassphrase) {
                    setState { copy(step = SharedSecureStorageViewState.Step.EnterPassphrase, checkingSSSSAction = Uninitialized) }
                } else {
                    _viewEvents.post(SharedSecureStorageViewEvent.Dismiss)
                }
            }
            is SharedSecureStorageAction.Cancel -> _viewEvents.post(SharedSecureStorageViewEvent.Dismiss)
        }
    }

    /**
     * The localized text is carried as the exception message, which the fragments show as
     * error.message.
     */
    private fun fail(messageRes: Int) {
        setState { copy(checkingSSSSAction = Fail(IllegalArgumentException(stringProvider.getString(messageRes)))) }
    }

    /** Reads the requested secrets one after the other; the first one that [keySpec] doesn't open fails with [wrongKeyRes]. */
    private fun readSecrets(keySpec: SsssKeySpec, wrongKeyRes: Int) {
        setState { copy(checkingSSSSAction = Loading()) }
        val secrets = HashMap<String, String>()
        // Walks the list through callbacks rather than a loop: for ["a", "b"] it fetches "a", then
        // calls itself with ["b"], then with [], which writes the result.
        fun next(remaining: List<String>) {
            val name = remaining.firstOrNull()
            // Also reached on the first call when requestedSecrets is empty; the result then holds
            // an empty map.
            if (name == null) {
                val output = ByteArrayOutputStream()
                session.securelyStoreObject(secrets, args.resultKeyStoreAlias, output)
                setState { copy(checkingSSSSAction = Success(Unit)) }
                _viewEvents.post(SharedSecureStorageViewEvent.FinishSuccess(output.toByteArray()))
                return
            }
            // On a failure the walk stops; secrets not yet fetched are skipped and the ones
            // already collected are dropped with the map.
            storage.getSecret(name, keyId, keySpec, object : MatrixCallback<String> {
                override fun onSuccess(data: String) {
                    secrets[name] = data
                    next(remaining.drop(1))
                }

                // Every failure from getSecret, whatever its cause, is shown as wrongKeyRes.
                override fun onFailure(failure: Throwable) = fail(wrongKeyRes)
            })
        }
        next(args.requestedSecrets)
    }

    /**
     * Cancels any running derivation before the view model is torn down.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    companion object : MvRxViewModelFactory<SharedSecureStorageViewModel, SharedSecureStorageViewState> {

        /**
         * Assumes an activity-scoped context whose activity is SharedSecureStorageActivity; args()
         * returns the Args that newIntent put under MvRx.KEY_ARG.
         */
        override fun create(viewModelContext: ViewModelContext, state: SharedSecureStorageViewState): SharedSecureStorageViewModel? {
            val activity: SharedSecureStorageActivity = (viewModelContext as ActivityViewModelContext).activity()
            return activity.viewModelFactory.create(state, viewModelContext.args())
        }
    }
}
