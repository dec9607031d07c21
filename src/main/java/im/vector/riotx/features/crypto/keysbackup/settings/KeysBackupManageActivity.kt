/*
 * Hosts KeysBackupSettingsFragment in its container and owns the factory that
 * KeysBackupSettingsViewModel's companion uses, so the settings view model is scoped to this
 * activity.
 */
package im.vector.riotx.features.crypto.keysbackup.settings

import android.content.Context
import android.content.Intent
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.SimpleFragmentActivity
import javax.inject.Inject

/**
 * The key backup's settings screen.
 */
class KeysBackupManageActivity : SimpleFragmentActivity() {

    /**
     * Read through this activity by KeysBackupSettingsViewModel's companion create.
     */
    @Inject lateinit var keysBackupSettingsViewModelFactory: KeysBackupSettingsViewModel.Factory

    override fun getTitleRes() = R.string.encryption_message_recovery

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        // After recreation the restored fragment is still in the container, so it is replaced only
        // when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.simpleFragmentContainer) == null) {
            replaceFragment(R.id.simpleFragmentContainer, KeysBackupSettingsFragment::class.java)
        }
    }

    companion object {
        fun intent(context: Context): Intent {
            return Intent(context, KeysBackupManageActivity::class.java)
        }
    }
}
