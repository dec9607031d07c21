package im.vector.riotx.features.home

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.features.settings.VectorPreferences

data class UnknownDevicesState(
        /** The user's other sessions that are not verified and that the user didn't dismiss yet. */
        val unknownSessions: Async<List<CryptoDeviceInfo>> = Uninitialized
) : MvRxState

/**
 * Finds the user's own sessions (devices) that are not verified, for the home screen to tell about them;
 * a session that the user dismissed is not told again.
 */
class UnknownDeviceDetectorSharedViewModel @AssistedInject constructor(@Assisted initialState: UnknownDevicesState,
                                                                       private val session: Session,
                                                                       private val vectorPreferences: VectorPreferences)
    : VectorViewModel<UnknownDevicesState, UnknownDeviceDetectorSharedViewModel.Action, UnknownDeviceDetectorSharedViewModel.ViewEvents>(initialState) {

    sealed class Action : VectorViewModelAction {
        data class IgnoreDevice(val deviceIds: List<String>) : Action()
    }

    sealed class ViewEvents : VectorViewEvents

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: UnknownDevicesState): UnknownDeviceDetectorSharedViewModel
    }

    companion object : MvRxViewModelFactory<UnknownDeviceDetectorSharedViewModel, UnknownDevicesState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: UnknownDevicesState): UnknownDeviceDetectorSharedViewModel? {
            val activity: HomeActivity = (viewModelContext as ActivityViewModelContext).activity()
            return activity.unknownDeviceViewModelFactory.create(state)
        }
    }

    init {
        refresh()
    }

    override fun handle(action: Action) {
        when (action) {
            is Action.IgnoreDevice -> {
                vectorPreferences.storeUnknownDeviceDismissedList(vectorPreferences.getUnknownDeviceDismissedList() + action.deviceIds)
                setState { copy(unknownSessions = Success(unknownSessions().orEmpty().filter { it.deviceId !in action.deviceIds })) }
            }
        }
    }

    private fun refresh() {
        setState { copy(unknownSessions = Loading()) }
        val myUserId = session.myUserId
        session.cryptoService().downloadKeys(listOf(myUserId), true, object : MatrixCallback<MXUsersDevicesMap<CryptoDeviceInfo>> {
            override fun onSuccess(data: MXUsersDevicesMap<CryptoDeviceInfo>) {
                val myDeviceId = session.cryptoService().getMyDevice().deviceId
                val dismissed = vectorPreferences.getUnknownDeviceDismissedList()
                val unknown = data.getUserDeviceIds(myUserId).orEmpty()
                        .mapNotNull { data.getObject(myUserId, it) }
                        .filter { !it.isVerified && it.deviceId != myDeviceId && it.deviceId !in dismissed }
                setState { copy(unknownSessions = Success(unknown)) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(unknownSessions = Fail(failure)) }
            }
        })
    }
}
