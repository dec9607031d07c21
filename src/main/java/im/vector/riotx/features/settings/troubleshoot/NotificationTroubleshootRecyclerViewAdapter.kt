/*
 * Plain RecyclerView adapter over a fixed list of tests. It reads a test's state only when binding
 * its row, so the caller has to notify the adapter after a test changes for that row to show the
 * change.
 */
package im.vector.riotx.features.settings.troubleshoot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import im.vector.riotx.R

/**
 * The troubleshooting tests, each with its status, what it found, and its fix when it failed with one.
 */
class NotificationTroubleshootRecyclerViewAdapter(private val tests: List<TroubleshootTest>)
    : RecyclerView.Adapter<NotificationTroubleshootRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_troubleshoot, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val test = tests[position]
        holder.title.setText(test.titleResId)
        holder.description.text = test.description
        // A null description hides its view.
        holder.description.visibility = if (test.description == null) View.GONE else View.VISIBLE
        // INVISIBLE rather than GONE keeps the icon's space while a test runs, so the row does not
        // shift when the test finishes.
        holder.statusIcon.visibility = if (test.isFinished()) View.VISIBLE else View.INVISIBLE
        // Any status other than SUCCESS gets the warning icon, but the icon only shows once the
        // test has finished.
        holder.statusIcon.setImageResource(if (test.status == TroubleshootTest.TestStatus.SUCCESS) R.drawable.ic_shield_trusted else R.drawable.ic_shield_warning)
        // The fix is offered only when the test failed; a test that has a fix but has not failed
        // hides the button.
        val quickFix = test.quickFix.takeIf { test.status == TroubleshootTest.TestStatus.FAILED }
        holder.fixButton.visibility = if (quickFix == null) View.GONE else View.VISIBLE
        quickFix?.let { holder.fixButton.setText(it.title) }
        // The listener is set on every bind, because rows are reused and the button must not keep
        // the fix of a test bound earlier.
        holder.fixButton.setOnClickListener { quickFix?.doFix() }
    }

    override fun getItemCount() = tests.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val statusIcon: ImageView = view.findViewById(R.id.troubleshootStatusIcon)
        val title: TextView = view.findViewById(R.id.troubleshootTestTitle)
        val description: TextView = view.findViewById(R.id.troubleshootTestDescription)
        val fixButton: Button = view.findViewById(R.id.troubleshootTestButton)
    }
}
