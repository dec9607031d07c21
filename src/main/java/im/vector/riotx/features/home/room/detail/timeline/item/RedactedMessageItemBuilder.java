/*
 * Declares the chained setters a caller uses to configure a redacted-message row before adding it
 * to an Epoxy controller. They cover listeners on the row's lifecycle, the message attributes, the
 * highlight and guideline values, and the id Epoxy uses to tell rows apart across rebuilds.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.utils.DimensionConverter;

/** Chainable setters of RedactedMessageItem; RedactedMessageItem_ narrows each return type to itself. */
public interface RedactedMessageItemBuilder {
    /**
     * The listener runs after the row is bound to its holder. The onUnbind listener runs when the
     * holder is released.
     */
    RedactedMessageItemBuilder onBind(OnModelBoundListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener);

    RedactedMessageItemBuilder onUnbind(OnModelUnboundListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener);

    RedactedMessageItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener);

    RedactedMessageItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RedactedMessageItem_, RedactedMessageItem.Holder> listener);

    RedactedMessageItemBuilder attributes(AbsMessageItem.Attributes attributes);

    RedactedMessageItemBuilder highlighted(boolean highlighted);

    RedactedMessageItemBuilder leftGuideline(int leftGuideline);

    RedactedMessageItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * Each id overload reduces its keys to the one long id Epoxy compares when diffing, so rows
     * need distinct keys.
     */
    RedactedMessageItemBuilder id(long id);

    RedactedMessageItemBuilder id(Number... ids);

    RedactedMessageItemBuilder id(long key1, long key2);

    RedactedMessageItemBuilder id(CharSequence key);

    RedactedMessageItemBuilder id(CharSequence key1, CharSequence... keys);

    RedactedMessageItemBuilder id(CharSequence key, long id);

    /**
     * Replaces the layout given in the model class annotation.
     */
    RedactedMessageItemBuilder layout(int layout);

    RedactedMessageItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
