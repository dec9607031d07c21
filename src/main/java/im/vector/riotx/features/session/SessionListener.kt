package im.vector.riotx.features.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import im.vector.matrix.android.api.failure.GlobalError
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.utils.LiveEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Listens to the active session and hands its global errors (such as a refused token) to the screens, each to one screen.
 */
@Singleton
class SessionListener @Inject constructor() : Session.Listener {

    private val _globalErrorLiveData = MutableLiveData<LiveEvent<GlobalError>>()
    val globalErrorLiveData: LiveData<LiveEvent<GlobalError>>
        get() = _globalErrorLiveData

    override fun onGlobalError(globalError: GlobalError) {
        _globalErrorLiveData.postValue(LiveEvent(globalError))
    }
}
