/*
 * Chained setters for a community row, each returning the builder. The id overloads give the row
 * its identity. The rest set GroupSummaryItem's attributes and its bind, unbind and visibility
 * listeners.
 */
package im.vector.riotx.features.grouplist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface GroupSummaryItemBuilder {

  GroupSummaryItemBuilder id(long id);

  GroupSummaryItemBuilder id(long id1, long id2);

  /**
   * GroupSummaryController passes the group id here, and equal ids across rebuilds keep the row's
   * identity.
   */
  GroupSummaryItemBuilder id(CharSequence key);

  GroupSummaryItemBuilder id(CharSequence key, long id);

  GroupSummaryItemBuilder id(CharSequence key1, CharSequence... keys);

  GroupSummaryItemBuilder id(Number... ids);

  GroupSummaryItemBuilder layout(int layoutRes);

  GroupSummaryItemBuilder onBind(OnModelBoundListener<GroupSummaryItem_, GroupSummaryItem.Holder> listener);

  GroupSummaryItemBuilder onUnbind(OnModelUnboundListener<GroupSummaryItem_, GroupSummaryItem.Holder> listener);

  GroupSummaryItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GroupSummaryItem_, GroupSummaryItem.Holder> listener);

  GroupSummaryItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GroupSummaryItem_, GroupSummaryItem.Holder> listener);

  /**
   * Required, because GroupSummaryItem declares this and matrixItem lateinit, so a row built
   * without them fails when bound.
   */
  GroupSummaryItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  GroupSummaryItemBuilder matrixItem(MatrixItem matrixItem);

  /**
   * Marks the row, and its background follows.
   */
  GroupSummaryItemBuilder selected(boolean selected);

  /**
   * Function0<Unit> is how Java sees Kotlin's () -> Unit.
   */
  GroupSummaryItemBuilder listener(Function0<Unit> listener);

  GroupSummaryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
