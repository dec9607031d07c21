package im.vector.riotx.core.platform

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import im.vector.riotx.core.di.ScreenComponent

/**
 * The base of the app's bottom sheets: it gets its members from the screen graph of its [VectorBaseActivity]
 * and shows its view models' state.
 */
abstract class VectorBaseBottomSheetDialogFragment : BottomSheetDialogFragment(), MvRxView {

    private val mvrxViewIdProperty = MvRxViewId()
    final override val mvrxViewId: String by mvrxViewIdProperty

    // private: a sheet's injector may set a view model factory of that name (DeviceListBottomSheet)
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The androidx view models that the activity's fragments and sheets share. */
    protected val activityViewModelProvider
        get() = ViewModelProvider(requireActivity(), viewModelFactory)

    /** The androidx view models of this sheet alone. */
    protected val fragmentViewModelProvider
        get() = ViewModelProvider(this, viewModelFactory)

    override fun onAttach(context: Context) {
        val activity = activity as? VectorBaseActivity ?: throw IllegalStateException("$this is not in a VectorBaseActivity")
        viewModelFactory = activity.injector().viewModelFactory()
        injectWith(activity.injector())
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mvrxViewIdProperty.restoreFrom(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewIdProperty.saveTo(outState)
    }

    override fun onStart() {
        super.onStart()
        // the state may have changed while the sheet was stopped
        postInvalidate()
    }

    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = this.viewLifecycleOwnerLiveData.value ?: this

    protected open fun injectWith(injector: ScreenComponent) = Unit
}
