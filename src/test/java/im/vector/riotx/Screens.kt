package im.vector.riotx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import im.vector.riotx.features.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app's screens under Robolectric as a user would: opens what the app starts, clicks, types and waits. */
object Screens {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, condition: () -> Boolean) = waitFor({ what }, condition)

    private fun waitFor(what: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("not within 10 s: ${what()}")
            Thread.sleep(10)
        }
    }

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get().also { idle() }
    }

    /**
     * Opens the launcher's screen, with the process lifecycle started as the lifecycle-process library's provider
     * does on a device (Robolectric runs no providers; the lifecycle stays with the sandbox, so it starts once).
     */
    fun launchApp(): Activity {
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        }
        return launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
    }

    /** Opens the screen that the app started last. */
    fun launchStarted(): Activity {
        var intent: Intent? = null
        waitFor("a screen started") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return launch(intent!!)
    }

    fun Activity.click(id: Int) = click(awaitView(id))

    fun <T : View> Activity.awaitView(id: Int): T {
        waitFor({ "${resources.getResourceEntryName(id)} shown; shown: ${shownTexts(window.decorView)}" }) { findViewById<View>(id)?.isShown == true }
        return findViewById(id)
    }

    fun click(view: View) {
        idle()
        // Lists bind their rows as they lay out: the row's own view or its clickable parent takes the click
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    fun longClick(view: View) {
        idle()
        generateSequence(view) { it.parent as? View }.first { shadowOf(it).onLongClickListener != null }.performLongClick()
        idle()
    }

    fun Activity.type(id: Int, text: String) = awaitView<EditText>(id).setText(text)

    /** Signs [user] in through the sign-in screens that this activity shows, at [homeServerUrl]; gives the home. */
    fun Activity.signInAs(homeServerUrl: String, user: String, password: String): Activity {
        click(R.id.loginSplashSubmit)
        click(R.id.loginServerChoiceOther)
        type(R.id.loginServerUrlFormHomeServerUrl, homeServerUrl)
        click(R.id.login_server_url_form_submit)
        click(R.id.loginSignInSignUpSelectionNotMe)
        type(R.id.loginField, user)
        type(R.id.passwordField, password)
        click(R.id.loginSubmit)
        return launchStarted()
    }

    /** The shown view whose text is [text], once the screen shows it. */
    fun Activity.awaitText(text: String): TextView = window.decorView.awaitText(text)

    /** The same in a window of its own (a dialog's). */
    fun View.awaitText(text: String): TextView = awaitShown("\"$text\"") { it !is EditText && it.text?.toString() == text }

    /** The shown text field whose hint is [hint]. */
    fun Activity.awaitField(hint: String): EditText = window.decorView.awaitShown("field \"$hint\"") { it is EditText && it.hint?.toString() == hint } as EditText

    private fun View.awaitShown(what: String, matches: (TextView) -> Boolean): TextView {
        var found: TextView? = null
        waitFor({ "$what shown; shown: ${shownTexts(this)}" }) {
            found = views(this).filterIsInstance<TextView>().firstOrNull { it.isShown && matches(it) }
            found != null
        }
        return found!!
    }

    fun shownTexts(root: View) = views(root).filter { it.isShown }
            .map { "${it.javaClass.simpleName}#${if (it.id > 0) it.resources.getResourceEntryName(it.id) else ""}" + ((it as? TextView)?.text?.let { t -> "\"$t\"" } ?: "") }
            .toList()

    fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }
}
