/*
 * Chainable setters for the big image item, each returning the builder: its two attributes and the
 * common model options.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link BottomSheetVerificationBigImageItem}
 */
public interface BottomSheetVerificationBigImageItemBuilder {
    /**
     * Bind and unbind listeners run when the model is attached to or detached from its view
     * holder.
     */
    BottomSheetVerificationBigImageItemBuilder onBind(OnModelBoundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener);

    BottomSheetVerificationBigImageItemBuilder onUnbind(OnModelUnboundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener);

    /**
     * Visibility listeners receive the row's visibility changes on screen.
     */
    BottomSheetVerificationBigImageItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener);

    BottomSheetVerificationBigImageItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener);

    /**
     * A drawable resource id for the picture.
     */
    BottomSheetVerificationBigImageItemBuilder imageRes(int imageRes);

    /**
     * Text for accessibility; the conclusion controller picks trusted or not trusted.
     */
    BottomSheetVerificationBigImageItemBuilder contentDescription(String contentDescription);

    /**
     * The id overloads set the model's single id, which Epoxy uses to match models between builds.
     */
    BottomSheetVerificationBigImageItemBuilder id(long id);

    BottomSheetVerificationBigImageItemBuilder id(Number... ids);

    BottomSheetVerificationBigImageItemBuilder id(long key1, long key2);

    BottomSheetVerificationBigImageItemBuilder id(CharSequence key);

    BottomSheetVerificationBigImageItemBuilder id(CharSequence key1, CharSequence... keys);

    BottomSheetVerificationBigImageItemBuilder id(CharSequence key, long id);

    /**
     * Replaces the layout that the model class declares.
     */
    BottomSheetVerificationBigImageItemBuilder layout(int layoutRes);

    /**
     * Sets the span count the item takes when it is shown in a grid.
     */
    BottomSheetVerificationBigImageItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
