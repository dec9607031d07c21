/*
 * Chained builder for UserItem_ models. Every method returns the builder, which is how the
 * controller strings its calls together. Besides the three attributes of UserItem, it covers the
 * Epoxy bind, unbind and visibility listeners, the layout, the span size and several forms of id.
 */
package im.vector.riotx.features.settings.ignored;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UserItemBuilder {
  UserItemBuilder onBind(OnModelBoundListener<UserItem_, UserItem.Holder> listener);

  UserItemBuilder onUnbind(OnModelUnboundListener<UserItem_, UserItem.Holder> listener);

  UserItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserItem_, UserItem.Holder> listener);

  UserItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserItem_, UserItem.Holder> listener);

  UserItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  UserItemBuilder matrixItem(MatrixItem matrixItem);

  /**
   * Function0<Unit> is how Java sees the Kotlin () -> Unit attribute.
   */
  UserItemBuilder itemClickAction(Function0<Unit> itemClickAction);

  UserItemBuilder id(long id);

  /**
   * Several keys are combined into one long id. The ids of all models in one build should differ,
   * so the controller passes the user id.
   */
  UserItemBuilder id(java.lang.Number... ids);

  UserItemBuilder id(long key1, long key2);

  UserItemBuilder id(java.lang.CharSequence key);

  UserItemBuilder id(java.lang.CharSequence key1, java.lang.CharSequence... keys);

  UserItemBuilder id(java.lang.CharSequence key, long id);

  /**
   * Overrides the item_user layout that the model class names.
   */
  UserItemBuilder layout(int layoutRes);

  UserItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
