/*
 * Chainable setters for configuring a UserDirectoryLetterHeaderItem_ model. Each returns the
 * builder, so calls chain, as in KnownUsersController, which sets an id and then the letter.
 */
package im.vector.riotx.features.userdirectory;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link UserDirectoryLetterHeaderItem}
 */
public interface UserDirectoryLetterHeaderItemBuilder {
    /**
     * Runs the listener each time the model is bound to a view holder, as onUnbind does when it is
     * unbound.
     */
    UserDirectoryLetterHeaderItemBuilder onBind(OnModelBoundListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelBoundListener);

    UserDirectoryLetterHeaderItemBuilder onUnbind(OnModelUnboundListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelUnboundListener);

    /**
     * These two report the row's visibility: one reports state changes such as becoming visible,
     * the other reports how much of the row is on screen.
     */
    UserDirectoryLetterHeaderItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelVisibilityStateChangedListener);

    UserDirectoryLetterHeaderItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UserDirectoryLetterHeaderItem_, UserDirectoryLetterHeaderItem.Holder> onModelVisibilityChangedListener);

    /**
     * The letter shown in the header.
     */
    UserDirectoryLetterHeaderItemBuilder letter(String letter);

    /**
     * The id overloads all set the model's stable id from numbers or text; KnownUsersController
     * uses a text key built from the letter.
     */
    UserDirectoryLetterHeaderItemBuilder id(long id);

    UserDirectoryLetterHeaderItemBuilder id(Number... ids);

    UserDirectoryLetterHeaderItemBuilder id(long key1, long key2);

    UserDirectoryLetterHeaderItemBuilder id(CharSequence key);

    UserDirectoryLetterHeaderItemBuilder id(CharSequence key1, CharSequence... keys);

    UserDirectoryLetterHeaderItemBuilder id(CharSequence key, long id);

    /**
     * Overrides the layout named on the item class.
     */
    UserDirectoryLetterHeaderItemBuilder layout(int layoutRes);

    /**
     * Sets the span size used when the list is laid out as a grid.
     */
    UserDirectoryLetterHeaderItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
