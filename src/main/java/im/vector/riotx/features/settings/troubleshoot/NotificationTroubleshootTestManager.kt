package im.vector.riotx.features.settings.troubleshoot

/**
 * Runs the troubleshooting tests one after the other; its status is the worst that they found once they all ran.
 */
class NotificationTroubleshootTestManager(val testList: List<TroubleshootTest>) {

    var diagStatus: TroubleshootTest.TestStatus = TroubleshootTest.TestStatus.NOT_STARTED
        private set(value) {
            field = value
            statusListener?.invoke(this)
        }

    /** Told each time a test or the whole diagnostic changes. */
    var statusListener: ((NotificationTroubleshootTestManager) -> Unit)? = null

    private var running = false

    init {
        testList.forEach { test ->
            test.statusListener = { onTestStatusChanged(it) }
        }
    }

    fun runDiagnostic() {
        if (running) return
        running = true
        testList.forEach { it.quickFix = null; it.description = null; it.status = TroubleshootTest.TestStatus.NOT_STARTED }
        diagStatus = TroubleshootTest.TestStatus.RUNNING
        runNext()
    }

    /** Runs the tests again, after a fix. */
    fun retry() {
        running = false
        runDiagnostic()
    }

    fun hasQuickFix() = testList.any { it.status == TroubleshootTest.TestStatus.FAILED && it.quickFix != null }

    fun cancel() {
        running = false
        testList.forEach { it.statusListener = null }
    }

    private fun onTestStatusChanged(test: TroubleshootTest) {
        statusListener?.invoke(this)
        // a fix may end a test after the diagnostic: the diagnostic's status follows
        if (test.isFinished()) runNext()
    }

    private fun runNext() {
        val next = testList.firstOrNull { it.status == TroubleshootTest.TestStatus.NOT_STARTED }
        if (running && next != null) {
            next.status = TroubleshootTest.TestStatus.RUNNING
            next.perform()
            return
        }
        if (testList.any { !it.isFinished() }) return
        running = false
        diagStatus = if (testList.any { it.status == TroubleshootTest.TestStatus.FAILED }) {
            TroubleshootTest.TestStatus.FAILED
        } else {
            TroubleshootTest.TestStatus.SUCCESS
        }
    }
}
