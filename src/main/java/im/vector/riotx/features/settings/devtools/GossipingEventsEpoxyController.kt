/*
 * Renders GossipingEventsPaperTrailState. It shows a loading row until the trail arrives, an error
 * row with the failure's message, a "no result" row when the trail is empty, and otherwise one
 * non-clickable row per event. Each row is titled with the event type. Its description, built by
 * describe, has two lines: first the sender and the relative time, in the accent colour, then
 * details read from the content according to the event type.
 */
package im.vector.riotx.features.settings.devtools

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.riotx.R
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericItem_
import javax.inject.Inject

/**
 * One row per gossiping event: its type, its sender and when it came, and what it asks for or gives.
 */
class GossipingEventsEpoxyController @Inject constructor(
        private val stringProvider: StringProvider,
        private val vectorDateFormatter: VectorDateFormatter,
        private val colorProvider: ColorProvider
) : TypedEpoxyController<GossipingEventsPaperTrailState>() {

    override fun buildModels(data: GossipingEventsPaperTrailState?) {
        // Uninitialized and Loading both show the loading row.
        when (val events = data?.events) {
            is Success -> if (events().isEmpty()) {
                NoResultItem_().id("noResult").text(stringProvider.getString(R.string.devtools_no_gossiping_events)).addTo(this)
            } else {
                // Row ids are list positions, because the rows have no other key here. When the
                // list changes, rows are matched by position.
                events().forEachIndexed { index, event ->
                    GenericItem_()
                            .id(index.toLong())
                            .title(event.type)
                            .description(describe(event))
                            .addTo(this)
                }
            }
            is Fail    -> NoResultItem_().id("error").text(events.error.localizedMessage).addTo(this)
            else       -> LoadingItem_().id("loading").addTo(this)
        }
    }

    private fun describe(event: Event): CharSequence {
        // Null content becomes an empty map, so every lookup below gives null instead of failing.
        val content = event.content.orEmpty()
        // The first line is formatted from the sender id and originServerTs, the latter rendered
        // relative to now by VectorDateFormatter.
        val from = stringProvider.getString(R.string.devtools_gossiping_event_from, event.senderId,
                vectorDateFormatter.formatRelativeDateTime(event.originServerTs))
        // Key requests show the action, the requesting device and the session id. Secret requests
        // show the action, the requesting device and the secret name. Every other type is treated
        // as an encrypted event and shows its sender_key.
        val details = when (event.type) {
            // session_id lives inside the body map. When body is absent or is not a map, the
            // session id is null.
            EventType.ROOM_KEY_REQUEST -> stringProvider.getString(R.string.devtools_gossiping_key_request, content["action"],
                    content["requesting_device_id"], (content["body"] as? Map<*, *>)?.get("session_id"))
            EventType.REQUEST_SECRET   -> stringProvider.getString(R.string.devtools_gossiping_secret_request, content["action"],
                    content["requesting_device_id"], content["name"])
            else                       -> stringProvider.getString(R.string.devtools_gossiping_encrypted, content["sender_key"])
        }
        // The colour span covers only the first line. For example, a from line of 30 characters
        // gets a span from 0 to 30, and the newline and the details keep the default colour.
        return SpannableString("$from\n$details").apply {
            setSpan(ForegroundColorSpan(colorProvider.getColor(R.color.riotx_accent)), 0, from.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
