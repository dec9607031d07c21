package im.vector.riotx.features.login

import butterknife.OnClick
import im.vector.riotx.R
import javax.inject.Inject

/**
 * The first sign-in screen: what the app is, and a button to begin.
 */
class LoginSplashFragment @Inject constructor() : AbstractLoginFragment() {

    override fun getLayoutResId() = R.layout.fragment_login_splash

    @OnClick(R.id.loginSplashSubmit)
    fun getStarted() {
        loginViewModel.handle(LoginAction.PostViewEvent(LoginViewEvents.OpenServerSelection))
    }

    override fun resetViewModel() = Unit
}
