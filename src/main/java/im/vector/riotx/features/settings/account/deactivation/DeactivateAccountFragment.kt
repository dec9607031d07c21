/*
 * Turns taps into actions for the view model. Its events become field errors, a snackbar or, on
 * success, the end of the session and of the task's activities. The view model's state drives
 * password visibility, the progress bar and whether submit is enabled.
 */
package im.vector.riotx.features.settings.account.deactivation

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * Deactivates the account (settings, security): the user's password, and whether to erase what they sent.
 */
class DeactivateAccountFragment @Inject constructor(
        val deactivateAccountViewModelFactory: DeactivateAccountViewModel.Factory
) : VectorBaseFragment() {

    /**
     * MvRx builds it through the view model's companion, which reads
     * deactivateAccountViewModelFactory from this fragment, hence that field is public.
     */
    private val viewModel: DeactivateAccountViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_deactivate_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val password = view.findViewById<EditText>(R.id.deactivateAccountPassword)
        view.findViewById<View>(R.id.deactivateAccountPasswordReveal).setOnClickListener {
            viewModel.handle(DeactivateAccountAction.TogglePassword)
        }
        view.findViewById<Button>(R.id.deactivateAccountSubmit).setOnClickListener {
            // The erase choice is read at the moment of submit and is not kept in state.
            val erase = view.findViewById<CheckBox>(R.id.deactivateAccountEraseCheckbox).isChecked
            viewModel.handle(DeactivateAccountAction.DeactivateAccount(password.text.toString(), erase))
        }
        viewModel.observeViewEvents {
            when (it) {
                is DeactivateAccountViewEvents.EmptyPassword   -> password.error = getString(R.string.error_empty_field_your_password)
                is DeactivateAccountViewEvents.InvalidPassword -> password.error = getString(R.string.settings_fail_to_update_password_invalid_current_password)
                is DeactivateAccountViewEvents.OtherFailure    -> showErrorInSnackbar(it.throwable)
                is DeactivateAccountViewEvents.Done            -> {
                    // the session has ended: the app leaves its screens
                    vectorBaseActivity.getVectorComponent().activeSessionHolder().clearActiveSession()
                    // finishAffinity closes this activity and those below it in the task that
                    // share its affinity, so no screen of the ended session stays open.
                    requireActivity().finishAffinity()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        vectorBaseActivity.supportActionBar?.setTitle(R.string.settings_deactivate_my_account)
    }

    /**
     * Runs on each state change; with no view, as after onDestroyView, nothing is updated.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val view = view ?: return@withState
        // Example: passwordShown true gives TEXT plus VISIBLE_PASSWORD, so the typed text is
        // shown, while false masks it.
        view.findViewById<EditText>(R.id.deactivateAccountPassword).inputType = InputType.TYPE_CLASS_TEXT or
                if (state.passwordShown) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
        view.findViewById<ProgressBar>(R.id.deactivateAccountProgress).visibility = if (state.request is Loading) View.VISIBLE else View.GONE
        // Submit is off while a request is loading, so a second request can't start.
        view.findViewById<Button>(R.id.deactivateAccountSubmit).isEnabled = state.request !is Loading
    }
}
