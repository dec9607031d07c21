/*
 * Reuses LoginActivity's screens and login view model for a session whose token was ended, but
 * starts on SoftLogoutFragment. A second view model drives the screen: a successful sign-in opens
 * HomeActivity, failures show in a snackbar, and cleared data restarts the app signed out.
 * Password reset and single sign-on first point the login view model at the session's own
 * homeserver, then stack the matching login fragment.
 */
package im.vector.riotx.features.signout.soft

import android.content.Context
import android.content.Intent
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.features.MainActivity
import im.vector.riotx.features.home.HomeActivity
import im.vector.riotx.features.login.LoginAction
import im.vector.riotx.features.login.LoginActivity
import im.vector.riotx.features.login.LoginResetPasswordFragment
import im.vector.riotx.features.login.LoginViewEvents
import im.vector.riotx.features.login.LoginWebFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The sign-in screens for a session whose token the homeserver ended ("soft logout"): first [SoftLogoutFragment];
 * a forgotten password or single sign-on goes on with the sign-in screens of [LoginActivity], on the session's
 * homeserver.
 */
class SoftLogoutActivity : LoginActivity() {

    private val softLogoutViewModel: SoftLogoutViewModel by viewModel()

    @Inject lateinit var softLogoutViewModelFactory: SoftLogoutViewModel.Factory
    @Inject lateinit var session: Session

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        // LoginActivity's setup runs first, and the soft logout observers are added after it.
        super.initUiAndData()
        // Runs on every state update, and once the sign-in succeeds the home screen replaces this
        // activity.
        softLogoutViewModel.subscribe(this) { state ->
            if (state.asyncLoginAction is Success) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
        // Events are handled on the main thread because they show a snackbar or start activities,
        // and the subscription ends when the activity is destroyed.
        softLogoutViewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is SoftLogoutViewEvents.Failure -> showErrorInSnackbar(it.throwable)
                        SoftLogoutViewEvents.DataCleared -> {
                            // Signed out: the sign-in screens, from the start
                            startActivity(MainActivity.newIntent(this, MainActivity.SIGNED_OUT))
                            finish()
                        }
                    }
                }
                .disposeOnDestroy()
    }

    /**
     * Replaces LoginActivity's first screen, so the soft logout form shows instead.
     */
    override fun addFirstFragment() {
        addFragment(R.id.loginFragmentContainer, SoftLogoutFragment::class.java)
    }

    override fun handleLoginViewEvents(event: LoginViewEvents) {
        // The homeserver is known: its check leads nowhere else
        if (event != LoginViewEvents.OnLoginFlowRetrieved) super.handleLoginViewEvents(event)
    }

    fun resetPassword() {
        // Points the login view model at the session's homeserver before stacking the reset
        // screen, so that screen works against that server. Back returns to the soft logout form.
        loginViewModel.handle(LoginAction.UpdateHomeServer(session.sessionParams.homeServerConnectionConfig.homeServerUri.toString()))
        addFragmentToBackstack(R.id.loginFragmentContainer, LoginResetPasswordFragment::class.java)
    }

    fun signInWithSso() {
        loginViewModel.handle(LoginAction.UpdateHomeServer(session.sessionParams.homeServerConnectionConfig.homeServerUri.toString()))
        addFragmentToBackstack(R.id.loginFragmentContainer, LoginWebFragment::class.java)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SoftLogoutActivity::class.java)
    }
}
