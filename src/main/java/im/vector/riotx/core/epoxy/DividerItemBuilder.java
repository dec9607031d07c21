/*
 * Declares the chainable setters for a divider list model. Each method returns the builder so
 * calls can be strung together. The listener types are keyed to the DividerItem_ model and its
 * DividerItem.Holder, so callbacks receive the concrete model and holder rather than the base
 * types.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DividerItemBuilder {

  DividerItemBuilder id(long id);

  DividerItemBuilder id(long id1, long id2);

  DividerItemBuilder id(CharSequence key);

  DividerItemBuilder id(CharSequence key, long id);

  DividerItemBuilder id(CharSequence key1, CharSequence... otherKeys);

  DividerItemBuilder id(Number... ids);

  DividerItemBuilder layout(int layoutRes);

  DividerItemBuilder onBind(OnModelBoundListener<DividerItem_, DividerItem.Holder> listener);

  DividerItemBuilder onUnbind(OnModelUnboundListener<DividerItem_, DividerItem.Holder> listener);

  DividerItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerItem_, DividerItem.Holder> listener);

  DividerItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerItem_, DividerItem.Holder> listener);

  /**
   * Sets the divider's color as a plain int. DividerItem_ stores it through setColor and includes
   * it in equals and hashCode.
   */
  DividerItemBuilder color(int color);

  DividerItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
