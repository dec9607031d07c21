/*
 * Lists the chainable setters that configure a merged room creation item before it joins an Epoxy
 * controller's models. They cover lifecycle and visibility listeners, the attributes that carry
 * all its content, the fields it takes from its base item, and the id, layout and span settings of
 * any Epoxy model. Each setter returns the builder, so calls chain.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.utils.DimensionConverter;

/** Chainable setters of MergedRoomCreationItem; MergedRoomCreationItem_ narrows each return type to itself. */
public interface MergedRoomCreationItemBuilder {
    /**
     * The listener receives the item and its holder after each bind.
     */
    MergedRoomCreationItemBuilder onBind(OnModelBoundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener);

    MergedRoomCreationItemBuilder onUnbind(OnModelUnboundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener);

    MergedRoomCreationItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener);

    MergedRoomCreationItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener);

    /**
     * Left unset, bind shows nothing beyond the base item.
     */
    MergedRoomCreationItemBuilder attributes(MergedRoomCreationItem.Attributes attributes);

    MergedRoomCreationItemBuilder highlighted(boolean highlighted);

    MergedRoomCreationItemBuilder leftGuideline(int leftGuideline);

    MergedRoomCreationItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * Epoxy matches models by id when it diffs one build against the next, so the id should be
     * stable and unique within the list.
     */
    MergedRoomCreationItemBuilder id(long id);

    MergedRoomCreationItemBuilder id(Number... ids);

    MergedRoomCreationItemBuilder id(long id1, long id2);

    MergedRoomCreationItemBuilder id(CharSequence key);

    MergedRoomCreationItemBuilder id(CharSequence key, CharSequence... keys);

    MergedRoomCreationItemBuilder id(CharSequence key, long id);

    /**
     * A replacement layout must still hold the stub and view ids that the Holder binds.
     */
    MergedRoomCreationItemBuilder layout(int layoutRes);

    MergedRoomCreationItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
