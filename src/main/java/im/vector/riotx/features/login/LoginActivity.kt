/*
 * Drives sign-in and registration from one container. The view model's one-off view events pick
 * the next fragment, and its state shows or hides the loading view and, once a user is signed in,
 * leaves for the home screen. Each step goes on the back stack, and going back first lets the top
 * fragment undo its effect on the shared view model. The first fragment and the event handler are
 * open, so a subclass can change them.
 */
package im.vector.riotx.features.login

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.auth.registration.FlowResult
import im.vector.matrix.android.api.auth.registration.Stage
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.home.HomeActivity
import im.vector.riotx.features.login.terms.LoginTermsFragment
import im.vector.riotx.features.login.terms.LoginTermsFragmentArgument
import im.vector.riotx.features.login.terms.toLocalizedLoginTerms
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The sign-in screens: one fragment at a time, chosen by the [LoginViewModel]'s view events; once a session is
 * signed in, its home.
 */
open class LoginActivity : VectorBaseActivity() {

    /**
     * This is the instance that every AbstractLoginFragment also gets, through activityViewModel.
     */
    protected val loginViewModel: LoginViewModel by viewModel()

    @Inject lateinit var loginViewModelFactory: LoginViewModel.Factory

    override fun getLayoutRes() = R.layout.activity_login

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        // On recreation the fragment manager restores the fragments, so the splash screen is added
        // only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.loginFragmentContainer) == null) {
            addFirstFragment()
        }
        // subscribe ties state delivery to this activity's lifecycle, and the view event
        // subscription is disposed with the activity.
        loginViewModel.subscribe(this) { updateWithState(it) }
        loginViewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleLoginViewEvents(it) }
                .disposeOnDestroy()
    }

    protected open fun addFirstFragment() {
        addFragment(R.id.loginFragmentContainer, LoginSplashFragment::class.java)
    }

    private fun showFragment(fragmentClass: Class<out AbstractLoginFragment>, params: Parcelable? = null, tag: String? = null) {
        // Every screen after the first goes on the back stack, so back returns to the previous
        // step.
        addFragmentToBackstack(R.id.loginFragmentContainer, fragmentClass, params, tag)
    }

    protected open fun handleLoginViewEvents(event: LoginViewEvents) {
        when (event) {
            is LoginViewEvents.Failure                          -> showErrorInSnackbar(event.throwable)
            LoginViewEvents.OutdatedHomeserver                  -> AlertDialog.Builder(this)
                    .setTitle(R.string.login_error_outdated_homeserver_title)
                    .setMessage(R.string.login_error_outdated_homeserver_content)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            LoginViewEvents.OpenServerSelection                 -> showFragment(LoginServerSelectionFragment::class.java)
            LoginViewEvents.OnServerSelectionDone               -> showFragment(LoginServerUrlFormFragment::class.java)
            LoginViewEvents.OnLoginFlowRetrieved                -> onLoginFlowRetrieved()
            LoginViewEvents.OnSignModeSelected                  -> onSignModeSelected()
            LoginViewEvents.OnForgetPasswordClicked             -> showFragment(LoginResetPasswordFragment::class.java)
            LoginViewEvents.OnResetPasswordSendThreePidDone     -> showFragment(LoginResetPasswordMailConfirmationFragment::class.java)
            LoginViewEvents.OnResetPasswordMailConfirmationSuccess -> showFragment(LoginResetPasswordSuccessFragment::class.java)
            LoginViewEvents.OnResetPasswordMailConfirmationSuccessDone ->
                // Back to the sign-in form, to sign in with the new password
                supportFragmentManager.popBackStack(FRAGMENT_LOGIN_TAG, 0)
            is LoginViewEvents.RegistrationFlowResult           -> onRegistrationFlowResult(event)
            is LoginViewEvents.OnSendEmailSuccess               ->
                showFragment(LoginWaitForEmailFragment::class.java, LoginWaitForEmailFragmentArgument(event.email))
            is LoginViewEvents.OnSendMsisdnSuccess              -> showFragment(LoginGenericTextInputFormFragment::class.java,
                    LoginGenericTextInputFormFragmentArgument(TextInputFormFragmentMode.ConfirmMsisdn, true, event.msisdn))
        }
    }

    private fun updateWithState(state: LoginViewState) {
        // This is checked before the loading view, so the activity leaves as soon as a user is
        // signed in, whatever else the state holds.
        if (state.isUserLogged()) {
            // The signed-in session is the active one: its home
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            return
        }
        findViewById<View>(R.id.loginLoading).visibility = if (state.isLoading()) View.VISIBLE else View.GONE
    }

    private fun onLoginFlowRetrieved() {
        // This reads the state synchronously, as it is when the event arrives.
        val loginMode = withState(loginViewModel) { it.loginMode }
        // Example: an SSO mode gets the SSO screen and an unsupported mode the web page. Any other
        // mode, password included, gets the sign-up or sign-in choice.
        when (loginMode) {
            LoginMode.Sso         -> showFragment(LoginSignUpSignInSsoFragment::class.java)
            LoginMode.Unsupported -> showFragment(LoginWebFragment::class.java)
            else                  -> showFragment(LoginSignUpSignInSelectionFragment::class.java)
        }
    }

    private fun onSignModeSelected() {
        val loginMode = withState(loginViewModel) { it.loginMode }
        when (loginMode) {
            // The tag is the name that the reset-password flow pops back to.
            LoginMode.Password -> showFragment(LoginFragment::class.java, tag = FRAGMENT_LOGIN_TAG)
            else               -> showFragment(LoginWebFragment::class.java)
        }
    }

    private fun onRegistrationFlowResult(event: LoginViewEvents.RegistrationFlowResult) {
        val flowResult = event.flowResult
        // A mandatory stage the app has no screen for comes first, even before the user name form.
        if (flowResult.missingStages.any { it is Stage.Other && it.mandatory }) {
            // A stage that the app can't do: the homeserver's fallback page registers
            showFragment(LoginWebFragment::class.java)
        } else if (!event.isRegistrationStarted) {
            // The user name and password first
            showFragment(LoginFragment::class.java, tag = FRAGMENT_LOGIN_TAG)
        } else {
            doNextStage(flowResult)
        }
    }

    /** The first mandatory stage still to do, else an email (which the user may skip) or the dummy one. */
    private fun doNextStage(flowResult: FlowResult) {
        // Example: missing stages optional Email, optional Dummy and mandatory ReCaptcha give
        // ReCaptcha. With only the optional Email and Dummy left, Email is chosen and canSkip is
        // true. An empty list returns without showing anything.
        val stage = flowResult.missingStages.firstOrNull { it.mandatory }
                ?: flowResult.missingStages.firstOrNull { it is Stage.Email }
                ?: flowResult.missingStages.firstOrNull { it is Stage.Dummy }
                ?: flowResult.missingStages.firstOrNull()
                ?: return
        // An optional stage can be skipped only while a Dummy stage is still missing, which this
        // activity completes with an action alone, without a screen.
        val canSkip = !stage.mandatory && flowResult.missingStages.any { it is Stage.Dummy }
        // Dummy sends its action directly instead of showing a fragment, and Other falls back to
        // the web page.
        when (stage) {
            is Stage.ReCaptcha -> showFragment(LoginCaptchaFragment::class.java, LoginCaptchaFragmentArgument(stage.publicKey))
            is Stage.Email     -> showFragment(LoginGenericTextInputFormFragment::class.java,
                    LoginGenericTextInputFormFragmentArgument(TextInputFormFragmentMode.SetEmail, !canSkip))
            is Stage.Msisdn    -> showFragment(LoginGenericTextInputFormFragment::class.java,
                    LoginGenericTextInputFormFragmentArgument(TextInputFormFragmentMode.SetMsisdn, !canSkip))
            is Stage.Terms     -> showFragment(LoginTermsFragment::class.java,
                    LoginTermsFragmentArgument(stage.policies.toLocalizedLoginTerms(getString(R.string.resources_language))))
            is Stage.Dummy     -> loginViewModel.handle(LoginAction.RegisterDummy)
            is Stage.Other     -> showFragment(LoginWebFragment::class.java)
        }
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.loginFragmentContainer) as? AbstractLoginFragment)?.resetViewModel()
        super.onBackPressed()
    }

    companion object {
        /**
         * The password sign-in form is always shown with this tag, and the reset-password flow
         * pops back to it by the same name.
         */
        private const val FRAGMENT_LOGIN_TAG = "FRAGMENT_LOGIN_TAG"

        fun newIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
