/*
 * Lists the chainable setters of the wait item; each returns the builder, so calls chain as the
 * controllers do with id. The item has no attributes of its own, so only the common model options
 * appear.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link BottomSheetSelfWaitItem}
 */
public interface BottomSheetSelfWaitItemBuilder {
    /**
     * Bind and unbind listeners run when the model is attached to or detached from a view holder.
     */
    BottomSheetSelfWaitItemBuilder onBind(OnModelBoundListener<BottomSheetSelfWaitItem_, BottomSheetSelfWaitItem.Holder> listener);

    BottomSheetSelfWaitItemBuilder onUnbind(OnModelUnboundListener<BottomSheetSelfWaitItem_, BottomSheetSelfWaitItem.Holder> listener);

    BottomSheetSelfWaitItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetSelfWaitItem_, BottomSheetSelfWaitItem.Holder> listener);

    BottomSheetSelfWaitItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetSelfWaitItem_, BottomSheetSelfWaitItem.Holder> listener);

    /**
     * The id overloads all set the model's single id, which Epoxy uses to tell models apart
     * between builds.
     */
    BottomSheetSelfWaitItemBuilder id(long id);

    BottomSheetSelfWaitItemBuilder id(Number... ids);

    BottomSheetSelfWaitItemBuilder id(long id1, long id2);

    BottomSheetSelfWaitItemBuilder id(CharSequence key);

    BottomSheetSelfWaitItemBuilder id(CharSequence key1, CharSequence... key2);

    BottomSheetSelfWaitItemBuilder id(CharSequence key1, long key2);

    BottomSheetSelfWaitItemBuilder layout(int layoutRes);

    /**
     * Sets how many grid spans the item takes when it is shown in a grid.
     */
    BottomSheetSelfWaitItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
