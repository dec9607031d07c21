/*
 * Builds the settings list again from each state given to setData. It shows a loading row while
 * the version loads, an error with a retry footer on failure, and a not-set-up line when the
 * server has no backup. For a backup found, it shows a status line, one line per signature on the
 * trust, the version's details in developer mode, and a delete footer or a deleting row. Footer
 * clicks go to the Listener, and the session tells this device's signature apart.
 */
package im.vector.riotx.features.crypto.keysbackup.settings

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.keysbackup.KeysBackupState
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericItem_
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * The key backup's settings: its state, the devices whose signatures make it trusted (with the version's details in
 * developer mode), and the delete button.
 */
class KeysBackupSettingsRecyclerViewController @Inject constructor(
        private val stringProvider: StringProvider,
        private val vectorPreferences: VectorPreferences,
        private val session: Session
) : TypedEpoxyController<KeysBackupSettingViewState>() {

    /**
     * Implemented by the fragment: delete asks for a confirm, and load re-runs the version lookup.
     */
    interface Listener {
        fun didSelectDeleteSetupMessageBackup()
        fun loadKeysBackupState()
    }

    /**
     * Null while no fragment view exists; footer clicks are then dropped by the safe calls.
     */
    var listener: Listener? = null

    override fun buildModels(data: KeysBackupSettingViewState?) {
        // No state yet means no rows.
        val state = data ?: return
        val version = state.keysBackupVersion
        // Uninitialized falls into else and gives an empty list.
        when (version) {
            is Loading -> LoadingItem_().id("loading").addTo(this)
            is Fail -> {
                text("error", stringProvider.getString(R.string.keys_backup_get_version_error, version.error.localizedMessage))
                // Retry asks the listener to load the version again.
                footer(stringProvider.getString(R.string.keys_backup_retry)) { listener?.loadKeysBackupState() }
            }
            is Success -> {
                val result = version()
                // Success(null) means there is no backup on the server, for example after a delete
                // succeeded. The return skips the signatures and the delete footer.
                if (result == null) {
                    text("state", stringProvider.getString(R.string.keys_backup_settings_status_not_setup))
                    return
                }
                // Any other value, including null before the service reports, shows the "checking"
                // status.
                text("state", stringProvider.getString(when (state.keysBackupState) {
                    KeysBackupState.ReadyToBackUp -> R.string.keys_backup_settings_status_ok
                    KeysBackupState.WillBackUp, KeysBackupState.BackingUp -> R.string.keys_backup_settings_status_backing_up
                    KeysBackupState.NotTrusted -> R.string.keys_backup_settings_status_not_trusted
                    else -> R.string.keys_backup_settings_status_checking
                }))
                // Null when this account has no cross-signing keys. A signature whose deviceId
                // equals this key is not reported as from an unknown device.
                val masterKey = session.cryptoService().crossSigningService().getMyCrossSigningKeys()?.masterKey()?.unpaddedBase64PublicKey
                // invoke() is null until the trust is Success, so no signature rows show while it
                // loads or after it fails.
                state.keysBackupVersionTrust.invoke()?.signatures?.forEachIndexed { index, signature ->
                    val deviceName = signature.device?.displayName() ?: signature.deviceId ?: ""
                    // The first match wins. A valid signature from this device gets its own line.
                    // An unknown device whose id isn't the master key gets "unknown". Otherwise
                    // valid or invalid follows signature.valid, so this device's own invalid
                    // signature is shown as invalid.
                    val text = when {
                        signature.deviceId == session.sessionParams.credentials.deviceId && signature.valid ->
                            stringProvider.getString(R.string.keys_backup_settings_valid_signature_from_this_device)
                        // a session that this device doesn't know yet: its signature can't be checked
                        signature.device == null && signature.deviceId != masterKey ->
                            stringProvider.getString(R.string.keys_backup_settings_signature_from_unknown_device, deviceName)
                        signature.valid -> stringProvider.getString(R.string.keys_backup_settings_valid_signature_from_device, deviceName)
                        else -> stringProvider.getString(R.string.keys_backup_settings_invalid_signature_from_device, deviceName)
                    }
                    // The index keeps each row's id apart even when two signatures share a device.
                    text("signature_$index", text)
                }
                if (vectorPreferences.developerMode()) {
                    // Missing version or algorithm fields show as blank.
                    text("version", stringProvider.getString(R.string.keys_backup_info_title_version, result.version ?: "", result.algorithm ?: ""))
                }
                // While the delete runs, a loading row takes the button's place, so the delete
                // can't be started twice.
                if (state.deleteBackupRequest is Loading) {
                    LoadingItem_().id("deleting").addTo(this)
                } else {
                    footer(stringProvider.getString(R.string.keys_backup_settings_delete_backup_button)) { listener?.didSelectDeleteSetupMessageBackup() }
                }
            }
            else -> Unit
        }
    }

    /**
     * Adds one plain text row under the given id.
     */
    private fun text(id: String, text: String) {
        GenericItem_().id(id).title(text).addTo(this)
    }

    /**
     * The id is fixed, which works because only one branch above adds a footer per build.
     */
    private fun footer(text: String, onClick: () -> Unit) {
        KeysBackupSettingFooterItem_()
                .id("footer")
                .textButton1(text)
                .clickOnButton1(View.OnClickListener { onClick() })
                .addTo(this)
    }
}
