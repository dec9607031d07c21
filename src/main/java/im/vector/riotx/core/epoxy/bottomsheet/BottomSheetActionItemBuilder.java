/*
 * Declares the chained setters for a bottom sheet action row model. Each call returns the builder,
 * so a caller can set the id, layout, display flags, resource values and click handling in one
 * expression. The listener hooks are typed with BottomSheetActionItem_ and its Holder, so each
 * callback receives that concrete model and the view holder it is bound to.
 */
package im.vector.riotx.core.epoxy.bottomsheet;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface BottomSheetActionItemBuilder {
    BottomSheetActionItemBuilder id(CharSequence key);
    BottomSheetActionItemBuilder id(CharSequence key, long secondaryKey);
    /**
     * The id overloads all set the one Epoxy model id, which should stay stable and distinct among
     * rows in a list; combining several keys helps when one key alone would repeat.
     */
    BottomSheetActionItemBuilder id(CharSequence key, CharSequence... otherKeys);
    BottomSheetActionItemBuilder id(long id);
    BottomSheetActionItemBuilder id(long id1, long id2);
    BottomSheetActionItemBuilder id(Number... ids);
    BottomSheetActionItemBuilder layout(int layoutRes);
    BottomSheetActionItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    BottomSheetActionItemBuilder onBind(OnModelBoundListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener);
    BottomSheetActionItemBuilder onUnbind(OnModelUnboundListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener);
    BottomSheetActionItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener);
    BottomSheetActionItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener);
    BottomSheetActionItemBuilder iconRes(int iconRes);
    BottomSheetActionItemBuilder textRes(int textRes);
    BottomSheetActionItemBuilder showExpand(boolean showExpand);
    BottomSheetActionItemBuilder expanded(boolean expanded);
    BottomSheetActionItemBuilder selected(boolean selected);
    BottomSheetActionItemBuilder subMenuItem(boolean subMenuItem);
    BottomSheetActionItemBuilder destructive(boolean destructive);
    /**
     * There are two click overloads: this one hands the callback the model and holder, while the
     * next one takes a plain View.OnClickListener.
     */
    BottomSheetActionItemBuilder listener(OnModelClickListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener);
    BottomSheetActionItemBuilder listener(View.OnClickListener listener);
}
