/*
 * Drives a composer view built under a light-theme context. A click on the send button with an
 * empty field must reach no callback, and a click after typing must pass the typed text to
 * onSendMessage exactly once. It also checks that the rainbow generator wraps each visible
 * character in its own font tag.
 */
package im.vector.riotx.features.home.room.detail.composer

import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import im.vector.riotx.DeviceTestRunner
import im.vector.riotx.R
import im.vector.riotx.features.home.room.detail.composer.rainbow.RainbowGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(DeviceTestRunner::class)
class ComposerTest {

    @Test
    fun theComposerSendsWhatIsTypedAndRainbowColoursEachCharacter() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Light)
        val composer = TextComposerView(context)
        val sent = mutableListOf<String>()
        composer.callback = object : TextComposerView.Callback {
            override fun onCloseRelatedMessage() = Unit
            override fun onSendMessage(text: String) {
                sent += text
            }

            override fun onRichContentSelected(contentUri: Uri) = false
            override fun onAddAttachment() = Unit
        }
        val sendButton = composer.findViewById<View>(R.id.sendButton)
        // This first click happens before any text is set. The final assertion expects a single
        // entry, which shows that an empty composer sends nothing.
        sendButton.performClick()
        composer.composerEditText.setText("hello")
        sendButton.performClick()
        assertEquals(listOf("hello"), sent)

        // For the input "a <", the space stays outside any tag and the '<' is escaped to &lt;
        // inside its own tag, with two different colours used.
        assertEquals("<font color=\"#FF0000\">a</font> <font color=\"#0000FF\">&lt;</font>", RainbowGenerator().generate("a <"))
    }
}
