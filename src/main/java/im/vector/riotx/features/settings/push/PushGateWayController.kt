/*
 * Turns the pushers state into list items. Nothing is built until a list has arrived. An empty
 * list gives a placeholder, and any other list gives one PushGatewayItem per pusher.
 */
package im.vector.riotx.features.settings.push

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.NoResultItem_
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The account's pushers, one item each.
 */
class PushGateWayController @Inject constructor(
        private val stringProvider: StringProvider
) : TypedEpoxyController<PushGatewayViewState>() {

    override fun buildModels(data: PushGatewayViewState?) {
        // invoke() returns the list only once it has arrived; while Loading, or after a failure,
        // no items are built.
        val pushers = data?.pushGateways?.invoke() ?: return
        if (pushers.isEmpty()) {
            NoResultItem_()
                    .id("empty")
                    .text(stringProvider.getString(R.string.settings_push_gateway_no_pushers))
                    .addTo(this)
            return
        }
        pushers.forEach { pusher ->
            PushGatewayItem_()
                    .id("${pusher.appId}_${pusher.pushKey}")
                    .pusher(pusher)
                    .addTo(this)
        }
    }
}
