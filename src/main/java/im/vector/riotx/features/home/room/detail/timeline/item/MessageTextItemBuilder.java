/*
 * Lists the chainable setters that configure a text message before it is added to an Epoxy
 * controller. They cover the text, its size and touch handling, a flag kept on the item, the
 * shared message attributes, listeners, and the model's id, layout and span. Each setter returns
 * the builder, so calls chain.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import android.text.method.MovementMethod;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.utils.DimensionConverter;

/** Chainable setters of MessageTextItem; MessageTextItem_ narrows each return type to itself. */
public interface MessageTextItemBuilder {
    /**
     * Called after each bind, once the size, movement method, text and colour are set.
     */
    MessageTextItemBuilder onBind(OnModelBoundListener<MessageTextItem_, MessageTextItem.Holder> onModelBoundListener);

    MessageTextItemBuilder onUnbind(OnModelUnboundListener<MessageTextItem_, MessageTextItem.Holder> onModelUnboundListener);

    MessageTextItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageTextItem_, MessageTextItem.Holder> onModelVisibilityStateChangedListener);

    MessageTextItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageTextItem_, MessageTextItem.Holder> onModelVisibilityChangedListener);

    MessageTextItemBuilder searchForPills(boolean searchForPills);

    /**
     * Shown as given, spans included.
     */
    MessageTextItemBuilder message(CharSequence message);

    /**
     * True shows the text at 44sp instead of 14sp.
     */
    MessageTextItemBuilder useBigFont(boolean useBigFont);

    /**
     * Handles touches on the text's spans. Null leaves the view's default handling.
     */
    MessageTextItemBuilder movementMethod(MovementMethod movementMethod);

    /**
     * Its send state picks the text colour; without attributes the colour stays as it was.
     */
    MessageTextItemBuilder attributes(AbsMessageItem.Attributes attributes);

    MessageTextItemBuilder highlighted(boolean highlighted);

    MessageTextItemBuilder leftGuideline(int leftGuideline);

    MessageTextItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * Epoxy matches models by id across builds, so use one stable id per event.
     */
    MessageTextItemBuilder id(long id);

    MessageTextItemBuilder id(Number... ids);

    MessageTextItemBuilder id(long id1, long id2);

    MessageTextItemBuilder id(CharSequence key);

    MessageTextItemBuilder id(CharSequence key, CharSequence... otherKeys);

    MessageTextItemBuilder id(CharSequence key, long id);

    /**
     * A replacement layout must still hold the text stub and the message view id.
     */
    MessageTextItemBuilder layout(int layoutRes);

    MessageTextItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
