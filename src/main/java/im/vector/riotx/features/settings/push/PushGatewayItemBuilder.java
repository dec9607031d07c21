/*
 * Chained builder for PushGatewayItem_ models. It has a single attribute setter for the pusher,
 * plus the Epoxy listeners, layout, span size and the forms of id.
 */
package im.vector.riotx.features.settings.push;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.matrix.android.api.session.pushers.Pusher;

public interface PushGatewayItemBuilder {
  PushGatewayItemBuilder onBind(OnModelBoundListener<PushGatewayItem_, PushGatewayItem.Holder> listener);

  PushGatewayItemBuilder onUnbind(OnModelUnboundListener<PushGatewayItem_, PushGatewayItem.Holder> listener);

  PushGatewayItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PushGatewayItem_, PushGatewayItem.Holder> listener);

  PushGatewayItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PushGatewayItem_, PushGatewayItem.Holder> listener);

  /**
   * Sets the pusher that bind reads; the model cannot bind until this is set.
   */
  PushGatewayItemBuilder pusher(Pusher pusher);

  PushGatewayItemBuilder id(long id);

  /**
   * All the keys are combined into one id; ids must differ within a build, and the controller
   * passes a string built from appId and pushKey.
   */
  PushGatewayItemBuilder id(Number... ids);

  PushGatewayItemBuilder id(long key1, long key2);

  PushGatewayItemBuilder id(CharSequence key);

  PushGatewayItemBuilder id(CharSequence key1, CharSequence... otherKeys);

  PushGatewayItemBuilder id(CharSequence key, long id);

  PushGatewayItemBuilder layout(int layoutRes);

  PushGatewayItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
