package im.vector.riotx.features.settings.push

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The account's pushers, one item each.
 */
class PushGateWayController @Inject constructor(
        private val stringProvider: StringProvider
) : TypedEpoxyController<PushGatewayViewState>() {

    override fun buildModels(data: PushGatewayViewState?) {
        data?.pushGateways?.invoke()?.forEach { pusher ->
            PushGatewayItem_()
                    .id("${pusher.appId}_${pusher.pushKey}")
                    .pusher(pusher)
                    .addTo(this)
        }
    }
}
