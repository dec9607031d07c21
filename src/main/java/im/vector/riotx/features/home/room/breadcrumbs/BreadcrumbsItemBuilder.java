package im.vector.riotx.features.home.room.breadcrumbs;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

public interface BreadcrumbsItemBuilder {

  BreadcrumbsItemBuilder id(long id);

  BreadcrumbsItemBuilder id(long id1, long id2);

  BreadcrumbsItemBuilder id(CharSequence key);

  BreadcrumbsItemBuilder id(CharSequence key, long id);

  BreadcrumbsItemBuilder id(CharSequence key1, CharSequence... keys);

  BreadcrumbsItemBuilder id(Number... ids);

  BreadcrumbsItemBuilder layout(int layoutRes);

  BreadcrumbsItemBuilder onBind(OnModelBoundListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener);

  BreadcrumbsItemBuilder onUnbind(OnModelUnboundListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener);

  BreadcrumbsItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener);

  BreadcrumbsItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener);

  BreadcrumbsItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

  BreadcrumbsItemBuilder matrixItem(MatrixItem matrixItem);

  BreadcrumbsItemBuilder unreadNotificationCount(int unreadNotificationCount);

  BreadcrumbsItemBuilder showHighlighted(boolean showHighlighted);

  BreadcrumbsItemBuilder hasUnreadMessage(boolean hasUnreadMessage);

  BreadcrumbsItemBuilder hasTypingUsers(boolean hasTypingUsers);

  BreadcrumbsItemBuilder hasDraft(boolean hasDraft);

  BreadcrumbsItemBuilder itemClickListener(OnModelClickListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener);

  BreadcrumbsItemBuilder itemClickListener(View.OnClickListener listener);

  BreadcrumbsItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
