/*
 * Epoxy model showing one pusher in item_pushgateway. bind copies each field of the pusher,
 * including the url and format from its data, into its own TextView.
 */
package im.vector.riotx.features.settings.push

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.session.pushers.Pusher
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A pusher of the account, as the homeserver keeps it.
 */
@EpoxyModelClass(layout = R.layout.item_pushgateway)
abstract class PushGatewayItem : VectorEpoxyModel<PushGatewayItem.Holder>() {

    @EpoxyAttribute
    lateinit var pusher: Pusher

    override fun bind(holder: Holder) {
        holder.kind.text = pusher.kind
        holder.appId.text = pusher.appId
        holder.pushKey.text = pusher.pushKey
        holder.appName.text = pusher.appDisplayName
        // The url and format come from the pusher's nested data, not from the pusher itself.
        holder.url.text = pusher.data.url
        holder.format.text = pusher.data.format
        holder.deviceName.text = pusher.deviceDisplayName
    }

    class Holder : VectorEpoxyHolder() {
        val kind by bind<TextView>(R.id.pushGatewayKind)
        val appId by bind<TextView>(R.id.pushGatewayAppID)
        val pushKey by bind<TextView>(R.id.pushGatewayKeyValue)
        val appName by bind<TextView>(R.id.pushGatewayAppName)
        val url by bind<TextView>(R.id.pushGatewayURL)
        val format by bind<TextView>(R.id.pushGatewayFormat)
        val deviceName by bind<TextView>(R.id.pushGatewayDeviceName)
    }
}
