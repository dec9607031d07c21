/*
 * Lists the chainable setters that configure a poll that is still open for its first vote, before
 * it is added to an Epoxy controller. They cover the options, the callback that gets a click on an
 * option, the information data sent with that click, the shared message attributes, listeners, and
 * the model's id, layout and span. Each setter returns the builder, so calls chain.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.matrix.android.api.session.room.model.message.MessageOptionsContent;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController;

/** Chainable setters of MessageOptionsItem; MessageOptionsItem_ narrows each return type to itself. */
public interface MessageOptionsItemBuilder {
    /**
     * Called after each bind, once the option buttons exist in the container.
     */
    MessageOptionsItemBuilder onBind(OnModelBoundListener<MessageOptionsItem_, MessageOptionsItem.Holder> onModelBoundListener);

    MessageOptionsItemBuilder onUnbind(OnModelUnboundListener<MessageOptionsItem_, MessageOptionsItem.Holder> onModelUnboundListener);

    MessageOptionsItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessageOptionsItem_, MessageOptionsItem.Holder> onModelVisibilityStateChangedListener);

    MessageOptionsItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessageOptionsItem_, MessageOptionsItem.Holder> onModelVisibilityChangedListener);

    /**
     * Gives the label, falling back to the body, and one button per option.
     */
    MessageOptionsItemBuilder optionsContent(MessageOptionsContent optionsContent);

    /**
     * Receives the information data and the option's value when a button is clicked. Null makes
     * clicks do nothing.
     */
    MessageOptionsItemBuilder callback(TimelineEventController.Callback callback);

    /**
     * Needed for a click to reach the callback. It is read when the click happens.
     */
    MessageOptionsItemBuilder informationData(MessageInformationData informationData);

    MessageOptionsItemBuilder attributes(AbsMessageItem.Attributes attributes);

    MessageOptionsItemBuilder highlighted(boolean highlighted);

    MessageOptionsItemBuilder leftGuideline(int leftGuideline);

    MessageOptionsItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * Keep the id stable for the poll's event so that Epoxy keeps one model per poll across
     * builds.
     */
    MessageOptionsItemBuilder id(long id);

    MessageOptionsItemBuilder id(Number... ids);

    MessageOptionsItemBuilder id(long id1, long id2);

    MessageOptionsItemBuilder id(CharSequence key);

    MessageOptionsItemBuilder id(CharSequence key, CharSequence... otherKeys);

    MessageOptionsItemBuilder id(CharSequence key, long id);

    /**
     * A replacement layout must still hold the options stub, label and button container ids.
     */
    MessageOptionsItemBuilder layout(int layoutRes);

    MessageOptionsItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
