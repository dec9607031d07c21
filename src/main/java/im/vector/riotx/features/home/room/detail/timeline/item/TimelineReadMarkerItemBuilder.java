/*
 * Configures the read-marker row before it joins an Epoxy controller. The row carries no data, so
 * only its id, layout, span and lifecycle listeners can be set.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** Chainable setters of TimelineReadMarkerItem; TimelineReadMarkerItem_ narrows each return type to itself. */
public interface TimelineReadMarkerItemBuilder {
    /**
     * Runs after the marker is bound. onUnbind runs when its holder is released, and the
     * visibility hooks report when the marker scrolls in or out of view.
     */
    TimelineReadMarkerItemBuilder onBind(OnModelBoundListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener);

    TimelineReadMarkerItemBuilder onUnbind(OnModelUnboundListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener);

    TimelineReadMarkerItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener);

    TimelineReadMarkerItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener);

    /**
     * Keeping the same id across rebuilds lets Epoxy move the marker rather than remove it and add
     * it again.
     */
    TimelineReadMarkerItemBuilder id(long id);

    TimelineReadMarkerItemBuilder id(Number... ids);

    TimelineReadMarkerItemBuilder id(long id1, long id2);

    TimelineReadMarkerItemBuilder id(CharSequence key);

    TimelineReadMarkerItemBuilder id(CharSequence key, CharSequence... otherKeys);

    TimelineReadMarkerItemBuilder id(CharSequence key, long id);

    TimelineReadMarkerItemBuilder layout(int layoutRes);

    TimelineReadMarkerItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
