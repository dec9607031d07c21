/*
 * Shows the soft-logout screen from the activity-scoped view model's state and turns user input
 * into actions on it. The Epoxy list is drawn by SoftLogoutController, which reports password
 * edits, submits, reveal clicks and forgot-password clicks back here through its Listener. The
 * fragment forwards these as SoftLogoutAction values, or as calls to SoftLogoutActivity.
 * invalidate redraws the controller and the notice, error, retry, SSO and loading views from each
 * new state. The controller's listener is set in onViewCreated and cleared in onDestroyView, so
 * the controller does not keep a fragment whose view is gone.
 */
package im.vector.riotx.features.signout.soft

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.login.LoginMode
import javax.inject.Inject

/**
 * The soft logout screen: who is signed out of where, the way to sign in again, and the way to clear the data.
 */
class SoftLogoutFragment @Inject constructor(
        private val softLogoutController: SoftLogoutController
) : VectorBaseFragment(), SoftLogoutController.Listener {

    /**
     * activityViewModel shares one instance with the activity, so the state outlives this
     * fragment's view and is kept when the view is recreated.
     */
    private val softLogoutViewModel: SoftLogoutViewModel by activityViewModel()

    override fun getLayoutResId() = R.layout.fragment_soft_logout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(R.id.softLogoutFormList).apply {
            layoutManager = LinearLayoutManager(context)
            setController(softLogoutController)
        }
        softLogoutController.listener = this
        view.findViewById<View>(R.id.softLogoutRetry).setOnClickListener { softLogoutViewModel.handle(SoftLogoutAction.RetryLoginFlow) }
        // The SSO click goes to the activity; if the host is not a SoftLogoutActivity, the as?
        // cast gives null and the click does nothing.
        view.findViewById<View>(R.id.softLogoutSsoSubmit).setOnClickListener { (activity as? SoftLogoutActivity)?.signInWithSso() }
        view.findViewById<View>(R.id.softLogoutClearDataSubmit).setOnClickListener { confirmClearData() }
    }

    override fun onDestroyView() {
        softLogoutController.listener = null
        super.onDestroyView()
    }

    /**
     * Reads the state once, when the dialog opens. A session with more keys than are backed up
     * gets the end-to-end warning text instead of the plain content. Only the positive button
     * sends ClearData; cancel just closes the dialog.
     */
    private fun confirmClearData() = withState(softLogoutViewModel) { state ->
        AlertDialog.Builder(requireActivity())
                .setTitle(R.string.soft_logout_clear_data_dialog_title)
                .setMessage(if (state.hasUnsavedKeys) R.string.soft_logout_clear_data_dialog_e2e_warning else R.string.soft_logout_clear_data_dialog_content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.soft_logout_clear_data_submit) { _, _ -> softLogoutViewModel.handle(SoftLogoutAction.ClearData) }
                .show()
    }

    override fun invalidate() = withState(softLogoutViewModel) { state ->
        softLogoutController.update(state)
        // The controller gets every state even without a view; the text and visibility changes
        // below need the view, so they stop here when it is gone.
        val view = view ?: return@withState
        view.findViewById<TextView>(R.id.softLogoutNotice).text =
                getString(R.string.soft_logout_signin_notice, state.homeServerUrl, state.userDisplayName, state.userId)
        // Only a failed login-flow request shows an error text and the retry button; while
        // Uninitialized, Loading or Success, the text is null and retry is hidden.
        val flowFailure = state.asyncHomeServerLoginFlowRequest as? Fail
        view.findViewById<TextView>(R.id.softLogoutFlowError).text = flowFailure?.let { errorFormatter.toHumanReadable(it.error) }
        view.findViewById<View>(R.id.softLogoutRetry).visibility = if (flowFailure != null) View.VISIBLE else View.GONE
        // The SSO button appears only once the request succeeded with LoginMode.Sso; Password or
        // Unsupported keep it hidden.
        val loginMode = (state.asyncHomeServerLoginFlowRequest as? Success)?.invoke()
        view.findViewById<View>(R.id.softLogoutSsoSubmit).visibility = if (loginMode == LoginMode.Sso) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.softLogoutLoading).visibility = if (state.isLoading()) View.VISIBLE else View.GONE
    }

    override fun passwordEdited(password: String) = softLogoutViewModel.handle(SoftLogoutAction.PasswordChanged(password))

    override fun submit(password: String) = softLogoutViewModel.handle(SoftLogoutAction.SignInAgain(password))

    override fun revealPasswordClicked() = softLogoutViewModel.handle(SoftLogoutAction.TogglePassword)

    override fun forgetPasswordClicked() {
        (activity as? SoftLogoutActivity)?.resetPassword()
    }
}
