/*
 * Declares the chainable configuration contract for a room-preview bottom-sheet item. Every method
 * returns the builder, so an item's identity, layout, content, click callbacks and lifecycle
 * listeners can be set in one chained expression.
 */
package im.vector.riotx.core.epoxy.bottomsheet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BottomSheetRoomPreviewItemBuilder {
  /**
   * The id overloads accept numbers, strings, or mixes of both as the key that identifies the
   * item.
   */
  BottomSheetRoomPreviewItemBuilder id(long id);

  BottomSheetRoomPreviewItemBuilder id(long id1, long id2);

  BottomSheetRoomPreviewItemBuilder id(CharSequence key);

  BottomSheetRoomPreviewItemBuilder id(CharSequence key1, CharSequence... key2);

  BottomSheetRoomPreviewItemBuilder id(CharSequence key1, long id2);

  BottomSheetRoomPreviewItemBuilder id(Number... ids);

  BottomSheetRoomPreviewItemBuilder layout(int layoutRes);

  BottomSheetRoomPreviewItemBuilder matrixItem(MatrixItem matrixItem);

  BottomSheetRoomPreviewItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  BottomSheetRoomPreviewItemBuilder stringProvider(StringProvider stringProvider);

  /**
   * Function0<Unit> is the Java view of a Kotlin lambda that takes no arguments. A Java caller
   * implements invoke() and returns Unit.INSTANCE.
   */
  BottomSheetRoomPreviewItemBuilder settingsClickListener(Function0<Unit> settingsClickListener);

  BottomSheetRoomPreviewItemBuilder favoriteClickListener(Function0<Unit> favoriteClickListener);

  BottomSheetRoomPreviewItemBuilder izFavorite(boolean isFavorite);

  BottomSheetRoomPreviewItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listener types name BottomSheetRoomPreviewItem_ and its Holder, so callbacks receive the
   * concrete model and holder without casting.
   */
  BottomSheetRoomPreviewItemBuilder onBind(
      OnModelBoundListener<BottomSheetRoomPreviewItem_, BottomSheetRoomPreviewItem.Holder> listener);

  BottomSheetRoomPreviewItemBuilder onUnbind(
      OnModelUnboundListener<BottomSheetRoomPreviewItem_, BottomSheetRoomPreviewItem.Holder> listener);

  BottomSheetRoomPreviewItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetRoomPreviewItem_, BottomSheetRoomPreviewItem.Holder> listener);

  BottomSheetRoomPreviewItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetRoomPreviewItem_, BottomSheetRoomPreviewItem.Holder> listener);
}
