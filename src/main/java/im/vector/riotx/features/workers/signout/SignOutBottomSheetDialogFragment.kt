/*
 * Sign-out confirmation sheet. It asks SignOutViewModel to recheck the key backup, then renders
 * each backup state the view model publishes together with whether unsaved keys remain. On submit
 * it signs the active session out. Success clears the active session and restarts MainActivity in
 * its signed-out mode; failure re-enables the button and shows the error.
 */
package im.vector.riotx.features.workers.signout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupState
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import im.vector.riotx.features.MainActivity

/**
 * The sign-out confirmation: first the state of the key backup, and a warning when this device holds keys that no
 * backup has; then the sign-out, after which [MainActivity] clears what the session left and opens the sign-in screens.
 */
class SignOutBottomSheetDialogFragment : VectorBaseBottomSheetDialogFragment() {

    /**
     * Taken from the component in injectWith rather than by field injection.
     */
    private lateinit var activeSessionHolder: ActiveSessionHolder
    private lateinit var errorFormatter: ErrorFormatter

    /**
     * Built lazily through the fragment's view model provider, so it is created on first use in
     * onViewCreated.
     */
    private val signOutViewModel: SignOutViewModel by lazy {
        fragmentViewModelProvider.get(SignOutViewModel::class.java)
    }

    override fun injectWith(injector: ScreenComponent) {
        activeSessionHolder = injector.activeSessionHolder()
        errorFormatter = injector.errorFormatter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_sign_out, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before observing, so a backup in the Disabled or Unknown state is checked again
        // while the sheet is open.
        signOutViewModel.refreshRemoteStateIfNeeded()
        // Bound to the view's lifecycle, so rendering stops when the view is destroyed; LiveData
        // delivers the current state on subscribe.
        signOutViewModel.keysBackupState.observe(viewLifecycleOwner, Observer { renderBackupState(it) })
        view.findViewById<View>(R.id.signOutCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.signOutSubmit).setOnClickListener { signOut() }
    }

    /**
     * There is no MvRx state here; all rendering comes from the LiveData observer.
     */
    override fun invalidate() = Unit

    /**
     * The order of branches decides the text. A backup in progress comes first, even with unsaved
     * keys. Next come unsaved keys, e.g. 10 keys with 7 backed up. Then ReadyToBackUp with all
     * keys saved, and otherwise, e.g. Disabled with no keys, nothing to lose. hasUnsavedKeys is
     * read again on each state change, not observed.
     */
    private fun renderBackupState(state: KeysBackupState) {
        val view = view ?: return
        val unsavedKeys = signOutViewModel.hasUnsavedKeys()
        view.findViewById<TextView>(R.id.signOutBackupStatus).setText(when {
            state == KeysBackupState.Enabling || state == KeysBackupState.WillBackUp || state == KeysBackupState.BackingUp ->
                R.string.sign_out_keys_backing_up
            unsavedKeys                                                                                                    ->
                R.string.sign_out_keys_not_backed_up
            state == KeysBackupState.ReadyToBackUp                                                                         ->
                R.string.sign_out_keys_backed_up
            else                                                                                                           ->
                R.string.sign_out_no_keys_to_lose
        })
        // The button follows unsaved keys alone, so BackingUp with 7 of 10 keys saved shows the
        // backing-up text with the sign-out-anyway button.
        view.findViewById<Button>(R.id.signOutSubmit).setText(if (unsavedKeys) R.string.sign_out_anyway else R.string.sign_out)
    }

    private fun signOut() {
        // Without an active session the tap does nothing.
        val session = activeSessionHolder.getSafeActiveSession() ?: return
        // Disabled while the request runs, so a second tap can't start another sign-out.
        view?.findViewById<View>(R.id.signOutSubmit)?.isEnabled = false
        session.signOut(true, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                // The session is cleared before navigating; a detached fragment, with no activity,
                // stops after the clear.
                activeSessionHolder.clearActiveSession()
                val activity = activity ?: return
                startActivity(MainActivity.newIntent(activity, MainActivity.SIGNED_OUT))
                activity.finish()
            }

            override fun onFailure(failure: Throwable) {
                val view = view ?: return
                // The error replaces the backup text until the next backup state change renders
                // again.
                view.findViewById<View>(R.id.signOutSubmit).isEnabled = true
                view.findViewById<TextView>(R.id.signOutBackupStatus).text = errorFormatter.toHumanReadable(failure)
            }
        })
    }

    companion object {
        fun newInstance() = SignOutBottomSheetDialogFragment()
    }
}
