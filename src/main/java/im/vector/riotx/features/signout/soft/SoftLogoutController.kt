/*
 * Builds the soft logout form from the last state passed to update. It always shows the header,
 * and shows the password form only when the homeserver's login flow has loaded and its mode is
 * Password. Form events are relayed to listener, which may be null.
 */
package im.vector.riotx.features.signout.soft

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.login.LoginMode
import im.vector.riotx.features.signout.soft.epoxy.LoginHeaderItem_
import im.vector.riotx.features.signout.soft.epoxy.LoginPasswordFormItem_
import javax.inject.Inject

/**
 * The soft logout screen's form: the header, then the password form when the homeserver signs in by password.
 */
class SoftLogoutController @Inject constructor(
        private val stringProvider: StringProvider,
        private val errorFormatter: ErrorFormatter
) : EpoxyController() {

    interface Listener {
        fun passwordEdited(password: String)
        fun submit(password: String)
        fun revealPasswordClicked()
        fun forgetPasswordClicked()
    }

    var listener: Listener? = null

    private var viewState: SoftLogoutViewState? = null

    /**
     * Stores the state and asks Epoxy to rebuild. buildModels adds nothing before the first
     * update.
     */
    fun update(viewState: SoftLogoutViewState) {
        this.viewState = viewState
        requestModelBuild()
    }

    override fun buildModels() {
        val state = viewState ?: return
        LoginHeaderItem_()
                .id("header")
                .addTo(this)
        // While the flow is still loading or has failed, loginMode is null, so only the header
        // shows.
        val loginMode = (state.asyncHomeServerLoginFlowRequest as? Success)?.invoke()
        if (loginMode == LoginMode.Password) {
            LoginPasswordFormItem_()
                    .id("passwordForm")
                    .stringProvider(stringProvider)
                    .passwordShown(state.passwordShown)
                    .submitEnabled(state.enteredPassword.isNotEmpty() && state.asyncLoginAction !is Loading)
                    .errorText((state.asyncLoginAction as? Fail)?.let { errorFormatter.toHumanReadable(it.error, signIn = true) })
                    .onPasswordEdited { listener?.passwordEdited(it) }
                    .submitClickListener { listener?.submit(it) }
                    .passwordRevealClickListener { listener?.revealPasswordClicked() }
                    .forgetPasswordClickListener { listener?.forgetPasswordClicked() }
                    .addTo(this)
        }
    }
}
