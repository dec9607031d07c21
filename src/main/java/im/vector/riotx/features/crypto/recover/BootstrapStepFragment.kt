/*
 * Gives every bootstrap step one shared layout and the view model of the sheet that hosts them.
 * Views are looked up through getters on each access. Subclasses set texts and buttons in
 * onViewCreated and send actions to that view model.
 */
package im.vector.riotx.features.crypto.recover

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment

/**
 * A step of [BootstrapBottomSheet]: a text, an optional field, an error, and up to two buttons, on the sheet's view model.
 */
abstract class BootstrapStepFragment : VectorBaseFragment() {

    /**
     * The view model belongs to the parent fragment, so all steps and the sheet share one state.
     */
    protected val sharedViewModel by parentFragmentViewModel(BootstrapSharedViewModel::class)

    override fun getLayoutResId() = R.layout.fragment_bootstrap_step

    /**
     * Each access calls requireView, so these getters work only while the view exists, not before
     * onViewCreated or after onDestroyView.
     */
    protected val descriptionText: TextView get() = requireView().findViewById(R.id.bootstrapDescriptionText)
    protected val input: EditText get() = requireView().findViewById(R.id.bootstrapInput)
    protected val errorText: TextView get() = requireView().findViewById(R.id.bootstrapErrorText)
    protected val submitButton: Button get() = requireView().findViewById(R.id.bootstrapSubmit)
    protected val secondaryButton: Button get() = requireView().findViewById(R.id.bootstrapSecondary)

    protected fun showError(error: String?) {
        errorText.text = error
        // A null error hides the text entirely, so the space it took is freed.
        errorText.visibility = if (error == null) View.GONE else View.VISIBLE
    }

    override fun invalidate() = withState(sharedViewModel) { state ->
        showError(state.error)
    }
}
