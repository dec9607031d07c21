/*
 * Chained setters for a PublicRoomItem model: each returns the builder, one for each attribute of
 * the item, plus Epoxy's usual id, layout, bind, visibility and span hooks. The listener types
 * name PublicRoomItem_, the concrete model that PublicRoomsController builds and adds to itself.
 */
package im.vector.riotx.features.roomdirectory;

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
 * Model builder for building {@link PublicRoomItem}
 */
public interface PublicRoomItemBuilder {
    PublicRoomItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    PublicRoomItemBuilder matrixItem(MatrixItem matrixItem);

    PublicRoomItemBuilder roomAlias(String roomAlias);

    PublicRoomItemBuilder roomTopic(String roomTopic);

    PublicRoomItemBuilder nbOfMembers(int nbOfMembers);

    PublicRoomItemBuilder joinState(JoinState joinState);

    PublicRoomItemBuilder globalListener(Function0<Unit> globalListener);

    PublicRoomItemBuilder joinListener(Function0<Unit> joinListener);

    /**
     * Each id must be unique among the controller's models; PublicRoomsController keys rows by the
     * room id string.
     */
    PublicRoomItemBuilder id(long id);

    /**
     * Epoxy combines several numbers into one id, so a row can be keyed by more than one value.
     */
    PublicRoomItemBuilder id(Number... ids);

    PublicRoomItemBuilder id(long id1, long id2);

    PublicRoomItemBuilder id(CharSequence key);

    PublicRoomItemBuilder id(CharSequence key1, CharSequence... key2);

    PublicRoomItemBuilder id(CharSequence key, long id);

    /**
     * Replaces the layout that the model class declares in its annotation.
     */
    PublicRoomItemBuilder layout(int layoutRes);

    /**
     * Runs when the row is bound to a holder; LoadingItem_ uses the same kind of hook in
     * PublicRoomsController to ask for the next page.
     */
    PublicRoomItemBuilder onBind(OnModelBoundListener<PublicRoomItem_, PublicRoomItem.Holder> listener);

    PublicRoomItemBuilder onUnbind(OnModelUnboundListener<PublicRoomItem_, PublicRoomItem.Holder> listener);

    PublicRoomItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PublicRoomItem_, PublicRoomItem.Holder> listener);

    PublicRoomItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PublicRoomItem_, PublicRoomItem.Holder> listener);

    /**
     * Lets the row cover a different number of grid columns than the default.
     */
    PublicRoomItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
