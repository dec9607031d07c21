/*
 * Shows the discovery settings list and turns its taps into view model actions, while MvRx hands
 * each new state, whole, to the controller that builds the rows. The view model answers with
 * one-off events: a failure shown in a snackbar, or an identity server with unaccepted terms,
 * which starts the terms activity. An OK result from that activity is reported back as
 * TermsAccepted. Picking another identity server pushes the server-picking screen onto the back
 * stack, and the chosen URL returns through the activity-scoped shared view model, subscribed from
 * onCreate to onDestroy.
 */
package im.vector.riotx.features.discovery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.discovery.change.SetIdentityServerFragment
import im.vector.riotx.features.terms.ReviewTermsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The discovery settings: the identity server in use and the user's emails and phone numbers shared on it. Changing
 * the identity server opens [SetIdentityServerFragment] in the same place, which hands the chosen server back through
 * the [DiscoverySharedViewModel]. An identity server whose terms the user hasn't accepted opens [ReviewTermsActivity].
 */
class DiscoverySettingsFragment @Inject constructor(
        private val controller: DiscoverySettingsController,
        val discoverySettingsViewModelFactory: DiscoverySettingsViewModel.Factory
) : VectorBaseFragment(), DiscoverySettingsController.Listener {

    /**
     * Built through the view model's companion factory, which reads
     * discoverySettingsViewModelFactory from this fragment.
     */
    private val viewModel by fragmentViewModel(DiscoverySettingsViewModel::class)

    private var sharedActions: Disposable? = null

    override fun getLayoutResId() = R.layout.fragment_discovery_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept while this fragment waits in the back stack, its view gone, for the server chosen on the next screen
        sharedActions = activityViewModelProvider.get(DiscoverySharedViewModel::class.java)
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action ->
                    when (action) {
                        is DiscoverySharedViewModelAction.ChangeIdentityServer ->
                            viewModel.handle(DiscoverySettingsAction.ChangeIdentityServer(action.newUrl))
                    }
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller lives as long as the fragment, not the view, so the listener is set here
        // and cleared again in onDestroyView.
        controller.listener = this
        view.findViewById<RecyclerView>(R.id.discoveryRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        // OpenTerms arrives when the terms fetched for the server in use include some the user has
        // not accepted.
        viewModel.observeViewEvents {
            when (it) {
                is DiscoverySettingsViewEvents.Failure   -> showErrorInSnackbar(it.throwable)
                is DiscoverySettingsViewEvents.OpenTerms -> openTerms(it.identityServerUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, not once, so the title comes back whenever this fragment returns to
        // the front after the back stack pops.
        vectorBaseActivity.supportActionBar?.setTitle(R.string.settings_discovery_category)
    }

    override fun onDestroyView() {
        // Detaching the adapter and the listener lets the controller, which outlives this view,
        // drop its ties to it; onViewCreated attaches both again for a new view.
        view?.findViewById<RecyclerView>(R.id.discoveryRecyclerView)?.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        sharedActions?.dispose()
        super.onDestroy()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
    }

    override fun onTapChangeIdentityServer() {
        // Replaces this fragment inside its own container and adds the step to the back stack, so
        // back returns here; this fragment's view is destroyed meanwhile but its shared-action
        // subscription stays.
        parentFragmentManager.beginTransaction()
                .replace(id, SetIdentityServerFragment::class.java, null)
                .addToBackStack(null)
                .commit()
    }

    override fun onTapDisconnectIdentityServer() {
        // Only the positive button sends the action, which sets the server to null in the view
        // model; cancel just dismisses.
        AlertDialog.Builder(requireActivity())
                .setMessage(R.string.discovery_disconnect_identity_server_confirm)
                .setPositiveButton(R.string.discovery_disconnect_identity_server) { _, _ ->
                    viewModel.handle(DiscoverySettingsAction.DisconnectIdentityServer)
                }
                .setNegativeButton(R.string.discovery_cancel, null)
                .show()
    }

    override fun onTapRevoke(threePid: ThreePid) = viewModel.handle(DiscoverySettingsAction.RevokeThreePid(threePid))

    override fun onTapShare(threePid: ThreePid) = viewModel.handle(DiscoverySettingsAction.ShareThreePid(threePid))

    override fun sendCode(threePid: ThreePid, code: String) = viewModel.handle(DiscoverySettingsAction.SubmitValidationCode(threePid, code))

    override fun cancelBinding(threePid: ThreePid) = viewModel.handle(DiscoverySettingsAction.CancelBinding(threePid))

    override fun onTapRetryToRetrieveBindings() = viewModel.handle(DiscoverySettingsAction.Refresh)

    /**
     * state.identityServer() gives a URL only when that Async is a Success holding one, so with no
     * server, while loading or after a failure the tap does nothing; the elvis to Unit gives both
     * branches one result type.
     */
    override fun onTapAcceptTerms() = withState(viewModel) { state -> state.identityServer()?.let { openTerms(it) } ?: Unit }

    private fun openTerms(identityServerUrl: String) = startActivityForResult(
            ReviewTermsActivity.intent(requireContext(), TermsService.ServiceType.IdentityService, identityServerUrl, null),
            ReviewTermsActivity.TERMS_REQUEST_CODE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a cancelled review are ignored, leaving the unaccepted terms in
        // the state.
        if (requestCode == ReviewTermsActivity.TERMS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.handle(DiscoverySettingsAction.TermsAccepted)
        }
    }
}
