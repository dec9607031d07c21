/*
 * Runs the notification tests in a list and updates the list and a status line each time the test
 * manager reports. It also offers a rerun and a bug report. A fresh manager is made each time the
 * view is created, and it is cancelled and dropped when the view is destroyed.
 */
package im.vector.riotx.features.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.rageshake.BugReporter
import im.vector.riotx.features.settings.troubleshoot.NotificationTroubleshootRecyclerViewAdapter
import im.vector.riotx.features.settings.troubleshoot.NotificationTroubleshootTestManager
import im.vector.riotx.features.settings.troubleshoot.TroubleshootTest
import im.vector.riotx.push.fcm.NotificationTroubleshootTestManagerFactory
import javax.inject.Inject

/**
 * Troubleshoots the notifications (settings, notifications): runs the tests, offers their fixes, and a bug report
 * when they can't tell what is wrong.
 */
class VectorSettingsNotificationsTroubleshootFragment @Inject constructor(
        private val bugReporter: BugReporter,
        private val testManagerFactory: NotificationTroubleshootTestManagerFactory
) : VectorBaseFragment() {

    /**
     * Held only between onViewCreated and onDestroyView, so the running tests can be cancelled
     * along with the view.
     */
    private var testManager: NotificationTroubleshootTestManager? = null

    override fun getLayoutResId() = R.layout.fragment_settings_notifications_troubleshoot

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = testManagerFactory.create()
        testManager = manager
        val recyclerView = view.findViewById<RecyclerView>(R.id.troubleshoot_test_recycler_view)
        // The adapter reads the manager's own test list, so notifyDataSetChanged shows each test's
        // latest state.
        recyclerView.adapter = NotificationTroubleshootRecyclerViewAdapter(manager.testList)
        manager.statusListener = {
            recyclerView.adapter?.notifyDataSetChanged()
            showStatus(view, it)
        }
        view.findViewById<Button>(R.id.troubleshoot_run_button).setOnClickListener { manager.retry() }
        view.findViewById<Button>(R.id.troubleshoot_summ_button).setOnClickListener {
            bugReporter.openBugReportScreen(requireActivity())
        }
        // Starts after the listener and buttons are set, so the first status report already
        // reaches the screen.
        manager.runDiagnostic()
    }

    override fun onDestroyView() {
        // The status listener holds this view, so the run is cancelled before the view goes away.
        testManager?.cancel()
        testManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This screen is not a VectorSettingsBaseFragment, so it sets its own title on resume.
        vectorBaseActivity.supportActionBar?.setTitle(R.string.settings_notification_troubleshoot)
    }

    private fun showStatus(view: View, manager: NotificationTroubleshootTestManager) {
        val summary = view.findViewById<TextView>(R.id.troubleshoot_summ_description)
        // Example: with 3 of 7 tests finished while the diagnostic runs, the running status is
        // formatted with 3 and 7.
        val finished = manager.testList.count { it.isFinished() }
        summary.text = when (manager.diagStatus) {
            TroubleshootTest.TestStatus.SUCCESS -> getString(R.string.settings_troubleshoot_diagnostic_success_status)
            TroubleshootTest.TestStatus.FAILED  -> getString(if (manager.hasQuickFix()) {
                R.string.settings_troubleshoot_diagnostic_failure_status_with_quickfix
            } else {
                R.string.settings_troubleshoot_diagnostic_failure_status_no_quickfix
            })
            else                                -> getString(R.string.settings_troubleshoot_diagnostic_running_status, finished, manager.testList.size)
        }
        // The bug report button appears only once the diagnostic has ended, in success or failure,
        // and the run button is disabled while it runs.
        view.findViewById<Button>(R.id.troubleshoot_summ_button).visibility =
                if (manager.diagStatus == TroubleshootTest.TestStatus.FAILED || manager.diagStatus == TroubleshootTest.TestStatus.SUCCESS) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.troubleshoot_run_button).isEnabled = manager.diagStatus != TroubleshootTest.TestStatus.RUNNING
    }
}
