/*
 * Chainable setters for a UserDirectoryUserItem_ model, each returning the builder. Both user list
 * controllers set id, selected, matrixItem, avatarRenderer and clickListener on every row.
 */
package im.vector.riotx.features.userdirectory;

import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

/**
 * Model builder for building {@link UserDirectoryUserItem}
 */
public interface UserDirectoryUserItemBuilder {
    UserDirectoryUserItemBuilder onBind(OnModelBoundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> listener);

    UserDirectoryUserItemBuilder onUnbind(OnModelUnboundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> listener);

    UserDirectoryUserItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> listener);

    UserDirectoryUserItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> listener);

    /**
     * avatarRenderer and matrixItem back lateinit properties that bind reads, so both must be set
     * before the row is bound.
     */
    UserDirectoryUserItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    UserDirectoryUserItemBuilder matrixItem(MatrixItem matrixItem);

    /**
     * This overload gives the listener the model, its holder, the clicked view and its position;
     * the controllers use the plain View.OnClickListener below.
     */
    UserDirectoryUserItemBuilder clickListener(OnModelClickListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> clickListener);

    UserDirectoryUserItemBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Only shows or hides the check mark over the avatar.
     */
    UserDirectoryUserItemBuilder selected(boolean selected);

    /**
     * The id overloads set the row's stable id; the controllers pass the user id as text.
     */
    UserDirectoryUserItemBuilder id(long id);

    UserDirectoryUserItemBuilder id(Number... ids);

    UserDirectoryUserItemBuilder id(long id1, long id2);

    UserDirectoryUserItemBuilder id(CharSequence id);

    UserDirectoryUserItemBuilder id(CharSequence key, CharSequence... otherKeys);

    UserDirectoryUserItemBuilder id(CharSequence key1, long key2);

    /**
     * Replaces the layout named on the item class.
     */
    UserDirectoryUserItemBuilder layout(int layoutRes);

    UserDirectoryUserItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
