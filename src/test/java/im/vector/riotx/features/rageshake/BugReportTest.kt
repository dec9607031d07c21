package im.vector.riotx.features.rageshake

import im.vector.riotx.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import timber.log.Timber

class BugReportTest : SignedInAppTest() {

    @Test
    fun aBugReportReachesTheServerWithItsDescriptionAndLogs() {
        val session = signInToApp("r_rita")
        Timber.tag("BugReportTest").w("r_rita's marker line")
        var sent = false
        vectorComponent.bugReporter().sendBugReport(app, "The room list froze", withDevicesLogs = true, withCrashLogs = false,
                withScreenshot = false, listener = object : BugReporter.IMXBugReportListener {
            override fun onUploadFailed(reason: String?) = throw AssertionError(reason)

            override fun onUploadSucceed() {
                sent = true
            }
        }, url = homeserver.baseUrl + "bugreports/submit")
        waitUntil { sent }

        val report = homeserver.bugReports.single()
        assertEquals("The room list froze", report.fields["text"])
        assertEquals(session.myUserId, report.fields["user_id"])
        assertTrue(report.files.values.any { String(it).contains("r_rita's marker line") })
    }
}
