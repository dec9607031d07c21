package im.vector.riotx.features.settings.troubleshoot

import androidx.annotation.StringRes

/**
 * One check of the notifications' troubleshooting: it runs, reports what it found and, when it failed, may offer
 * a fix, after which it runs again.
 */
abstract class TroubleshootTest(@StringRes val titleResId: Int) {

    enum class TestStatus {
        NOT_STARTED,
        RUNNING,
        FAILED,
        SUCCESS
    }

    var description: String? = null

    var status: TestStatus = TestStatus.NOT_STARTED
        set(value) {
            field = value
            statusListener?.invoke(this)
        }

    /** Set while the test failed and knows how to fix it. */
    var quickFix: TroubleshootQuickFix? = null

    /** Told each time the status changes. */
    var statusListener: ((TroubleshootTest) -> Unit)? = null

    /** Runs the test: it ends with [TestStatus.SUCCESS] or [TestStatus.FAILED], now or later. */
    abstract fun perform()

    fun isFinished() = status == TestStatus.FAILED || status == TestStatus.SUCCESS

    abstract class TroubleshootQuickFix(@StringRes val title: Int) {
        abstract fun doFix()
    }
}
