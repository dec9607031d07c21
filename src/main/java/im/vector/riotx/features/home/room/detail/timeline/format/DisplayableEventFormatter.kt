/*
 * Turns an event into one short line of text. Messages give their body, or a fixed phrase for
 * images, audio, video and files; encrypted events give a fixed phrase; every other type gives its
 * notice text. The result is never null: missing text becomes an empty string. The sender name
 * falls back to the sender's id, then to the empty string.
 */
package im.vector.riotx.features.home.room.detail.timeline.format

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The one-line text of an event, as the room list and the notifications show it: a message's body,
 * optionally after its author's name in colour, or the notice of a state event.
 */
class DisplayableEventFormatter @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val noticeEventFormatter: NoticeEventFormatter
) {

    fun format(event: Event, senderName: String?, appendAuthor: Boolean): CharSequence {
        val senderDisplay = senderName ?: event.senderId ?: ""
        return when (event.type) {
            "m.room.message"   -> {
                // Missing content reads as an empty map, so the body ends up empty.
                val content = event.content.orEmpty()
                // Media messages get a fixed phrase instead of their body.
                val body = when (content["msgtype"]) {
                    "m.image" -> stringProvider.getString(R.string.sent_an_image)
                    "m.audio" -> stringProvider.getString(R.string.sent_an_audio_file)
                    "m.video" -> stringProvider.getString(R.string.sent_a_video)
                    "m.file"  -> stringProvider.getString(R.string.sent_a_file)
                    else      -> content["body"] as? String ?: ""
                }
                // Only message lines carry the author; notices name the sender inside their own
                // text.
                if (appendAuthor) prependAuthor(senderDisplay, body) else body
            }
            "m.room.encrypted" -> stringProvider.getString(R.string.encrypted_message)
            else               -> noticeEventFormatter.format(event, senderDisplay) ?: ""
        }
    }

    /**
     * E.g. sender "abc" and body "hi" give "abc: hi", with only "abc" (0 to 3) in the accent
     * colour, because the span is set before ": " is appended.
     */
    private fun prependAuthor(senderName: String, body: CharSequence): CharSequence {
        return SpannableStringBuilder().apply {
            append(senderName)
            setSpan(ForegroundColorSpan(colorProvider.getColor(R.color.riotx_accent)), 0, senderName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(": ")
            append(body)
        }
    }
}
