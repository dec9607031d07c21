/*
 * Chainable setters for the QR code model: each returns the builder, and listener callbacks
 * receive the BottomSheetVerificationQrCodeItem_ model with its Holder.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link BottomSheetVerificationQrCodeItem}
 */
public interface BottomSheetVerificationQrCodeItemBuilder {
    /**
     * Bound and unbound listeners run as Epoxy attaches the model to a holder and later releases
     * it.
     */
    BottomSheetVerificationQrCodeItemBuilder onBind(OnModelBoundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener);

    BottomSheetVerificationQrCodeItemBuilder onUnbind(OnModelUnboundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener);

    BottomSheetVerificationQrCodeItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener);

    BottomSheetVerificationQrCodeItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener);

    /**
     * The string drawn as a QR code; null leaves the image empty.
     */
    BottomSheetVerificationQrCodeItemBuilder data(String data);

    /**
     * When true, each bind fades the image in from zero alpha.
     */
    BottomSheetVerificationQrCodeItemBuilder animate(boolean animate);

    /**
     * All id overloads produce one long id, hashing strings and number lists; it must be unique
     * within a build.
     */
    BottomSheetVerificationQrCodeItemBuilder id(long id);

    BottomSheetVerificationQrCodeItemBuilder id(Number... ids);

    BottomSheetVerificationQrCodeItemBuilder id(long id1, long id2);

    BottomSheetVerificationQrCodeItemBuilder id(CharSequence key);

    BottomSheetVerificationQrCodeItemBuilder id(CharSequence key, CharSequence... otherKeys);

    BottomSheetVerificationQrCodeItemBuilder id(CharSequence key, long id);

    BottomSheetVerificationQrCodeItemBuilder layout(int layoutRes);

    /**
     * Lets a grid layout give this row its own span size.
     */
    BottomSheetVerificationQrCodeItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override);
}
