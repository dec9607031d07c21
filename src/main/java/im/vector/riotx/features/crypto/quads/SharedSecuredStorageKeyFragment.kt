/*
 * Sends the typed recovery key to the activity's shared view model and shows that model's error
 * message under the input; switching steps is left to the activity.
 */
package im.vector.riotx.features.crypto.quads

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/** Unlocks secure storage with its recovery key. */
class SharedSecuredStorageKeyFragment @Inject constructor() : VectorBaseFragment() {

    private val sharedViewModel: SharedSecureStorageViewModel by activityViewModel()

    override fun getLayoutResId() = R.layout.fragment_bootstrap_step

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.bootstrapDescriptionText).setText(R.string.enter_secret_storage_input_key)
        val input = view.findViewById<EditText>(R.id.bootstrapInput)
        input.visibility = View.VISIBLE
        input.setHint(R.string.recovery_key)
        view.findViewById<Button>(R.id.bootstrapSubmit).apply {
            setText(R.string.keys_backup_setup_step1_button)
            // The raw text is sent; trimming and checking it are done by the view model.
            setOnClickListener { sharedViewModel.handle(SharedSecureStorageAction.SubmitKey(input.text.toString())) }
        }
    }

    override fun invalidate() = withState(sharedViewModel) { state ->
        val errorText = view?.findViewById<TextView>(R.id.bootstrapErrorText) ?: return@withState
        // Only a Fail gives a message; Uninitialized, Loading and Success clear and hide the error
        // line.
        val error = (state.checkingSSSSAction as? Fail)?.error?.message
        errorText.text = error
        errorText.visibility = if (error == null) View.GONE else View.VISIBLE
    }
}
