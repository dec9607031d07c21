/*
 * Chainable setup interface for a footer model: every method returns the builder so calls chain,
 * the id overloads give the model its identity from numbers or strings, and the on* methods attach
 * bind, unbind and visibility callbacks typed to FilteredRoomFooterItem_ and
 * FilteredRoomFooterItem.Holder. listener and currentFilter set the two values that the footer's
 * bind reads.
 */
package im.vector.riotx.features.home.room.filtered;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface FilteredRoomFooterItemBuilder {

  FilteredRoomFooterItemBuilder id(long id);

  FilteredRoomFooterItemBuilder id(long id1, long id2);

  FilteredRoomFooterItemBuilder id(CharSequence key);

  FilteredRoomFooterItemBuilder id(CharSequence key, long id);

  FilteredRoomFooterItemBuilder id(CharSequence key1, CharSequence... keys);

  FilteredRoomFooterItemBuilder id(Number... ids);

  FilteredRoomFooterItemBuilder layout(int layoutRes);

  FilteredRoomFooterItemBuilder onBind(OnModelBoundListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener);

  FilteredRoomFooterItemBuilder onUnbind(OnModelUnboundListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener);

  FilteredRoomFooterItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener);

  FilteredRoomFooterItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FilteredRoomFooterItem_, FilteredRoomFooterItem.Holder> listener);

  FilteredRoomFooterItemBuilder listener(FilteredRoomFooterItemListener listener);

  /**
   * A null filter reaches the listener as an empty string when a button is clicked.
   */
  FilteredRoomFooterItemBuilder currentFilter(String currentFilter);

  FilteredRoomFooterItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
