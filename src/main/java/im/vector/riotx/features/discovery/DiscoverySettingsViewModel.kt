/*
 * Keeps the discovery settings state and carries out each action through the session's identity
 * service, writing requests onto Async fields: Loading while they run, then the result, and on
 * failure a settled value or Fail, some actions also posting a Failure event. Share statuses are
 * fetched again when the session's third-party ids change, and together with the terms when the
 * identity server changes. Sharing takes two steps: share starts a binding that waits for a code,
 * and submitCode or cancelBinding ends it.
 */
package im.vector.riotx.features.discovery

import androidx.lifecycle.Observer
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.identity.IdentityServiceListener
import im.vector.matrix.android.api.session.identity.SharedState
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.riotx.core.platform.VectorViewModel

/**
 * The discovery settings: the identity server in use, set, changed or disconnected, and the user's emails and phone
 * numbers, shared on it (after the validation of a code that the identity server sends) or revoked, and the terms
 * of the identity server that the user hasn't accepted yet, which open the terms screen.
 */
class DiscoverySettingsViewModel @AssistedInject constructor(
        @Assisted initialState: DiscoverySettingsState,
        private val session: Session
) : VectorViewModel<DiscoverySettingsState, DiscoverySettingsAction, DiscoverySettingsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: DiscoverySettingsState): DiscoverySettingsViewModel
    }

    companion object : MvRxViewModelFactory<DiscoverySettingsViewModel, DiscoverySettingsState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: DiscoverySettingsState): DiscoverySettingsViewModel? {
            // The cast holds only for a fragment context, as fragmentViewModel in
            // DiscoverySettingsFragment gives; an activity context would throw ClassCastException.
            val fragment: DiscoverySettingsFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.discoverySettingsViewModelFactory.create(state)
        }
    }

    private val identityService = session.identityService()

    /**
     * On a change of identity server the URL is read back and both share statuses and terms are
     * fetched again for it.
     */
    private val identityServerListener = object : IdentityServiceListener {
        override fun onIdentityServerChange() {
            setState { copy(identityServer = Success(identityService.getCurrentIdentityServerUrl())) }
            retrieveBinding()
            retrieveTerms()
        }
    }

    /**
     * Observed forever because a view model has no lifecycle owner, so onCleared must remove the
     * observer or the live data keeps this view model reachable.
     */
    private val threePidsLive = session.getThreePidsLive(true)
    private val threePidsObserver = Observer<List<ThreePid>> { retrieveBinding(it) }

    init {
        // No retrieveBinding call is needed here: observeForever hands the live data's current
        // list, if it has one, to threePidsObserver.
        setState { copy(identityServer = Success(identityService.getCurrentIdentityServerUrl())) }
        identityService.addListener(identityServerListener)
        threePidsLive.observeForever(threePidsObserver)
        retrieveTerms()
    }

    override fun onCleared() {
        threePidsLive.removeObserver(threePidsObserver)
        identityService.removeListener(identityServerListener)
        super.onCleared()
    }

    override fun handle(action: DiscoverySettingsAction) {
        when (action) {
            DiscoverySettingsAction.Refresh                     -> retrieveBinding()
            DiscoverySettingsAction.DisconnectIdentityServer    -> changeIdentityServer(null)
            is DiscoverySettingsAction.ChangeIdentityServer     -> changeIdentityServer(action.url)
            is DiscoverySettingsAction.ShareThreePid            -> share(action.threePid)
            is DiscoverySettingsAction.RevokeThreePid           -> revoke(action.threePid)
            is DiscoverySettingsAction.SubmitValidationCode     -> submitCode(action.threePid, action.code)
            is DiscoverySettingsAction.CancelBinding            -> cancelBinding(action.threePid)
            // The accepted terms are cleared locally, without asking the server again.
            DiscoverySettingsAction.TermsAccepted               -> setState { copy(termsNotSigned = Success(emptyList())) }
        }
    }

    private fun changeIdentityServer(url: String?) {
        // Either way the field ends on a Success: the URL the service returned or, on failure, the
        // URL it still reports.
        setState { copy(identityServer = Loading()) }
        identityService.setNewIdentityServer(url, callback(
                { setState { copy(identityServer = Success(it)) } },
                {
                    setState { copy(identityServer = Success(identityService.getCurrentIdentityServerUrl())) }
                    _viewEvents.post(DiscoverySettingsViewEvents.Failure(it))
                }
        ))
    }

    private fun share(threePid: ThreePid) {
        // Success means only that a binding started: BINDING_IN_PROGRESS waits for a validation
        // code, and a failure puts the id back to NOT_SHARED.
        updatePid(threePid) { it.copy(isShared = Loading()) }
        identityService.startBindThreePid(threePid, callback(
                { updatePid(threePid) { it.copy(isShared = Success(SharedState.BINDING_IN_PROGRESS)) } },
                { failure ->
                    updatePid(threePid) { it.copy(isShared = Success(SharedState.NOT_SHARED)) }
                    _viewEvents.post(DiscoverySettingsViewEvents.Failure(failure))
                }
        ))
    }

    private fun submitCode(threePid: ThreePid, code: String) {
        // finalRequest tracks only the code submission: a failure stores Fail there, leaves
        // isShared at its binding value and posts no event, while success marks the id SHARED and
        // clears finalRequest.
        updatePid(threePid) { it.copy(finalRequest = Loading()) }
        identityService.submitValidationToken(threePid, code, callback(
                { updatePid(threePid) { it.copy(isShared = Success(SharedState.SHARED), finalRequest = Uninitialized) } },
                { failure -> updatePid(threePid) { it.copy(finalRequest = Fail(failure)) } }
        ))
    }

    private fun revoke(threePid: ThreePid) {
        // Like share in reverse: a failed revoke puts the id back to SHARED.
        updatePid(threePid) { it.copy(isShared = Loading()) }
        identityService.unbindThreePid(threePid, callback(
                { updatePid(threePid) { it.copy(isShared = Success(SharedState.NOT_SHARED)) } },
                { failure ->
                    updatePid(threePid) { it.copy(isShared = Success(SharedState.SHARED)) }
                    _viewEvents.post(DiscoverySettingsViewEvents.Failure(failure))
                }
        ))
    }

    private fun cancelBinding(threePid: ThreePid) {
        // No Loading step; success drops the binding as NOT_SHARED and clears any code submission,
        // while failure leaves the row unchanged and only posts the error.
        identityService.cancelBindThreePid(threePid, callback(
                { updatePid(threePid) { it.copy(isShared = Success(SharedState.NOT_SHARED), finalRequest = Uninitialized) } },
                { _viewEvents.post(DiscoverySettingsViewEvents.Failure(it)) }
        ))
    }

    /** The terms of the identity server in use that the user hasn't accepted. */
    private fun retrieveTerms() {
        val url = identityService.getCurrentIdentityServerUrl()
        if (url == null) {
            setState { copy(termsNotSigned = Success(emptyList())) }
            return
        }
        setState { copy(termsNotSigned = Loading()) }
        session.getTerms(TermsService.ServiceType.IdentityService, url, callback(
                { response ->
                    val notSigned = response.terms.filter { it.url !in response.alreadyAcceptedTermUrls }
                    setState { copy(termsNotSigned = Success(notSigned)) }
                    if (notSigned.isNotEmpty()) _viewEvents.post(DiscoverySettingsViewEvents.OpenTerms(url))
                },
                { setState { copy(termsNotSigned = Fail(it)) } }
        ))
    }

    /** Lists [threePids] (by default the known ones) and asks the identity server in use which are shared. */
    private fun retrieveBinding(threePids: List<ThreePid> = session.getThreePids()) {
        // The default list is read from the session on each call; the live-data observer passes
        // the list it received instead.
        val hasIdentityServer = identityService.getCurrentIdentityServerUrl() != null
        // Without a server every id is NOT_SHARED at once and no request follows; with one, each
        // row shows Loading until its status arrives.
        val pending: Async<SharedState> = if (hasIdentityServer) Loading() else Success(SharedState.NOT_SHARED)
        setState {
            // Both lists are rebuilt, so each row's isShared and finalRequest start over; ids that
            // are neither Email nor Msisdn go into no list.
            copy(emailList = Success(threePids.filterIsInstance<ThreePid.Email>().map { PidInfo(it, pending) }),
                    phoneNumbersList = Success(threePids.filterIsInstance<ThreePid.Msisdn>().map { PidInfo(it, pending) }))
        }
        if (!hasIdentityServer || threePids.isEmpty()) return
        // Only ids present in the reply are updated, so an id the service leaves out stays
        // Loading; a failure marks every requested id Fail.
        identityService.getShareStatus(threePids, callback(
                { statuses -> statuses.forEach { (threePid, state) -> updatePid(threePid) { it.copy(isShared = Success(state)) } } },
                { failure -> threePids.forEach { threePid -> updatePid(threePid) { it.copy(isShared = Fail(failure)) } } }
        ))
    }

    private fun updatePid(threePid: ThreePid, update: (PidInfo) -> PidInfo) = setState {
        // Only a Success list is changed; an update arriving while a list is Uninitialized,
        // Loading or Fail is dropped. Each entry equal to threePid is replaced, in the list its
        // type selects.
        fun Async<List<PidInfo>>.updated() = (this as? Success)?.let { list ->
            Success(list().map { if (it.threePid == threePid) update(it) else it })
        } ?: this
        when (threePid) {
            is ThreePid.Email  -> copy(emailList = emailList.updated())
            is ThreePid.Msisdn -> copy(phoneNumbersList = phoneNumbersList.updated())
        }
    }

    private fun <T> callback(success: (T) -> Unit, error: (Throwable) -> Unit) = object : MatrixCallback<T> {
        override fun onSuccess(data: T) = success(data)
        override fun onFailure(failure: Throwable) = error(failure)
    }
}
