/*
 * Declares the fluent setters for a room summary row model shown in an Epoxy list. Every method
 * returns the builder, so calls can be chained and the model configured in one expression. The
 * listener parameters are typed to RoomSummaryItem_ and RoomSummaryItem.Holder, so callbacks
 * receive the concrete model and its view holder.
 */
package im.vector.riotx.features.home.room.list;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel;
import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

/**
 * Builder interface for {@link RoomSummaryItem} models.
 */
public interface RoomSummaryItemBuilder {
  RoomSummaryItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  RoomSummaryItemBuilder encryptionTrustLevel(RoomEncryptionTrustLevel encryptionTrustLevel);

  RoomSummaryItemBuilder hasDraft(boolean hasDraft);

  RoomSummaryItemBuilder hasUnreadMessage(boolean hasUnreadMessage);

  /**
   * The id overloads all set the model's single id, from one or two longs, a key, a key plus
   * number, or several keys or numbers. Epoxy uses this id to match rows across list updates, so
   * two rows in one list should not share an id.
   */
  RoomSummaryItemBuilder id(long id);

  RoomSummaryItemBuilder id(long id1, long id2);

  RoomSummaryItemBuilder id(CharSequence key);

  RoomSummaryItemBuilder id(CharSequence key, long id);

  RoomSummaryItemBuilder id(CharSequence key, CharSequence... otherKeys);

  RoomSummaryItemBuilder id(Number... ids);

  /**
   * The plain View listener form receives only the clicked view; the overload below also passes
   * the model, its holder and the adapter position.
   */
  RoomSummaryItemBuilder itemClickListener(View.OnClickListener itemClickListener);

  RoomSummaryItemBuilder itemClickListener(
      OnModelClickListener<RoomSummaryItem_, RoomSummaryItem.Holder> itemClickListener);

  RoomSummaryItemBuilder itemLongClickListener(View.OnLongClickListener itemLongClickListener);

  RoomSummaryItemBuilder itemLongClickListener(
      OnModelLongClickListener<RoomSummaryItem_, RoomSummaryItem.Holder> itemLongClickListener);

  RoomSummaryItemBuilder lastEventTime(CharSequence lastEventTime);

  RoomSummaryItemBuilder lastFormattedEvent(CharSequence lastFormattedEvent);

  /**
   * Overrides which layout resource the row inflates.
   */
  RoomSummaryItemBuilder layout(int layoutRes);

  RoomSummaryItemBuilder matrixItem(MatrixItem matrixItem);

  /**
   * Called when the model is bound to a holder; onUnbind below is its counterpart when the holder
   * is released.
   */
  RoomSummaryItemBuilder onBind(
      OnModelBoundListener<RoomSummaryItem_, RoomSummaryItem.Holder> listener);

  RoomSummaryItemBuilder onUnbind(
      OnModelUnboundListener<RoomSummaryItem_, RoomSummaryItem.Holder> listener);

  /**
   * The visibility callbacks report how much of the row is on screen and changes in its visibility
   * state as it scrolls.
   */
  RoomSummaryItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomSummaryItem_, RoomSummaryItem.Holder> listener);

  RoomSummaryItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomSummaryItem_, RoomSummaryItem.Holder> listener);

  RoomSummaryItemBuilder showHighlighted(boolean showHighlighted);

  RoomSummaryItemBuilder showSelected(boolean showSelected);

  /**
   * Lets a grid layout give this row a span size other than the default.
   */
  RoomSummaryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  RoomSummaryItemBuilder typingString(CharSequence typingString);

  /**
   * Set independently of hasUnreadMessage; this interface does not tie the count and the flag
   * together.
   */
  RoomSummaryItemBuilder unreadNotificationCount(int unreadNotificationCount);
}
