/*
 * Chainable setup interface for a category header model: each method returns the builder, the id
 * overloads set the model's identity, and the on* methods attach bind, unbind and visibility
 * callbacks typed to RoomCategoryItem_ and RoomCategoryItem.Holder. The remaining methods set the
 * header's attributes.
 */
package im.vector.riotx.features.home.room.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RoomCategoryItemBuilder {

  RoomCategoryItemBuilder id(long id);

  RoomCategoryItemBuilder id(long id1, long id2);

  RoomCategoryItemBuilder id(CharSequence key);

  RoomCategoryItemBuilder id(CharSequence key, long id);

  RoomCategoryItemBuilder id(CharSequence key1, CharSequence... keys);

  RoomCategoryItemBuilder id(Number... ids);

  RoomCategoryItemBuilder layout(int layoutRes);

  RoomCategoryItemBuilder onBind(OnModelBoundListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener);

  RoomCategoryItemBuilder onUnbind(OnModelUnboundListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener);

  RoomCategoryItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener);

  RoomCategoryItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoomCategoryItem_, RoomCategoryItem.Holder> listener);

  /**
   * Must be called before the model binds, since the item reads title as a lateinit property.
   */
  RoomCategoryItemBuilder title(CharSequence title);

  RoomCategoryItemBuilder expanded(boolean expanded);

  RoomCategoryItemBuilder unreadNotificationCount(int unreadNotificationCount);

  RoomCategoryItemBuilder showHighlighted(boolean showHighlighted);

  /**
   * Function0<Unit> is how Kotlin's () -> Unit appears from Java; it runs on a click anywhere in
   * the header row.
   */
  RoomCategoryItemBuilder listener(Function0<Unit> listener);

  RoomCategoryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
