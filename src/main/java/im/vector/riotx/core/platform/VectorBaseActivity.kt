/*
 * The order of onCreate matters. The screen graph, the fragment factory and the subclass injection
 * come before super.onCreate, which may rebuild saved fragments through that factory. Everything
 * that needs the view model factory comes after it. Subclasses plug in through injectWith,
 * getLayoutRes, getTitleRes and getMenuRes (where -1 means none) and initUiAndData. Rx
 * subscriptions are tied to onDestroy, and fragments get their parcelable arguments under MvRx's
 * argument key.
 */
package im.vector.riotx.core.platform

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.airbnb.mvrx.MvRx
import com.google.android.material.snackbar.Snackbar
import im.vector.matrix.android.api.failure.GlobalError
import im.vector.riotx.R
import im.vector.riotx.VectorApplication
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.DaggerScreenComponent
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.di.VectorComponent
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.features.MainActivity
import im.vector.riotx.features.rageshake.RageShake
import im.vector.riotx.features.navigation.Navigator
import im.vector.riotx.features.webview.VectorWebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The base of every activity of the app: it gets its members from its screen graph, makes its fragments
 * through the graph's fragment factory, shows its layout (bound by ButterKnife) and errors, and restarts when
 * the language or the text size changed. The session's global errors lead from any of them: a refused token to
 * [MainActivity], which ends the session as the case asks; a consent not given to a dialog that opens the consent page.
 */
abstract class VectorBaseActivity : AppCompatActivity() {

    /**
     * This is nullable because a layout may lack this view, and ButterKnife sets it only when
     * getLayoutRes gives a layout; showErrorInSnackbar then uses the content view.
     */
    @JvmField
    @BindView(R.id.vector_coordinator_layout)
    var coordinatorLayout: CoordinatorLayout? = null

    /**
     * This is built at the start of onCreate, so injector() throws
     * UninitializedPropertyAccessException if it is called earlier.
     */
    private lateinit var screenComponent: ScreenComponent
    protected lateinit var navigator: Navigator
    lateinit var activeSessionHolder: ActiveSessionHolder
    // Public: the injectors of some activities (soft logout, review terms) set it too
    lateinit var errorFormatter: ErrorFormatter
    // Private: some activities have their own view model factory of this name, which their injectors set
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The androidx view models of the activity, which its fragments share. */
    protected val viewModelProvider
        get() = ViewModelProvider(this, viewModelFactory)
    private lateinit var configurationViewModel: ConfigurationViewModel
    private lateinit var rageShake: RageShake

    /**
     * This stays null when the activity has no layout.
     */
    private var unBinder: Unbinder? = null
    private val uiDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        val vectorComponent = getVectorComponent()
        // The graph and the fragment factory must exist before super.onCreate, which may recreate
        // saved fragments, and those fragments read injector() in their onAttach.
        screenComponent = DaggerScreenComponent.factory().create(vectorComponent, this)
        navigator = screenComponent.navigator()
        activeSessionHolder = screenComponent.activeSessionHolder()
        errorFormatter = screenComponent.errorFormatter()
        viewModelFactory = screenComponent.viewModelFactory()
        rageShake = screenComponent.rageShake()
        supportFragmentManager.fragmentFactory = screenComponent.fragmentFactory()
        // Subclass members are filled before super.onCreate, so they are there for restored
        // fragments and for initUiAndData.
        injectWith(screenComponent)
        super.onCreate(savedInstanceState)
        // This needs viewModelFactory, which was set at 294.
        configurationViewModel = viewModelProvider.get(ConfigurationViewModel::class.java)
        configurationViewModel.activityRestarter.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { recreate() }
                .disposeOnDestroy()
        // This is observed with the activity as lifecycle owner, so the observer goes away when
        // the activity is destroyed.
        getVectorComponent().sessionListener().globalErrorLiveData.observe(this, Observer { event ->
            // a screen that is closing leaves it to the next one
            if (!isFinishing) event.getContentIfNotHandled()?.let { handleGlobalError(it) }
        })

        val layoutRes = getLayoutRes()
        // With -1 there is no content view and no binding, so coordinatorLayout stays null and
        // unBinder stays null.
        if (layoutRes != -1) {
            setContentView(layoutRes)
            unBinder = ButterKnife.bind(this)
        }
        val titleRes = getTitleRes()
        // With -1 the title is left as is; with no action bar the call does nothing.
        if (titleRes != -1) {
            supportActionBar?.setTitle(titleRes)
        }
        // This is called last, so subclasses see the bound views, the title and every injected
        // member.
        initUiAndData()
    }

    override fun onResume() {
        super.onResume()
        // A configuration change seen here leads to recreate() through the subscription at 300.
        configurationViewModel.onActivityResumed()
        // Shake detection runs only while the activity is resumed; onPause stops it.
        rageShake.start()
    }

    override fun onPause() {
        super.onPause()
        rageShake.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        unBinder?.unbind()
        unBinder = null
        // This uses dispose rather than clear, because a destroyed activity never subscribes
        // again.
        uiDisposables.dispose()
    }

    private fun handleGlobalError(globalError: GlobalError) {
        when (globalError) {
            is GlobalError.InvalidToken         -> {
                // no session: a request of one that has ended already
                if (!activeSessionHolder.hasActiveSession()) return
                // softLogout picks which mode MainActivity gets, and finish takes this screen off
                // the stack.
                startActivity(MainActivity.newIntent(this, if (globalError.softLogout) MainActivity.SOFT_LOGOUT else MainActivity.HARD_LOGOUT))
                finish()
            }
            is GlobalError.ConsentNotGivenError -> AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_consent)
                    .setMessage(getString(R.string.dialog_consent_not_given, activeSessionHolder.getSafeActiveSession()?.sessionParams
                            ?.homeServerConnectionConfig?.homeServerUri?.host.orEmpty()))
                    .setPositiveButton(R.string.dialog_consent_open) { _, _ ->
                        startActivity(VectorWebViewActivity.getIntent(this, globalError.consentUri, getString(R.string.dialog_title_consent)))
                    }
                    .setNegativeButton(R.string.dialog_consent_later, null)
                    .show()
        }
    }

    /**
     * The application must be VectorApplication, or the cast throws ClassCastException.
     */
    fun getVectorComponent(): VectorComponent = (application as VectorApplication).vectorComponent

    fun injector(): ScreenComponent = screenComponent

    protected open fun injectWith(injector: ScreenComponent) = Unit

    @LayoutRes
    open fun getLayoutRes(): Int = -1

    @StringRes
    open fun getTitleRes(): Int = -1

    @MenuRes
    open fun getMenuRes(): Int = -1

    open fun initUiAndData() = Unit

    /**
     * The subscription lives until onDestroy disposes uiDisposables.
     */
    protected fun Disposable.disposeOnDestroy() {
        uiDisposables.add(this)
    }

    /**
     * Shows [toolbar] as the action bar, with an up arrow when [displayBack].
     */
    fun configureToolbar(toolbar: Toolbar, displayBack: Boolean = true) {
        setSupportActionBar(toolbar)
        // Both flags are set so that the home icon shows and acts as an up arrow;
        // onOptionsItemSelected turns that tap into back.
        supportActionBar?.setDisplayShowHomeEnabled(displayBack)
        supportActionBar?.setDisplayHomeAsUpEnabled(displayBack)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuRes = getMenuRes()
        // Returning true makes the inflated menu show; otherwise the default decides.
        if (menuRes != -1) {
            menuInflater.inflate(menuRes, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showErrorInSnackbar(throwable: Throwable) {
        // The snackbar sits in the coordinator layout when it is bound, else in the window's
        // content root.
        val view = coordinatorLayout ?: findViewById<View>(android.R.id.content)
        Snackbar.make(view, errorFormatter.toHumanReadable(throwable), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The new fragment is added over any fragment already in frameId; it is not in the back stack,
     * so back does not remove it.
     */
    protected fun addFragment(frameId: Int, fragmentClass: Class<out Fragment>, params: Parcelable? = null) {
        supportFragmentManager.beginTransaction()
                .add(frameId, fragmentClass, params.toMvRxBundle())
                .commit()
    }

    /**
     * The current fragment in frameId is removed for good, since nothing goes to the back stack.
     */
    protected fun replaceFragment(frameId: Int, fragmentClass: Class<out Fragment>, params: Parcelable? = null) {
        supportFragmentManager.beginTransaction()
                .replace(frameId, fragmentClass, params.toMvRxBundle())
                .commit()
    }

    /**
     * tag serves both as the fragment tag and as the back stack entry's name, so back restores the
     * fragment that was replaced.
     */
    protected fun addFragmentToBackstack(frameId: Int, fragmentClass: Class<out Fragment>, params: Parcelable? = null, tag: String? = null) {
        supportFragmentManager.beginTransaction()
                .replace(frameId, fragmentClass, params.toMvRxBundle(), tag)
                .addToBackStack(tag)
                .commit()
    }

    /**
     * The parcelable goes under MvRx.KEY_ARG, where MvRx fragments read their arguments; null
     * params give a null bundle, so the fragment gets no arguments.
     */
    private fun Parcelable?.toMvRxBundle(): Bundle? = this?.let { Bundle().apply { putParcelable(MvRx.KEY_ARG, it) } }
}
