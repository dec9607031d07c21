package im.vector.riotx.core.platform

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import javax.inject.Inject

/**
 * An activity that shows one fragment at a time in [R.id.simpleFragmentContainer], over which a waiting view
 * (a spinner and a status text) shows while a long task runs.
 */
abstract class SimpleFragmentActivity : VectorBaseActivity() {

    @Inject lateinit var session: Session

    override fun getLayoutRes() = R.layout.activity_simple

    protected val waitingView: View
        get() = findViewById(R.id.waiting_view)

    fun showWaitingView(@StringRes statusRes: Int = -1) {
        val statusText = findViewById<TextView>(R.id.waitingStatusText)
        if (statusRes == -1) {
            statusText.visibility = View.GONE
        } else {
            statusText.setText(statusRes)
            statusText.visibility = View.VISIBLE
        }
        waitingView.visibility = View.VISIBLE
    }

    fun hideWaitingView() {
        waitingView.visibility = View.GONE
    }
}
