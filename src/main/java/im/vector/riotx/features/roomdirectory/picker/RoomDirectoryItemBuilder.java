/*
 * Java view of the builder for RoomDirectoryItem models: one chained setter per item attribute,
 * plus the usual Epoxy methods for id, layout, bind and visibility listeners, and span size. Each
 * method returns the builder, so a row is configured in one chain before addTo.
 */
package im.vector.riotx.features.roomdirectory.picker;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model builder for building {@link RoomDirectoryItem}
 */
public interface RoomDirectoryItemBuilder {
    /**
     * Null or blank makes the row show its placeholder icon.
     */
    RoomDirectoryItemBuilder directoryAvatarUrl(@Nullable String directoryAvatarUrl);

    RoomDirectoryItemBuilder directoryName(@Nullable String directoryName);

    /**
     * Null or blank hides the description view.
     */
    RoomDirectoryItemBuilder directoryDescription(@Nullable String directoryDescription);

    /**
     * Chooses the networks placeholder icon instead of the server icon.
     */
    RoomDirectoryItemBuilder includeAllNetworks(boolean includeAllNetworks);

    /**
     * Function0<Unit> is Kotlin's () -> Unit as seen from Java; it runs when the whole row is
     * clicked.
     */
    RoomDirectoryItemBuilder globalListener(@Nullable Function0<Unit> globalListener);

    /**
     * The id overloads give the model its stable identity across rebuilds; the picker uses the
     * CharSequence form with "directory_" plus the row index.
     */
    RoomDirectoryItemBuilder id(long id);

    RoomDirectoryItemBuilder id(@Nullable Number... ids);

    RoomDirectoryItemBuilder id(long id1, long id2);

    RoomDirectoryItemBuilder id(@Nullable CharSequence key);

    RoomDirectoryItemBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    RoomDirectoryItemBuilder id(@Nullable CharSequence key, long id);

    /**
     * Replaces the layout named on the model class.
     */
    RoomDirectoryItemBuilder layout(@LayoutRes int layoutRes);

    /**
     * Listener types name RoomDirectoryItem_ and its Holder, so callbacks get the concrete model
     * and views.
     */
    RoomDirectoryItemBuilder onBind(OnModelBoundListener<RoomDirectoryItem_, RoomDirectoryItem.Holder> listener);

    RoomDirectoryItemBuilder onUnbind(OnModelUnboundListener<RoomDirectoryItem_, RoomDirectoryItem.Holder> listener);

    RoomDirectoryItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomDirectoryItem_, RoomDirectoryItem.Holder> listener);

    RoomDirectoryItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoomDirectoryItem_, RoomDirectoryItem.Holder> listener);

    /**
     * Only matters in a grid layout, where it sets how many columns the row spans.
     */
    RoomDirectoryItemBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
