/*
 * Lists the policies given as the argument and enables the submit button only once each one has
 * been ticked. The names of ticked policies live in the fragment's own set. Every tick goes
 * through setChecked, which updates the set and then re-renders the list and the button together.
 * Submitting sends AcceptTerms to the view model, and each state update shows any registration
 * error.
 */
package im.vector.riotx.features.login.terms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.args
import im.vector.riotx.R
import im.vector.riotx.features.login.AbstractLoginFragment
import im.vector.riotx.features.login.LoginAction
import im.vector.riotx.features.login.LoginViewState
import javax.inject.Inject

/**
 * Registration's terms stage: the homeserver's policies, each to accept before going on.
 */
class LoginTermsFragment @Inject constructor(
        private val policyController: PolicyController
) : AbstractLoginFragment(), PolicyController.PolicyControllerListener {

    private val params: LoginTermsFragmentArgument by args()
    /**
     * Keyed by policy name, so ticking the same policy twice keeps a single entry.
     */
    private val accepted = mutableSetOf<String>()

    override fun getLayoutResId() = R.layout.fragment_login_terms

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EpoxyRecyclerView>(R.id.loginTermsPolicyList).apply {
            layoutManager = LinearLayoutManager(context)
            setController(policyController)
        }
        // Cleared again in onDestroyView, so the controller keeps no reference to the fragment
        // once its view is gone.
        policyController.listener = this
        view.findViewById<View>(R.id.loginTermsSubmit).setOnClickListener { loginViewModel.handle(LoginAction.AcceptTerms) }
        render()
    }

    override fun onDestroyView() {
        policyController.listener = null
        super.onDestroyView()
    }

    private fun render() {
        // The controller gets this same mutable set, not a copy, and reads it whenever it builds.
        policyController.setData(params.localizedFlowDataLoginTerms, accepted)
        view?.findViewById<View>(R.id.loginTermsSubmit)?.isEnabled =
                params.localizedFlowDataLoginTerms.all { it.policyName in accepted }
    }

    override fun setChecked(localizedFlowDataLoginTerms: LocalizedFlowDataLoginTerms, isChecked: Boolean) {
        if (isChecked) accepted += localizedFlowDataLoginTerms.policyName else accepted -= localizedFlowDataLoginTerms.policyName
        render()
    }

    override fun openPolicy(localizedFlowDataLoginTerms: LocalizedFlowDataLoginTerms) {
        // A policy with no url opens nothing.
        localizedFlowDataLoginTerms.localizedUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun updateWithState(state: LoginViewState) {
        view?.findViewById<TextView>(R.id.loginTermsError)?.text = errorOf(state.asyncRegistration)
    }

    override fun resetViewModel() {
        loginViewModel.handle(LoginAction.ResetLogin)
    }
}
