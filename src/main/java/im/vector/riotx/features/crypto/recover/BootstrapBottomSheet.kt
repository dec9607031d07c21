/*
 * Shows one child fragment per BootstrapStep, picked again on every state change, and closes when
 * the view model posts Dismiss. The view model is scoped to this sheet and built through the
 * injected factory. show() passes Args under MvRx's argument key and makes the sheet
 * non-cancelable, so it closes only through Dismiss or dismiss().
 */
package im.vector.riotx.features.crypto.recover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import javax.inject.Inject

/**
 * Sets up cross-signing and secure storage (or cross-signing only), one step at a time.
 */
class BootstrapBottomSheet : VectorBaseBottomSheetDialogFragment() {

    data class Args(val initCrossSigningOnly: Boolean = false) : Serializable

    /**
     * Set in injectWith; it must be there before the view model is first used.
     */
    @Inject lateinit var bootstrapViewModelFactory: BootstrapSharedViewModel.Factory

    private val viewModel by fragmentViewModel(BootstrapSharedViewModel::class)

    /**
     * Kept so the subscription can be disposed in onDestroyView and isn't left running past the
     * view.
     */
    private var viewEventsDisposable: Disposable? = null

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_bootstrap, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewEventsDisposable = viewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is BootstrapViewEvents.Dismiss -> dismiss()
                    }
                }
    }

    override fun onDestroyView() {
        viewEventsDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * The when has no else branch, so each step needs its own title and fragment row here.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val (titleRes, fragmentClass) = when (state.step) {
            is BootstrapStep.GetBackupSecretForMigration -> R.string.bootstrap_migration_enter_backup_secret to BootstrapMigrateBackupFragment::class.java
            is BootstrapStep.SetupPassphrase -> R.string.set_a_security_phrase_title to BootstrapEnterPassphraseFragment::class.java
            is BootstrapStep.ConfirmPassphrase -> R.string.confirm_recovery_passphrase to BootstrapConfirmPassphraseFragment::class.java
            is BootstrapStep.AccountPassword -> R.string.account_password to BootstrapAccountPasswordFragment::class.java
            is BootstrapStep.Initializing -> R.string.bootstrap_loading_title to BootstrapWaitingFragment::class.java
            is BootstrapStep.SaveRecoveryKey -> R.string.keys_backup_setup_step3_please_make_copy to BootstrapSaveRecoveryKeyFragment::class.java
            is BootstrapStep.DoneSuccess -> R.string.bootstrap_finish_title to BootstrapConclusionFragment::class.java
        }
        // The title is skipped when the view isn't there yet.
        view?.findViewById<TextView>(R.id.bootstrapTitleText)?.setText(titleRes)
        showFragment(fragmentClass)
    }

    private fun showFragment(fragmentClass: Class<out Fragment>) {
        // Leaves a fragment of the same class in place, so state changes within a step don't
        // rebuild it.
        if (childFragmentManager.findFragmentById(R.id.bottomSheetFragmentContainer)?.javaClass == fragmentClass) return
        // Created by class name through the child manager's fragmentFactory rather than a
        // constructor call, since fragments such as BootstrapAccountPasswordFragment take
        // constructor parameters.
        val fragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, fragmentClass.name)
        childFragmentManager.beginTransaction()
                .replace(R.id.bottomSheetFragmentContainer, fragment)
                .commitAllowingStateLoss()
    }

    companion object {
        fun show(fragmentManager: androidx.fragment.app.FragmentManager, initCrossSigningOnly: Boolean) {
            BootstrapBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(MvRx.KEY_ARG, Args(initCrossSigningOnly)) }
                // Tapping outside or pressing back doesn't close the sheet.
                isCancelable = false
            }.show(fragmentManager, "BootstrapBottomSheet")
        }
    }
}
