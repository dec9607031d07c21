package im.vector.riotx

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import device.DocumentsStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import im.vector.matrix.android.internal.crypto.keysbackup.model.rest.KeysVersion
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.Screens.awaitText
import im.vector.riotx.Screens.awaitView
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.idle
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.Screens.type
import im.vector.riotx.Screens.views
import im.vector.riotx.Screens.waitFor
import im.vector.riotx.features.crypto.keysbackup.setup.KeysBackupSetupSharedViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.concurrent.withLock

/** The start's visit of the settings with their screens, the verification and the key backup screens, from [home]. */
internal fun AppStart.visitSettings(home: Activity, homeserver: Homeserver) {
    val laptop = aliceSignsInOnHerLaptop()
    home.click(R.id.groupToolbarAvatarImageView)
    shoot(home, "The home's drawer")
    home.click(R.id.homeDrawerSettingsView)
    val settings = launchStarted()
    settings.awaitText(settings.getString(R.string.settings_preferences))
    shoot(settings, "The settings")

    open(settings, R.string.settings_preferences)
    visit(settings, R.string.settings_interface_language)
    back(settings)
    visitDiscovery(settings, homeserver)
    open(settings, R.string.settings_notifications)
    visit(settings, R.string.settings_notification_advanced)
    visit(settings, R.string.settings_notification_troubleshoot)
    visit(settings, R.string.settings_push_gateways)
    back(settings)

    open(settings, R.string.settings_security_and_privacy)
    visitLaptopsKeyBackup(settings, laptop)
    exportKeys(settings)
    open(settings, R.string.settings_active_sessions_list)
    click(settings.awaitText("Alice's laptop"))
    val deviceSheet = awaitDialog(settings)
    shoot(settings, deviceSheet, "Alice's laptop, from her devices")
    click(deviceSheet.awaitText(settings.getString(R.string.device_info_verify)))
    shoot(settings, awaitDialog(settings), "The verification of Alice's laptop")
    back(settings)
    visitCrossSigning(settings)
    visit(settings, R.string.settings_ignored_users)
    // the last row lies under the screen's edge when the session key takes three lines
    fun settingsList() = views(settings.window.decorView).filterIsInstance<RecyclerView>().first()
    settingsList().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    visit(settings, R.string.settings_deactivate_my_account)
    settingsList().scrollToPosition(0)
    visitKeyBackup(settings)
    back(settings)

    visit(settings, R.string.room_settings_labs_pref_title)
    visit(settings, R.string.preference_root_help_about)
}

/** Alice signs in on a second device of hers, which her devices then show; gives its session. */
private fun AppStart.aliceSignsInOnHerLaptop(): Session {
    val app = RuntimeEnvironment.getApplication() as VectorApplication
    val config = app.activeSessionHolder.getActiveSession().sessionParams.homeServerConnectionConfig
    val laptop = await<Session> { app.authenticationService.directAuthentication(config, "alice", "secret", "Alice's laptop", it) }
    laptop.open()
    laptop.startSync(true)
    show("Alice signed in on her laptop too")
    return laptop
}

/**
 * A key backup that Alice's [laptop] makes, seen here before her devices' list was opened: its signature is her
 * laptop's or an unknown session's, not an invalid one. The laptop deletes it again.
 */
private fun AppStart.visitLaptopsKeyBackup(settings: Activity, laptop: Session) {
    val backup = laptop.cryptoService().keysBackupService()
    val info = await<MegolmBackupCreationInfo> { backup.prepareKeysBackupVersion(null, it) }
    val version = await<KeysVersion> { backup.createKeysBackupVersion(info, it) }.version!!
    show("Alice's laptop made a key backup, version $version")
    click(settings.awaitText(settings.getString(R.string.settings_secure_backup)))
    val manage = launchStarted()
    val wordings = listOf(manage.getString(R.string.keys_backup_settings_signature_from_unknown_device, laptop.sessionParams.credentials.deviceId),
            manage.getString(R.string.keys_backup_settings_valid_signature_from_device, "Alice's laptop"))
    var signature: TextView? = null
    waitFor("the signature of Alice's laptop: one of $wordings") {
        signature = views(manage.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() in wordings }
        signature != null
    }
    shoot(manage, "The key backup of Alice's laptop, her devices' list not opened yet: \"${signature!!.text}\"")
    back(manage)
    await<Unit> { backup.deleteBackup(version, it) }
    show("Alice's laptop deleted its key backup")
}

/** The room keys exported: a file created in the platform's document picker, a passphrase, then the message. */
private fun AppStart.exportKeys(settings: Activity) {
    click(settings.awaitText(settings.getString(R.string.encryption_export_room_keys)))
    // the platform's picker creates the document that the app names and hands it back, as the platform does
    val create = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    val name = create.getStringExtra(Intent.EXTRA_TITLE)!!
    shadowOf(settings).receiveResult(create, Activity.RESULT_OK, Intent().setData(DocumentsStandIn.uri(name)))
    val prompt = ShadowDialog.getLatestDialog() as AlertDialog
    views(prompt.window!!.decorView).filterIsInstance<EditText>().first().setText("keys passphrase")
    shoot(settings, prompt.window!!.decorView, "Export E2E room keys: $name created in the document picker (${create.action}), a passphrase")
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    waitFor("the keys exported") { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.encryption_exported_successfully) }
    shoot(settings, "\"${ShadowToast.getTextOfLatestToast()}\"; $name begins \"${File(settings.cacheDir, name).readLines().first()}\"")
}

/** Cross-signing: off, then initialised by the bootstrap sheet's steps (passphrase, password, recovery key). */
private fun AppStart.visitCrossSigning(settings: Activity) {
    open(settings, R.string.encryption_information_cross_signing_state)
    // The password that Alice signed in with is kept for a minute, in which the sheet doesn't ask for it again
    val reAuthHelper = (RuntimeEnvironment.getApplication() as VectorApplication).vectorComponent.reAuthHelper()
    while (reAuthHelper.rememberedAuth() != null) Thread.sleep(100)
    show("A minute after her sign-in, the app no longer keeps Alice's password")
    click(settings.awaitText(settings.getString(R.string.initialize_cross_signing)))
    val sheet = awaitDialog(settings)
    sheet.awaitText(settings.getString(R.string.set_a_security_phrase_title))
    sheet.findViewById<EditText>(R.id.bootstrapInput).setText("correct horse")
    shoot(settings, sheet, "The bootstrap sheet: a passphrase for the secure storage")
    click(sheet.findViewById<View>(R.id.bootstrapSubmit))
    sheet.awaitText(settings.getString(R.string.confirm_recovery_passphrase))
    sheet.findViewById<EditText>(R.id.bootstrapInput).setText("correct horse")
    shoot(settings, sheet, "The bootstrap sheet: the passphrase again")
    click(sheet.findViewById<View>(R.id.bootstrapSubmit))
    sheet.awaitText(settings.getString(R.string.account_password))
    sheet.findViewById<EditText>(R.id.bootstrapInput).setText("secret")
    shoot(settings, sheet, "The bootstrap sheet: Alice's password, which the server asks for")
    click(sheet.findViewById<View>(R.id.bootstrapSubmit))
    sheet.awaitText(settings.getString(R.string.keys_backup_setup_step3_please_make_copy))
    shoot(settings, sheet, "The bootstrap sheet: the recovery key to save")
    click(sheet.findViewById<View>(R.id.bootstrapSubmit))
    sheet.awaitText(settings.getString(R.string.bootstrap_finish_title))
    shoot(settings, sheet, "The bootstrap sheet: done")
    click(sheet.findViewById<View>(R.id.bootstrapSubmit))
    settings.awaitText(settings.getString(R.string.encryption_information_dg_xsigning_complete))
    shoot(settings, "Cross-signing initialised")
    back(settings)
}

/** Discovery: the stand-in's identity server set, its terms accepted on the terms screen, then Alice's email shared. */
private fun AppStart.visitDiscovery(settings: Activity, homeserver: Homeserver) {
    homeserver.lock.withLock { homeserver.users.getValue("@alice:localhost").emails += "alice@example.org" }
    open(settings, R.string.settings_discovery_category)
    click(settings.awaitText(settings.getString(R.string.discovery_set_identity_server)))
    settings.type(R.id.identityServerSetDefaultAlternativeTextInput, homeserver.baseUrl)
    shoot(settings, "Discovery: the stand-in's identity server typed")
    settings.click(R.id.identityServerSetDefaultAlternativeSubmit)
    val terms = launchStarted()
    terms.awaitView<View>(R.id.term_accept_checkbox).apply {
        performClick()
        // the box's check animation, which Robolectric's clock doesn't run, drawn at its end
        jumpDrawablesToCurrentState()
    }
    shoot(terms, "The identity server's terms, accepted")
    terms.click(R.id.reviewTermsAccept)
    waitFor("the terms screen closed") { terms.isFinishing }
    // the system hands the terms screen's result to the settings, which asked for it
    shadowOf(settings).receiveResult(shadowOf(settings).nextStartedActivityForResult.intent, shadowOf(terms).resultCode, shadowOf(terms).resultIntent)
    click(settings.awaitText(settings.getString(R.string.discovery_share)))
    val email = ThreePid.Email("alice@example.org")
    settings.awaitView<View>(R.id.settings_item_edit_text)
    waitFor("the code mailed") { homeserver.emailToken(email.email) != null }
    settings.type(R.id.settings_item_edit_text, homeserver.emailToken(email.email)!!)
    shoot(settings, "Discovery: Alice's email to share, with the code mailed to her")
    settings.click(R.id.settings_item_continue_button)
    settings.awaitText(settings.getString(R.string.discovery_revoke))
    shoot(settings, "Discovery: Alice's email shared")
    back(settings)
}

/** The key backup: none yet, then one set up without a passphrase (the set-up's shared view model), shown again. */
private fun AppStart.visitKeyBackup(settings: Activity) {
    click(settings.awaitText(settings.getString(R.string.settings_secure_backup)))
    val manage = launchStarted()
    manage.awaitText(manage.getString(R.string.keys_backup_settings_status_not_setup))
    shoot(manage, "The key backup, not set up")
    val session = (RuntimeEnvironment.getApplication() as VectorApplication).activeSessionHolder.getActiveSession()
    val setup = KeysBackupSetupSharedViewModel().apply { initSession(session) }
    setup.prepareRecoveryKey()
    waitFor("the key backup set up") { setup.keysVersion.value != null }
    show("Alice set up a key backup, version ${setup.keysVersion.value?.version}")
    back(manage)
    click(settings.awaitText(settings.getString(R.string.settings_secure_backup)))
    val managed = launchStarted()
    managed.awaitText(managed.getString(R.string.keys_backup_settings_delete_backup_button))
    shoot(managed, "The key backup, set up")
    back(managed)
}

/** Opens the settings' screen of the preference titled [titleRes] and shoots it. */
private fun AppStart.open(settings: Activity, titleRes: Int) {
    click(settings.awaitText(settings.getString(titleRes)))
    shoot(settings, "Settings: ${settings.getString(titleRes)}")
}

/** Opens the settings' screen of the preference titled [titleRes], shoots it and goes back. */
private fun AppStart.visit(settings: Activity, titleRes: Int) {
    open(settings, titleRes)
    back(settings)
}

internal fun back(activity: Activity) {
    activity.onBackPressed()
    idle()
}
