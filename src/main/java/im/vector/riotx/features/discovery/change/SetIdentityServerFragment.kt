/*
 * Sends each edit of the field to the view model as UpdateServerName. The done key or submit asks
 * for a check of the typed server, and the default button asks for a check of the homeserver's
 * default. invalidate redraws from the state. A valid server goes to the activity-scoped shared
 * view model before this fragment pops itself.
 */
package im.vector.riotx.features.discovery.change

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.features.discovery.DiscoverySharedViewModel
import im.vector.riotx.features.discovery.DiscoverySharedViewModelAction
import javax.inject.Inject

/**
 * Chooses the identity server: the homeserver's default one or one that the user types. An accepted one goes back to
 * the discovery settings through the [DiscoverySharedViewModel], which then use it.
 */
class SetIdentityServerFragment @Inject constructor(
        val setIdentityServerViewModelFactory: SetIdentityServerViewModel.Factory,
        private val colorProvider: ColorProvider
) : VectorBaseFragment() {

    /**
     * Created through the companion factory of SetIdentityServerViewModel, which reads
     * setIdentityServerViewModelFactory from this fragment, so that field cannot be private.
     */
    private val viewModel by fragmentViewModel(SetIdentityServerViewModel::class)

    override fun getLayoutResId() = R.layout.fragment_set_identity_server

    /**
     * Each getter calls findViewById anew on every access and throws from requireView if the
     * fragment has no view.
     */
    private val defaultNotice get() = requireView().findViewById<TextView>(R.id.identityServerSetDefaultNotice)
    private val defaultSubmit get() = requireView().findViewById<Button>(R.id.identityServerSetDefaultSubmit)
    private val textInputLayout get() = requireView().findViewById<TextInputLayout>(R.id.identityServerSetDefaultAlternativeTil)
    private val textInput get() = requireView().findViewById<TextInputEditText>(R.id.identityServerSetDefaultAlternativeTextInput)
    private val submit get() = requireView().findViewById<Button>(R.id.identityServerSetDefaultAlternativeSubmit)
    private val progress get() = requireView().findViewById<ProgressBar>(R.id.identityServerSetProgress)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textInput.addTextChangedListener(object : TextWatcher {
            // Sends the whole text after every edit; a null Editable becomes an empty string.
            override fun afterTextChanged(s: Editable?) = viewModel.handle(SetIdentityServerAction.UpdateServerName(s?.toString().orEmpty()))

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Returns true only for the done action, so other editor actions keep their default
        // handling.
        textInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) viewModel.handle(SetIdentityServerAction.UseCustomIdentityServer)
            actionId == EditorInfo.IME_ACTION_DONE
        }
        submit.setOnClickListener { viewModel.handle(SetIdentityServerAction.UseCustomIdentityServer) }
        defaultSubmit.setOnClickListener { viewModel.handle(SetIdentityServerAction.UseDefaultIdentityServer) }
        viewModel.observeViewEvents {
            when (it) {
                is SetIdentityServerViewEvents.IdentityServerValid -> {
                    // Taken from the activity's provider, so other fragments of the same activity
                    // share this instance and can receive the new URL.
                    activityViewModelProvider.get(DiscoverySharedViewModel::class.java)
                            .post(DiscoverySharedViewModelAction.ChangeIdentityServer(it.url))
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * Runs on each state change and rewrites every view, so no earlier state lingers.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val default = state.defaultIdentityServerUrl
        // Example: with no default server, both the notice and the button are GONE; with one, the
        // notice names the homeserver URL and that server.
        defaultNotice.visibility = if (default == null) View.GONE else View.VISIBLE
        defaultSubmit.visibility = defaultNotice.visibility
        defaultNotice.text = default?.let { getString(R.string.discovery_identity_server_default, state.homeServerUrl, it) }
        defaultSubmit.text = default?.let { getString(R.string.discovery_identity_server_use, it) }
        defaultSubmit.setTextColor(colorProvider.getColor(R.color.riotx_accent))
        textInputLayout.error = state.errorMessage
        progress.visibility = if (state.isChecking) View.VISIBLE else View.GONE
        // Example: while a check runs, or with the field blank such as "  ", submit is disabled;
        // the default button depends on isChecking alone.
        submit.isEnabled = !state.isChecking && !state.newIdentityServerUrl.isNullOrBlank()
        defaultSubmit.isEnabled = !state.isChecking
    }
}
