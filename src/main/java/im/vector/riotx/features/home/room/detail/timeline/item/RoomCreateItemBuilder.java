/*
 * Configures a room-creation row before it joins an Epoxy controller: its lifecycle listeners, the
 * text to show, and the id used to match the row across rebuilds.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Chainable setters of RoomCreateItem; RoomCreateItem_ narrows each return type to itself. */
public interface RoomCreateItemBuilder {
    RoomCreateItemBuilder onBind(OnModelBoundListener<RoomCreateItem_, RoomCreateItem.Holder> listener);

    RoomCreateItemBuilder onUnbind(OnModelUnboundListener<RoomCreateItem_, RoomCreateItem.Holder> listener);

    RoomCreateItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomCreateItem_, RoomCreateItem.Holder> listener);

    RoomCreateItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoomCreateItem_, RoomCreateItem.Holder> listener);

    /**
     * The text may carry clickable spans, which RoomCreateItem's bind makes tappable.
     */
    RoomCreateItemBuilder text(CharSequence text);

    /**
     * Each id overload folds its keys into a single long id. A key that stays the same between
     * rebuilds keeps the row matched.
     */
    RoomCreateItemBuilder id(long id);

    RoomCreateItemBuilder id(Number... ids);

    RoomCreateItemBuilder id(long key1, long key2);

    RoomCreateItemBuilder id(CharSequence key);

    RoomCreateItemBuilder id(CharSequence key1, CharSequence... keys);

    RoomCreateItemBuilder id(CharSequence key, long id);

    RoomCreateItemBuilder layout(int layout);

    RoomCreateItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
