/*
 * Chainable setters for the decimal code model: each call returns the builder, and the four
 * listener kinds receive the BottomSheetVerificationDecimalCodeItem_ model with its Holder.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link BottomSheetVerificationDecimalCodeItem}
 */
public interface BottomSheetVerificationDecimalCodeItemBuilder {
    /**
     * Epoxy calls the bound listener after the model is bound to a holder, and the unbound
     * listener when that holder is released.
     */
    BottomSheetVerificationDecimalCodeItemBuilder onBind(OnModelBoundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener);

    BottomSheetVerificationDecimalCodeItemBuilder onUnbind(OnModelUnboundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener);

    /**
     * Visibility listeners fire only when the list tracks visibility, such as with an
     * EpoxyVisibilityTracker attached.
     */
    BottomSheetVerificationDecimalCodeItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener);

    BottomSheetVerificationDecimalCodeItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener);

    BottomSheetVerificationDecimalCodeItemBuilder code(CharSequence code);

    /**
     * All id overloads set the one long id that Epoxy uses to match models between builds; keys
     * and number lists are hashed into it, and ids must differ within a build.
     */
    BottomSheetVerificationDecimalCodeItemBuilder id(long id);

    BottomSheetVerificationDecimalCodeItemBuilder id(Number... ids);

    BottomSheetVerificationDecimalCodeItemBuilder id(long key1, long key2);

    BottomSheetVerificationDecimalCodeItemBuilder id(CharSequence key);

    BottomSheetVerificationDecimalCodeItemBuilder id(CharSequence key1, CharSequence... keys);

    BottomSheetVerificationDecimalCodeItemBuilder id(CharSequence key, long id);

    BottomSheetVerificationDecimalCodeItemBuilder layout(int layoutRes);

    BottomSheetVerificationDecimalCodeItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
