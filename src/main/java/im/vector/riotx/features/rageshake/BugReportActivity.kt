/*
 * Lets the user describe a problem and choose what goes with it: the logs, the last crash and the
 * screenshot, each offered only when there is something to send. The send item is enabled only
 * once the description is long enough and nothing is being sent. Sending hands the choices to
 * BugReporter with a listener, while setSending shows the progress, locks the description and
 * re-evaluates the menu. A failure unlocks the screen with a message; a success closes it.
 */
package im.vector.riotx.features.rageshake

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity

/**
 * The bug report: the user's description, whether to join the logs, the last crash and the screenshot; sent to the
 * bug report server.
 */
class BugReportActivity : VectorBaseActivity() {

    /**
     * Must be set before initUiAndData, which reads its screenshot.
     */
    private lateinit var bugReporter: BugReporter

    override fun getLayoutRes() = R.layout.activity_bug_report

    override fun getTitleRes() = R.string.title_activity_bug_report

    override fun getMenuRes() = R.menu.bug_report

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
        bugReporter = injector.bugReporter()
    }

    /**
     * Each access looks the view up again.
     */
    private val description: EditText get() = findViewById(R.id.bugreport_challenge)
    private val screenshotCheckbox: CheckBox get() = findViewById(R.id.send_scrrenshot_checkbox)
    private val screenshotPreview: ImageView get() = findViewById(R.id.bug_report_screenshot_preview)

    override fun initUiAndData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val screenshot = bugReporter.screenshot
        // Without a screenshot the checkbox is hidden, and a hidden checkbox counts as unchecked
        // when sending.
        screenshotCheckbox.visibility = if (screenshot == null) View.GONE else View.VISIBLE
        screenshotPreview.setImageBitmap(screenshot)
        onSendScreenshotChanged()
        // a crash left by the last run is offered for the report
        findViewById<View>(R.id.bug_report_button_include_crash_logs).visibility =
                if (bugReporter.getCrashDescription(this) == null) View.GONE else View.VISIBLE
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The trimmed text must be longer than MIN_DESCRIPTION_LENGTH: "short text" has 10
        // characters and leaves the item off, while one more character enables it. A visible
        // progress view also keeps the item off while a report is being sent.
        menu.findItem(R.id.ic_action_send_bug_report)?.isEnabled = description.text.toString().trim().length > MIN_DESCRIPTION_LENGTH &&
                findViewById<View>(R.id.bug_report_progress_view).visibility != View.VISIBLE
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.ic_action_send_bug_report) {
            sendBugReport()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun sendBugReport() {
        setSending(true)
        bugReporter.sendBugReport(this,
                description.text.toString(),
                findViewById<CheckBox>(R.id.bug_report_button_include_logs).isChecked,
                findViewById<CheckBox>(R.id.bug_report_button_include_crash_logs).let { it.visibility == View.VISIBLE && it.isChecked },
                screenshotCheckbox.visibility == View.VISIBLE && screenshotCheckbox.isChecked,
                object : BugReporter.IMXBugReportListener {
                    override fun onUploadFailed(reason: String?) {
                        // Undoing the sending state lets the user edit and retry; a null reason
                        // shows as empty text.
                        setSending(false)
                        Toast.makeText(this@BugReportActivity, getString(R.string.send_bug_report_failed, reason.orEmpty()), Toast.LENGTH_LONG).show()
                    }

                    override fun onUploadSucceed() {
                        Toast.makeText(this@BugReportActivity, R.string.send_bug_report_sent, Toast.LENGTH_LONG).show()
                        finish()
                    }
                })
    }

    private fun setSending(sending: Boolean) {
        findViewById<View>(R.id.bug_report_progress_view).visibility = if (sending) View.VISIBLE else View.GONE
        description.isEnabled = !sending
        // Makes the system call onPrepareOptionsMenu again, so the send item follows the new
        // state.
        invalidateOptionsMenu()
    }

    /** Called by the ButterKnife binding when the description changes. */
    internal fun textChanged() {
        invalidateOptionsMenu()
    }

    /** Called by the ButterKnife binding when the screenshot checkbox changes. */
    internal fun onSendScreenshotChanged() {
        screenshotPreview.visibility = if (screenshotCheckbox.visibility == View.VISIBLE && screenshotCheckbox.isChecked) View.VISIBLE else View.GONE
    }

    companion object {
        private const val MIN_DESCRIPTION_LENGTH = 10
    }
}
