/*
 * Configures a status tile before it joins an Epoxy controller. It sets the Attributes the tile
 * draws, the highlight and guideline values of the event row, the lifecycle listeners, and the id
 * that matches the tile across rebuilds.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.utils.DimensionConverter;

/** Chainable setters of StatusTileTimelineItem; StatusTileTimelineItem_ narrows each return type to itself. */
public interface StatusTileTimelineItemBuilder {
    /**
     * Runs after the tile is bound to its holder, so the listener sees the filled views.
     */
    StatusTileTimelineItemBuilder onBind(OnModelBoundListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener);

    StatusTileTimelineItemBuilder onUnbind(OnModelUnboundListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener);

    StatusTileTimelineItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener);

    StatusTileTimelineItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener);

    /**
     * Passing null leaves the tile's views unfilled, since bind returns early without attributes.
     */
    StatusTileTimelineItemBuilder attributes(StatusTileTimelineItem.Attributes attributes);

    StatusTileTimelineItemBuilder highlighted(boolean highlighted);

    StatusTileTimelineItemBuilder leftGuideline(int leftGuideline);

    StatusTileTimelineItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * The id overloads each reduce their keys to one long id. Tiles need distinct keys for Epoxy
     * to tell them apart.
     */
    StatusTileTimelineItemBuilder id(long id);

    StatusTileTimelineItemBuilder id(Number... ids);

    StatusTileTimelineItemBuilder id(long id1, long id2);

    StatusTileTimelineItemBuilder id(CharSequence key);

    StatusTileTimelineItemBuilder id(CharSequence key, CharSequence... otherKeys);

    StatusTileTimelineItemBuilder id(CharSequence key, long id);

    /**
     * Overrides the layout named in StatusTileTimelineItem's model annotation.
     */
    StatusTileTimelineItemBuilder layout(int layoutRes);

    StatusTileTimelineItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
