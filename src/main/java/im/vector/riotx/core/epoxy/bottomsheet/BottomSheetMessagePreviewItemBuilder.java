/*
 * Declares the chained setters for a bottom sheet message preview model. Besides ids, layout, span
 * size and lifecycle hooks typed to BottomSheetMessagePreviewItem_ and its Holder, it takes a
 * MatrixItem, body and time text, an AvatarRenderer, a MovementMethod and a no-argument
 * userClicked callback. Each setter returns the builder, so one expression can configure the whole
 * preview.
 */
package im.vector.riotx.core.epoxy.bottomsheet;

import android.text.method.MovementMethod;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BottomSheetMessagePreviewItemBuilder {
    BottomSheetMessagePreviewItemBuilder id(CharSequence key);
    BottomSheetMessagePreviewItemBuilder id(CharSequence key, long secondaryKey);
    BottomSheetMessagePreviewItemBuilder id(CharSequence key, CharSequence... otherKeys);
    BottomSheetMessagePreviewItemBuilder id(long id);
    BottomSheetMessagePreviewItemBuilder id(long id1, long id2);
    BottomSheetMessagePreviewItemBuilder id(Number... ids);
    BottomSheetMessagePreviewItemBuilder layout(int layoutRes);
    BottomSheetMessagePreviewItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    BottomSheetMessagePreviewItemBuilder onBind(OnModelBoundListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> listener);
    BottomSheetMessagePreviewItemBuilder onUnbind(OnModelUnboundListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> listener);
    BottomSheetMessagePreviewItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> listener);
    BottomSheetMessagePreviewItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> listener);
    BottomSheetMessagePreviewItemBuilder matrixItem(MatrixItem matrixItem);
    BottomSheetMessagePreviewItemBuilder body(CharSequence body);
    BottomSheetMessagePreviewItemBuilder time(CharSequence time);
    /**
     * Because this takes a Kotlin Function0<Unit>, a Java caller supplies a no-argument function
     * whose invoke returns Unit.INSTANCE.
     */
    BottomSheetMessagePreviewItemBuilder userClicked(Function0<Unit> userClicked);
    BottomSheetMessagePreviewItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);
    /**
     * A MovementMethod is what an Android TextView uses to handle cursor movement, scrolling and
     * link selection inside its text.
     */
    BottomSheetMessagePreviewItemBuilder movementMethod(MovementMethod movementMethod);
}
