/*
 * Hosts the two unlock screens and returns the view model's outcome to the caller as an activity
 * result. newIntent stores Args under MvRx's argument key, where the view model's companion finds
 * them. The view model picks the step from whether the storage key has a passphrase, and the
 * activity swaps in the matching fragment on every state change. Dismiss ends with
 * RESULT_CANCELED, and FinishSuccess ends with RESULT_OK and the encrypted bytes; the back key
 * goes through the view model instead of finishing here.
 */
package im.vector.riotx.features.crypto.quads

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.SimpleFragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import javax.inject.Inject

/**
 * Unlocks secure storage with its passphrase or its recovery key and gives back the secrets asked for, encrypted
 * with the device's key [Args.resultKeyStoreAlias], in [EXTRA_DATA_RESULT].
 */
class SharedSecureStorageActivity : SimpleFragmentActivity() {

    data class Args(
            /** The storage key to use; null for the default one. */
            val keyId: String?,
            val requestedSecrets: List<String>,
            val resultKeyStoreAlias: String
    ) : Serializable

    /**
     * Read by SharedSecureStorageViewModel's companion create(), so it must be injected before
     * viewModel is first touched in initUiAndData.
     */
    @Inject lateinit var viewModelFactory: SharedSecureStorageViewModel.Factory

    private val viewModel: SharedSecureStorageViewModel by viewModel()

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun getTitleRes() = R.string.enter_secret_storage_title

    override fun initUiAndData() {
        viewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is SharedSecureStorageViewEvent.Dismiss -> {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                        is SharedSecureStorageViewEvent.FinishSuccess -> {
                            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_DATA_RESULT, it.cypherResult))
                            finish()
                        }
                    }
                }
                .disposeOnDestroy()
        // subscribe follows later state changes; the withState call below shows the current step
        // at once.
        viewModel.subscribe(this) { state -> showStep(state) }
        withState(viewModel) { showStep(it) }
    }

    private fun showStep(state: SharedSecureStorageViewState) {
        val fragmentClass: Class<out Fragment> = when (state.step) {
            SharedSecureStorageViewState.Step.EnterPassphrase -> SharedSecuredStoragePassphraseFragment::class.java
            SharedSecureStorageViewState.Step.EnterKey -> SharedSecuredStorageKeyFragment::class.java
        }
        // Replaces the fragment only when the shown one is of another class, so state updates such
        // as an error or Loading don't recreate it and lose the typed text.
        if (supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer)?.javaClass != fragmentClass) {
            replaceFragment(R.id.simpleFragmentContainer, fragmentClass)
        }
    }

    /**
     * Back doesn't finish here: from the key step of a passphrase key it returns to the passphrase
     * step, otherwise the view model posts Dismiss.
     */
    override fun onBackPressed() {
        viewModel.handle(SharedSecureStorageAction.Back)
    }

    companion object {
        const val EXTRA_DATA_RESULT = "EXTRA_DATA_RESULT"

        fun newIntent(context: Context, keyId: String?, requestedSecrets: List<String>, resultKeyStoreAlias: String): Intent {
            return Intent(context, SharedSecureStorageActivity::class.java).apply {
                putExtra(MvRx.KEY_ARG, Args(keyId, requestedSecrets, resultKeyStoreAlias))
            }
        }
    }
}
