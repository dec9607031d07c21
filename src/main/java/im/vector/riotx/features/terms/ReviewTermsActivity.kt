/*
 * Hosts ReviewTermsFragment and returns RESULT_OK once the view model reports that the terms were
 * agreed to. Callers build the intent with intent(), which passes a ServiceTermsArgs under
 * MvRx.KEY_ARG; MvRx builds the view model's first state from that argument. The activity shows
 * its waiting view while the accept request is Loading, and shows a failure in a snackbar.
 */
package im.vector.riotx.features.terms

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.viewModel
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.SimpleFragmentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Reviews the terms of an identity server or an integration manager; the result is OK once the user agreed to them.
 */
class ReviewTermsActivity : SimpleFragmentActivity() {

    /**
     * Set in injectWith; the view model's companion reads this field, so injection must happen
     * before the view model is first used.
     */
    @Inject lateinit var viewModelFactory: ReviewTermsViewModel.Factory

    private val reviewTermsViewModel: ReviewTermsViewModel by viewModel()

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun getTitleRes() = R.string.terms_of_service

    override fun initUiAndData() {
        // On recreation the fragment manager restores the fragment, so one is added only when the
        // container is empty.
        if (supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) == null) {
            addFragment(R.id.simpleFragmentContainer, ReviewTermsFragment::class.java)
        }
        reviewTermsViewModel.subscribe(this) { state ->
            if (state.acceptRequest is Loading) showWaitingView() else hideWaitingView()
        }
        reviewTermsViewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is ReviewTermsViewEvents.Failure -> showErrorInSnackbar(it.throwable)
                        ReviewTermsViewEvents.Success    -> {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
                .disposeOnDestroy()
    }

    companion object {
        const val TERMS_REQUEST_CODE = 15000

        /**
         * token may be null, and ServiceTermsArgs keeps it as null.
         */
        fun intent(context: Context, serviceType: TermsService.ServiceType, baseUrl: String, token: String?): Intent {
            return Intent(context, ReviewTermsActivity::class.java).putExtra(MvRx.KEY_ARG, ServiceTermsArgs(serviceType, baseUrl, token))
        }
    }
}
