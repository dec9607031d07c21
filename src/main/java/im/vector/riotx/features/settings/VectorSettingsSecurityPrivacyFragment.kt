/*
 * Shows this device's ID and fingerprint, and its identity key in developer mode. Links to the key
 * backup screen when this app can resolve it, and exports or imports the room keys through the
 * system document picker. A pick comes back in onActivityResult, where its request code chooses
 * export or import. A passphrase is then asked and the crypto service is called, with the result
 * reported in a toast.
 */
package im.vector.riotx.features.settings

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.preference.Preference
import im.vector.matrix.android.internal.crypto.model.ImportRoomKeysResult
import im.vector.riotx.R
import im.vector.riotx.core.extensions.promptPassword

/**
 * Security and privacy: this device's keys, the key backup, the export and import of the room keys, and the entries of the devices,
 * the cross-signing, the ignored users and the deactivation of the account.
 */
class VectorSettingsSecurityPrivacyFragment constructor(
        private val vectorPreferences: VectorPreferences
) : VectorSettingsBaseFragment() {

    override val preferenceXmlRes = R.xml.vector_settings_security_privacy

    override val titleRes = R.string.settings_security_and_privacy

    override fun bindPref() {
        // One device read serves the three information entries below.
        val myDevice = session.cryptoService().getMyDevice()
        findPreference<Preference>(SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY)!!.summary = myDevice.deviceId
        findPreference<Preference>(SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY)!!.summary = myDevice.fingerprint()
        // the identity key is of use to developers only
        findPreference<Preference>(SETTINGS_ENCRYPTION_INFORMATION_IDENTITY_KEY_PREFERENCE_KEY)!!.let {
            it.isVisible = vectorPreferences.developerMode()
            it.summary = myDevice.identityKey()
        }
        // the key backup's screen, where the app has it
        findPreference<Preference>(SETTINGS_SECURE_MESSAGE_RECOVERY_PREFERENCE_KEY)!!.let {
            val intent = Intent().setClassName(requireContext(), KEYS_BACKUP_MANAGE_ACTIVITY)
            // resolveActivity returns null when nothing in the package has that class name; the
            // entry is then hidden, so a click can't start a missing activity.
            it.isVisible = requireContext().packageManager.resolveActivity(intent, 0) != null
            // A preference holding an intent starts it on click, with no listener needed.
            it.intent = intent
        }
        findPreference<Preference>(SETTINGS_ENCRYPTION_EXPORT_E2E_ROOM_KEYS_PREFERENCE_KEY)!!.setOnPreferenceClickListener {
            // Asks for a new text document, suggesting room-keys.txt as its name; the request code
            // sends the chosen file to the export branch.
            startActivityForResult(Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TITLE, "room-keys.txt"), REQUEST_E2E_FILE_REQUEST_CODE_EXPORT)
            true
        }
        findPreference<Preference>(SETTINGS_ENCRYPTION_IMPORT_E2E_ROOM_KEYS_PREFERENCE_KEY)!!.setOnPreferenceClickListener {
            // Any file type may be picked; the request code sends it to the import branch.
            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*"), REQUEST_E2E_FILE_REQUEST_CODE_IMPORT)
            true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one without a URI, ends here before any prompt.
        val uri = data?.data.takeIf { resultCode == Activity.RESULT_OK } ?: return
        when (requestCode) {
            // The passphrase is passed to exportRoomKeys, and the bytes it returns are written to
            // the picked file before a toast confirms.
            REQUEST_E2E_FILE_REQUEST_CODE_EXPORT -> askPassword(R.string.encryption_export_room_keys) { password ->
                session.cryptoService().exportRoomKeys(password, callback<ByteArray> { bytes ->
                    requireContext().contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
                    Toast.makeText(requireContext(), R.string.encryption_exported_successfully, Toast.LENGTH_SHORT).show()
                })
            }
            // The file is read whole before the call; if the resolver can't open it, nothing is
            // imported and nothing is shown.
            REQUEST_E2E_FILE_REQUEST_CODE_IMPORT -> askPassword(R.string.encryption_import_room_keys) { password ->
                val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@askPassword
                // The toast gives the imported and total counts, for example 40 of 42 keys.
                session.cryptoService().importRoomKeys(bytes, password, callback<ImportRoomKeysResult> { result ->
                    Toast.makeText(requireContext(), getString(R.string.encryption_import_room_keys_success,
                            result.successfullyNumberOfImportedKeys, result.totalNumberOfKeys), Toast.LENGTH_SHORT).show()
                })
            }
        }
    }

    /**
     * An empty passphrase is dropped: onPassword is not called and no request is made.
     */
    private fun askPassword(titleRes: Int, onPassword: (String) -> Unit) =
            promptPassword(titleRes, null, android.R.string.ok, R.string.passphrase_enter_passphrase) { password ->
                password.takeIf { it.isNotEmpty() }?.let(onPassword)
            }

    companion object {
        /**
         * Distinct codes let onActivityResult tell the two picks apart.
         */
        private const val REQUEST_E2E_FILE_REQUEST_CODE_EXPORT = 1
        private const val REQUEST_E2E_FILE_REQUEST_CODE_IMPORT = 2
        private const val KEYS_BACKUP_MANAGE_ACTIVITY = "im.vector.riotx.features.crypto.keysbackup.settings.KeysBackupManageActivity"
        /**
         * These keys must match the preference keys in the security XML, as each lookup uses !!.
         */
        const val SETTINGS_SECURE_MESSAGE_RECOVERY_PREFERENCE_KEY = "SETTINGS_SECURE_MESSAGE_RECOVERY_PREFERENCE_KEY"
        const val SETTINGS_ENCRYPTION_EXPORT_E2E_ROOM_KEYS_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_EXPORT_E2E_ROOM_KEYS_PREFERENCE_KEY"
        const val SETTINGS_ENCRYPTION_IMPORT_E2E_ROOM_KEYS_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_IMPORT_E2E_ROOM_KEYS_PREFERENCE_KEY"
        const val SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_INFORMATION_DEVICE_ID_PREFERENCE_KEY"
        const val SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_INFORMATION_DEVICE_KEY_PREFERENCE_KEY"
        const val SETTINGS_ENCRYPTION_INFORMATION_IDENTITY_KEY_PREFERENCE_KEY = "SETTINGS_ENCRYPTION_INFORMATION_IDENTITY_KEY_PREFERENCE_KEY"
    }
}
