/*
 * Chainable setters for the action item, each returning the builder: the common model options
 * first, then one setter per attribute of the item.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model builder for building {@link BottomSheetVerificationActionItem}
 */
public interface BottomSheetVerificationActionItemBuilder {
    BottomSheetVerificationActionItemBuilder onBind(OnModelBoundListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> listener);

    BottomSheetVerificationActionItemBuilder onUnbind(OnModelUnboundListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> listener);

    /**
     * Visibility listeners receive the model and holder when the row's visibility on screen
     * changes.
     */
    BottomSheetVerificationActionItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onVisibilityStateChanged);

    BottomSheetVerificationActionItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onVisibilityChanged);

    /**
     * Every id overload sets the model's single id; the controllers use the CharSequence form.
     */
    BottomSheetVerificationActionItemBuilder id(long id);

    BottomSheetVerificationActionItemBuilder id(Number... ids);

    BottomSheetVerificationActionItemBuilder id(long id1, long id2);

    BottomSheetVerificationActionItemBuilder id(CharSequence key);

    BottomSheetVerificationActionItemBuilder id(CharSequence key1, CharSequence... key2);

    BottomSheetVerificationActionItemBuilder id(CharSequence key1, long key2);

    /**
     * Replaces the layout that the model class declares.
     */
    BottomSheetVerificationActionItemBuilder layout(int layoutRes);

    BottomSheetVerificationActionItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * A drawable resource id; zero hides the icon.
     */
    BottomSheetVerificationActionItemBuilder iconRes(int iconRes);

    BottomSheetVerificationActionItemBuilder title(CharSequence title);

    /**
     * A null or empty sub title hides that line.
     */
    BottomSheetVerificationActionItemBuilder subTitle(CharSequence subTitle);

    /**
     * titleColor and iconColor take resolved color ints, not resource ids.
     */
    BottomSheetVerificationActionItemBuilder titleColor(int titleColor);

    BottomSheetVerificationActionItemBuilder iconColor(int iconColor);

    /**
     * The click callback as seen from Java: a no-argument function returning Unit, which a Kotlin
     * lambda satisfies.
     */
    BottomSheetVerificationActionItemBuilder listener(Function0<Unit> listener);
}
