/*
 * Lists the chainable setters that configure a code block message before it is added to an Epoxy
 * controller. They cover its text and edited mark, the shared message attributes, the fields it
 * takes from its base items, listeners, and the model's id, layout and span. Each setter returns
 * the builder, so calls chain.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.utils.DimensionConverter;

/** Chainable setters of MessageBlockCodeItem; MessageBlockCodeItem_ narrows each return type to itself. */
public interface MessageBlockCodeItemBuilder {
    /**
     * Called with the item and its holder after each bind, once the code text and edited mark are
     * set.
     */
    MessageBlockCodeItemBuilder onBind(OnModelBoundListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> listener);

    MessageBlockCodeItemBuilder onUnbind(OnModelUnboundListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> listener);

    MessageBlockCodeItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> listener);

    MessageBlockCodeItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageBlockCodeItem_, MessageBlockCodeItem.Holder> listener);

    /**
     * Shown as given, spans included, in the code block's text view.
     */
    MessageBlockCodeItemBuilder message(CharSequence message);

    /**
     * Null hides the edited view. Otherwise the text is copied into a new SpannableStringBuilder
     * when bound.
     */
    MessageBlockCodeItemBuilder editedSpan(CharSequence editedSpan);

    /**
     * The message fields shared with the other message items.
     */
    MessageBlockCodeItemBuilder attributes(AbsMessageItem.Attributes attributes);

    MessageBlockCodeItemBuilder highlighted(boolean highlighted);

    MessageBlockCodeItemBuilder leftGuideline(int leftGuideline);

    MessageBlockCodeItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    MessageBlockCodeItemBuilder id(long id);

    MessageBlockCodeItemBuilder id(Number... ids);

    MessageBlockCodeItemBuilder id(long id1, long id2);

    /**
     * A string key, such as an event id, is hashed to the long id that Epoxy uses to match models
     * across builds.
     */
    MessageBlockCodeItemBuilder id(CharSequence key);

    MessageBlockCodeItemBuilder id(CharSequence key, CharSequence... keys);

    MessageBlockCodeItemBuilder id(CharSequence key, long id);

    MessageBlockCodeItemBuilder layout(int layoutRes);

    MessageBlockCodeItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
