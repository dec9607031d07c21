/*
 * Lists the chainable setters that configure a poll with results before it is added to an Epoxy
 * controller. They cover the options, the callback for a vote, the information data that carries
 * the vote summary, the shared message attributes, listeners, and the model's id, layout and span.
 * Each setter returns the builder, so calls chain.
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

/** Chainable setters of MessagePollItem; MessagePollItem_ narrows each return type to itself. */
public interface MessagePollItemBuilder {
    /**
     * Called after each bind, once every result line has been added.
     */
    MessagePollItemBuilder onBind(OnModelBoundListener<MessagePollItem_, MessagePollItem.Holder> onModelBoundListener);

    MessagePollItemBuilder onUnbind(OnModelUnboundListener<MessagePollItem_, MessagePollItem.Holder> onModelUnboundListener);

    MessagePollItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MessagePollItem_, MessagePollItem.Holder> onModelVisibilityStateChangedListener);

    MessagePollItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MessagePollItem_, MessagePollItem.Holder> onModelVisibilityChangedListener);

    /**
     * Its option order fixes the indexes that the votes are counted against.
     */
    MessagePollItemBuilder optionsContent(MessageOptionsContent optionsContent);

    /**
     * Receives the information data and the option's value when a result line is clicked.
     */
    MessagePollItemBuilder callback(TimelineEventController.Callback callback);

    /**
     * Its poll summary feeds the percentages and the user's mark. It is also what a click sends,
     * so if it is null, clicks do nothing.
     */
    MessagePollItemBuilder informationData(MessageInformationData informationData);

    MessagePollItemBuilder attributes(AbsMessageItem.Attributes attributes);

    MessagePollItemBuilder highlighted(boolean highlighted);

    MessagePollItemBuilder leftGuideline(int leftGuideline);

    MessagePollItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * Keep the id stable for the poll's event, so that each new summary rebinds the same model.
     */
    MessagePollItemBuilder id(long id);

    MessagePollItemBuilder id(Number... ids);

    MessagePollItemBuilder id(long id1, long id2);

    MessagePollItemBuilder id(CharSequence key);

    MessagePollItemBuilder id(CharSequence key, CharSequence... otherKeys);

    MessagePollItemBuilder id(CharSequence key, long id);

    /**
     * A replacement layout must still hold the poll stub, label and results container ids.
     */
    MessagePollItemBuilder layout(int layoutRes);

    MessagePollItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
