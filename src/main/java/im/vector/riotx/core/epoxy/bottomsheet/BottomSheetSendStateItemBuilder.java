/*
 * Declares the chaining interface for building send-state bottom-sheet models. Every method
 * returns the builder, so id, layout, content and listener settings can be set in one expression.
 * It covers a progress flag, a start drawable and text.
 */
package im.vector.riotx.core.epoxy.bottomsheet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface BottomSheetSendStateItemBuilder {
    BottomSheetSendStateItemBuilder id(long id);

    BottomSheetSendStateItemBuilder id(long id1, long id2);

    BottomSheetSendStateItemBuilder id(CharSequence key);

    BottomSheetSendStateItemBuilder id(CharSequence key, long id);

    BottomSheetSendStateItemBuilder id(CharSequence key, CharSequence... otherKeys);

    BottomSheetSendStateItemBuilder id(Number... key);

    BottomSheetSendStateItemBuilder layout(int layoutRes);

    /**
     * showProgress, drawableStart and text set the item's content. drawableStart takes an int.
     */
    BottomSheetSendStateItemBuilder showProgress(boolean showProgress);

    BottomSheetSendStateItemBuilder drawableStart(int drawableStart);

    BottomSheetSendStateItemBuilder text(CharSequence text);

    /**
     * The listener types name the concrete BottomSheetSendStateItem_ model and its Holder, so
     * callbacks receive those types directly.
     */
    BottomSheetSendStateItemBuilder onBind(OnModelBoundListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> listener);

    BottomSheetSendStateItemBuilder onUnbind(OnModelUnboundListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> listener);

    BottomSheetSendStateItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> listener);

    BottomSheetSendStateItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> listener);

    BottomSheetSendStateItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
