/*
 * Configures a verification request row before it joins an Epoxy controller. It sets the request
 * Attributes, the callback that receives accept or decline, the event row's highlight and
 * guideline values, the lifecycle listeners and the id.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController;

/** Chainable setters of VerificationRequestItem; VerificationRequestItem_ narrows each return type to itself. */
public interface VerificationRequestItemBuilder {
    VerificationRequestItemBuilder onBind(OnModelBoundListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener);

    VerificationRequestItemBuilder onUnbind(OnModelUnboundListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener);

    VerificationRequestItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener);

    VerificationRequestItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener);

    /**
     * Passing null leaves the row unfilled, since bind returns early without attributes.
     */
    VerificationRequestItemBuilder attributes(VerificationRequestItem.Attributes attributes);

    /**
     * A null callback leaves both buttons inert. The item reads the callback only when a button is
     * clicked.
     */
    VerificationRequestItemBuilder callback(TimelineEventController.Callback callback);

    VerificationRequestItemBuilder highlighted(boolean highlighted);

    VerificationRequestItemBuilder leftGuideline(int leftGuideline);

    VerificationRequestItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

    /**
     * Each id overload turns its keys into one long id. Keys must stay the same across rebuilds
     * for a row to be matched rather than replaced.
     */
    VerificationRequestItemBuilder id(long id);

    VerificationRequestItemBuilder id(Number... ids);

    VerificationRequestItemBuilder id(long id1, long id2);

    VerificationRequestItemBuilder id(CharSequence key);

    VerificationRequestItemBuilder id(CharSequence key, CharSequence... otherKeys);

    VerificationRequestItemBuilder id(CharSequence key, long id);

    VerificationRequestItemBuilder layout(int layoutRes);

    VerificationRequestItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
