/*
 * Chained setters for one read receipts row: DisplayReadReceiptsController calls id with the
 * reader's user id, then matrixItem, avatarRenderer, timestamp and userClicked, then adds the row.
 * The attribute setters match the fields of DisplayReadReceiptItem that bind reads. The listener
 * setters receive the DisplayReadReceiptItem_ model with its holder when the row is bound, unbound
 * or changes visibility.
 */
package im.vector.riotx.features.home.room.detail.readreceipts;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained setters for a row of the read receipts list: one who read up to a message, and when. Every method returns
 * the builder.
 */
public interface DisplayReadReceiptItemBuilder {
    DisplayReadReceiptItemBuilder id(long id);

    DisplayReadReceiptItemBuilder id(long id1, long id2);

    DisplayReadReceiptItemBuilder id(CharSequence key);

    DisplayReadReceiptItemBuilder id(CharSequence key, long id);

    /**
     * The keys make up the row's single id; Epoxy treats rows with equal ids in two builds as the
     * same row and updates it in place.
     */
    DisplayReadReceiptItemBuilder id(CharSequence key, CharSequence... otherKeys);

    DisplayReadReceiptItemBuilder id(Number... key);

    DisplayReadReceiptItemBuilder layout(int layoutRes);

    DisplayReadReceiptItemBuilder matrixItem(MatrixItem matrixItem);

    DisplayReadReceiptItemBuilder timestamp(CharSequence timestamp);

    DisplayReadReceiptItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    DisplayReadReceiptItemBuilder userClicked(Function0<Unit> userClicked);

    DisplayReadReceiptItemBuilder onBind(OnModelBoundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener);

    DisplayReadReceiptItemBuilder onUnbind(OnModelUnboundListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener);

    DisplayReadReceiptItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener);

    DisplayReadReceiptItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DisplayReadReceiptItem_, DisplayReadReceiptItem.Holder> listener);

    /**
     * Only matters under a grid layout manager; the read receipts sheet lays its rows out with a
     * LinearLayoutManager.
     */
    DisplayReadReceiptItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
