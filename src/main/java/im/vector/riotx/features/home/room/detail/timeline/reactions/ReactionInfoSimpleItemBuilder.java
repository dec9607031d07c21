/*
 * Feeds ReactionInfoSimpleItem. The values set here become its attributes, which its bind copies
 * into the row's views. The listener hooks follow the row's bind, unbind and visibility changes.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained setters for a row of the reactions list: one who reacted, with which key and when. Every method returns the
 * builder.
 */
public interface ReactionInfoSimpleItemBuilder {
    /**
     * The id overloads reduce their keys to one long id. ViewReactionsEpoxyController passes each
     * reaction's event id, which stays the same across rebuilds.
     */
    ReactionInfoSimpleItemBuilder id(long id);

    ReactionInfoSimpleItemBuilder id(long id1, long id2);

    ReactionInfoSimpleItemBuilder id(CharSequence key);

    ReactionInfoSimpleItemBuilder id(CharSequence key, long id);

    ReactionInfoSimpleItemBuilder id(CharSequence key, CharSequence... otherKeys);

    ReactionInfoSimpleItemBuilder id(Number... key);

    ReactionInfoSimpleItemBuilder layout(int layoutRes);

    /**
     * reactionKey and authorDisplayName have no default, so a row added without them throws when
     * bound.
     */
    ReactionInfoSimpleItemBuilder reactionKey(CharSequence reactionKey);

    ReactionInfoSimpleItemBuilder authorDisplayName(CharSequence authorDisplayName);

    /**
     * Null is allowed and leaves the time empty.
     */
    ReactionInfoSimpleItemBuilder timeStamp(CharSequence timeStamp);

    /**
     * Runs on a click anywhere on the row. Null leaves the row with no click handler.
     */
    ReactionInfoSimpleItemBuilder userClicked(Function0<Unit> userClicked);

    ReactionInfoSimpleItemBuilder onBind(OnModelBoundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener);

    ReactionInfoSimpleItemBuilder onUnbind(OnModelUnboundListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener);

    ReactionInfoSimpleItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener);

    ReactionInfoSimpleItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ReactionInfoSimpleItem_, ReactionInfoSimpleItem.Holder> listener);

    ReactionInfoSimpleItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
