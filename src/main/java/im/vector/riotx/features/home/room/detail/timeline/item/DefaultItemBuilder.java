/*
 * Declares the setters that a controller chains to configure a DefaultItem before adding it: its
 * attributes, the base item's highlight, indentation and dimension converter, and Epoxy's id,
 * layout, span and lifecycle-listener options.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.utils.DimensionConverter;

/** Chainable setters of DefaultItem; DefaultItem_ narrows each return type to itself. */
public interface DefaultItemBuilder {
    DefaultItemBuilder onBind(OnModelBoundListener<DefaultItem_, DefaultItem.Holder> listener);

    DefaultItemBuilder onUnbind(OnModelUnboundListener<DefaultItem_, DefaultItem.Holder> listener);

    /**
     * Epoxy calls visibility listeners only when a visibility tracker is attached to the list.
     */
    DefaultItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DefaultItem_, DefaultItem.Holder> listener);

    DefaultItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DefaultItem_, DefaultItem.Holder> listener);

    DefaultItemBuilder attributes(DefaultItem.Attributes attributes);

    DefaultItemBuilder highlighted(boolean highlighted);

    DefaultItemBuilder leftGuideline(int leftGuideline);

    DefaultItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * An id is needed before the model is added. It must stay stable and unique for its event so
     * that Epoxy's diffing can match the item across updates. The overloads hash numbers or
     * strings into one long id.
     */
    DefaultItemBuilder id(long id);

    DefaultItemBuilder id(Number... ids);

    DefaultItemBuilder id(long key1, long key2);

    DefaultItemBuilder id(CharSequence key);

    DefaultItemBuilder id(CharSequence key1, CharSequence... keys);

    DefaultItemBuilder id(CharSequence key1, long key2);

    /**
     * Replaces the layout named in the class annotation; that layout must still hold the item's
     * content stub.
     */
    DefaultItemBuilder layout(int layoutRes);

    DefaultItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
