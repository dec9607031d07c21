/*
 * Declares the setters that a controller chains to configure a MergedMembershipEventsItem: the
 * attributes carrying the run, its collapsed state and its toggle callback, the base item's
 * highlight, indentation and dimension converter, and Epoxy's id, layout, span and
 * lifecycle-listener options.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.utils.DimensionConverter;

/** Chainable setters of MergedMembershipEventsItem; MergedMembershipEventsItem_ narrows each return type to itself. */
public interface MergedMembershipEventsItemBuilder {
    /**
     * Bind and unbind listeners receive the model and its holder around each binding.
     */
    MergedMembershipEventsItemBuilder onBind(OnModelBoundListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> listener);

    MergedMembershipEventsItemBuilder onUnbind(OnModelUnboundListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> listener);

    /**
     * Epoxy calls visibility listeners only when a visibility tracker is attached to the list.
     */
    MergedMembershipEventsItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> listener);

    MergedMembershipEventsItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MergedMembershipEventsItem_, MergedMembershipEventsItem.Holder> listener);

    /**
     * Attributes is a data class compared as a whole. A new isCollapsed value, member list or
     * callback instance makes the model differ, so it rebinds.
     */
    MergedMembershipEventsItemBuilder attributes(MergedMembershipEventsItem.Attributes attributes);

    MergedMembershipEventsItemBuilder highlighted(boolean highlighted);

    MergedMembershipEventsItemBuilder leftGuideline(int leftGuideline);

    MergedMembershipEventsItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * The id has to stay the same across rebuilds of the same run, so that Epoxy matches the model
     * to the same row when the collapsed state changes. The overloads hash numbers or strings into
     * one long id.
     */
    MergedMembershipEventsItemBuilder id(long id);

    MergedMembershipEventsItemBuilder id(Number... ids);

    MergedMembershipEventsItemBuilder id(long key1, long key2);

    MergedMembershipEventsItemBuilder id(CharSequence key);

    MergedMembershipEventsItemBuilder id(CharSequence key1, CharSequence... keys);

    MergedMembershipEventsItemBuilder id(CharSequence key1, long key2);

    /**
     * Replaces the layout named in the class annotation; that layout must still hold the item's
     * content stub.
     */
    MergedMembershipEventsItemBuilder layout(int layoutRes);

    /**
     * Used only when the list is laid out in a grid, to set how many columns the row spans.
     */
    MergedMembershipEventsItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
