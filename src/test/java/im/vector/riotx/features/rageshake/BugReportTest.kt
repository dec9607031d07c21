/*
 * Tests the bug reporter in two ways. In the first, a report with device logs is uploaded to the
 * test homeserver's submit endpoint. In the second, a crash on a background thread makes the home
 * screen offer a report that leads to the bug report screen. A unique log line is written before
 * the report is sent, so the uploaded log files can be searched for it.
 */
package im.vector.riotx.features.rageshake

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.launch
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

class BugReportTest : SignedInAppTest() {

    @Test
    fun aBugReportReachesTheServerWithItsDescriptionAndLogs() {
        val session = signInToApp("r_rita")
        Timber.tag("BugReportTest").w("r_rita's marker line")
        var sent = false
        vectorComponent.bugReporter().sendBugReport(app, "The room list froze", withDevicesLogs = true, withCrashLogs = false,
                withScreenshot = false, listener = object : BugReporter.IMXBugReportListener {
            // Any upload failure fails the test, with the reason as the message.
            override fun onUploadFailed(reason: String?) = throw AssertionError(reason)

            override fun onUploadSucceed() {
                sent = true
            }
        }, url = homeserver.baseUrl + "bugreports/submit")
        waitUntil { sent }

        // Exactly one report is expected to have reached this homeserver. single fails otherwise.
        val report = homeserver.bugReports.single()
        assertEquals("The room list froze", report.fields["text"])
        assertEquals(session.myUserId, report.fields["user_id"])
        // The uploaded files are raw bytes. Each one is decoded to text and searched for the
        // marker line written above.
        assertTrue(report.files.values.any { String(it).contains("r_rita's marker line") })
    }

    @Test
    fun theHomeAfterACrashAsksToReportItOnTheBugReportScreen() {
        signInToApp("r_carl")
        // join waits until the thread has ended with its exception, so the crash is already
        // recorded when the home screen starts.
        Thread { throw IllegalStateException("r_carl's crash") }.apply { start() }.join()

        launch(Intent(app, HomeActivity::class.java))
        // The most recently shown AlertDialog is taken as the crash prompt, and its positive
        // button is pressed.
        click(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(BugReportActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(vectorComponent.bugReporter().getCrashDescription(app)!!.contains("r_carl's crash"))
    }
}
