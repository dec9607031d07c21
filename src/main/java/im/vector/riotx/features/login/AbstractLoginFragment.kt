package im.vector.riotx.features.login

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.core.platform.VectorBaseFragment

/**
 * The base of the sign-in screens: they share the activity's [LoginViewModel].
 */
abstract class AbstractLoginFragment : VectorBaseFragment() {

    protected val loginViewModel: LoginViewModel by activityViewModel()

    override fun invalidate() = withState(loginViewModel) { updateWithState(it) }

    open fun updateWithState(state: LoginViewState) = Unit

    /** Undoes in the view model what this screen did, as the user goes back from it. */
    abstract fun resetViewModel()

    /** The error of [async] (a sign-in's, if [signIn]) to show, or null. */
    protected fun errorOf(async: Async<*>, signIn: Boolean = false): String? = (async as? Fail)?.let { errorFormatter.toHumanReadable(it.error, signIn) }
}
