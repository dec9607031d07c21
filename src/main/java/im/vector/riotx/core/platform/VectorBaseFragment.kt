/*
 * A fragment takes its navigator, error formatter and view model factory from its activity's
 * screen graph in onAttach, so the activity must have run its onCreate first. The menu is
 * requested in onCreate only when getMenuRes gives one. The view is inflated from getLayoutResId
 * and bound in onViewCreated. Bindings and subscriptions are released in onDestroyView, so a
 * fragment whose view comes back subscribes afresh. invalidate does nothing here; subclasses
 * render their state in it.
 */
package im.vector.riotx.core.platform

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.airbnb.mvrx.BaseMvRxFragment
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.features.navigation.Navigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The base of the screens' fragments, made by the screen graph's fragment factory of their
 * [VectorBaseActivity]: shows its layout (bound by ButterKnife), its menu, its view models' state and view events.
 */
abstract class VectorBaseFragment : BaseMvRxFragment() {

    /**
     * This is resolved on first read in onAttach, and it throws if the fragment sits in any other
     * activity.
     */
    protected val vectorBaseActivity: VectorBaseActivity by lazy {
        activity as? VectorBaseActivity ?: throw IllegalStateException("$this is not in a VectorBaseActivity")
    }

    protected lateinit var navigator: Navigator
    protected lateinit var errorFormatter: ErrorFormatter
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The androidx view models that the fragments of the activity share. */
    protected val activityViewModelProvider
        get() = ViewModelProvider(requireActivity(), viewModelFactory)

    /** The androidx view models of this fragment alone. */
    protected val fragmentViewModelProvider
        get() = ViewModelProvider(this, viewModelFactory)

    private var unBinder: Unbinder? = null
    private val uiDisposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        val screenComponent: ScreenComponent = vectorBaseActivity.injector()
        navigator = screenComponent.navigator()
        errorFormatter = screenComponent.errorFormatter()
        viewModelFactory = screenComponent.viewModelFactory()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only fragments that declare a menu ask the host to call onCreateOptionsMenu.
        setHasOptionsMenu(getMenuRes() != -1)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    @MenuRes
    open fun getMenuRes(): Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unBinder = ButterKnife.bind(this, view)
    }

    override fun onDestroyView() {
        // This uses clear and not dispose, because the same fragment may get a new view and add
        // subscriptions again.
        uiDisposables.clear()
        unBinder?.unbind()
        unBinder = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val menuRes = getMenuRes()
        if (menuRes != -1) {
            inflater.inflate(menuRes, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The state does not render by default; subclasses override this to draw it.
     */
    override fun invalidate() = Unit

    protected fun showErrorInSnackbar(throwable: Throwable) {
        vectorBaseActivity.showErrorInSnackbar(throwable)
    }

    protected fun Disposable.disposeOnDestroyView() {
        uiDisposables.add(this)
    }

    /** Hands each view event of the view model to [observer] on the main thread while the fragment's view lives. */
    protected fun <E : VectorViewEvents> VectorViewModel<*, *, E>.observeViewEvents(observer: (E) -> Unit) {
        // Each call subscribes again, so calling it once per view, in onViewCreated, avoids double
        // delivery.
        viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { observer(it) }
                .disposeOnDestroyView()
    }
}
