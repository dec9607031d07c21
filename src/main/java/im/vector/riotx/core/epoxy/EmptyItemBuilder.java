/*
 * Declares the chainable setters for an empty list model, limited to Epoxy's common options: ids,
 * layout, span size and lifecycle listeners. Each method returns the builder. The listener types
 * name EmptyItem_ and EmptyItem.Holder, so callbacks get the concrete model and holder.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Unlike DividerItemBuilder, there is no property setter of its own.
 */
public interface EmptyItemBuilder {

  EmptyItemBuilder id(long id);

  EmptyItemBuilder id(long id1, long id2);

  EmptyItemBuilder id(CharSequence key);

  EmptyItemBuilder id(CharSequence key, long id);

  EmptyItemBuilder id(CharSequence key1, CharSequence... otherKeys);

  EmptyItemBuilder id(Number... ids);

  EmptyItemBuilder layout(int layoutRes);

  EmptyItemBuilder onBind(OnModelBoundListener<EmptyItem_, EmptyItem.Holder> listener);

  EmptyItemBuilder onUnbind(OnModelUnboundListener<EmptyItem_, EmptyItem.Holder> listener);

  EmptyItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyItem_, EmptyItem.Holder> listener);

  EmptyItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyItem_, EmptyItem.Holder> listener);

  EmptyItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
