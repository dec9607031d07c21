/*
 * Chainable setters for the notice model: each returns the builder, and listener callbacks receive
 * the BottomSheetVerificationNoticeItem_ model with its Holder.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link BottomSheetVerificationNoticeItem}
 */
public interface BottomSheetVerificationNoticeItemBuilder {
    /**
     * Bound and unbound listeners run as Epoxy attaches the model to a holder and later releases
     * it.
     */
    BottomSheetVerificationNoticeItemBuilder onBind(OnModelBoundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener);

    BottomSheetVerificationNoticeItemBuilder onUnbind(OnModelUnboundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener);

    BottomSheetVerificationNoticeItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener);

    BottomSheetVerificationNoticeItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener);

    /**
     * Sets the text that bind puts into the TextView; null shows nothing.
     */
    BottomSheetVerificationNoticeItemBuilder notice(CharSequence notice);

    /**
     * Every id overload yields one long id, hashing strings and number lists; Epoxy uses it to
     * match models across builds, so it must be unique within a build.
     */
    BottomSheetVerificationNoticeItemBuilder id(long id);

    BottomSheetVerificationNoticeItemBuilder id(Number... ids);

    BottomSheetVerificationNoticeItemBuilder id(long id1, long id2);

    BottomSheetVerificationNoticeItemBuilder id(CharSequence key);

    BottomSheetVerificationNoticeItemBuilder id(CharSequence key, CharSequence... otherKeys);

    BottomSheetVerificationNoticeItemBuilder id(CharSequence key, long id);

    /**
     * Replaces the layout named in the model's annotation.
     */
    BottomSheetVerificationNoticeItemBuilder layout(int layoutRes);

    BottomSheetVerificationNoticeItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);
}
