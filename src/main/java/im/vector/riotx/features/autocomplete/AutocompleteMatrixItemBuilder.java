/*
 * Declares the chained setters that the autocomplete controllers call to configure one
 * AutocompleteMatrixItem_ row before adding it to a controller. The id overloads give Epoxy a key
 * for each row, the next four setters fill the model's attributes, and the listener setters attach
 * callbacks for click, bind, unbind and visibility changes.
 */
package im.vector.riotx.features.autocomplete;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import android.view.View;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

/**
 * Chained setters for a suggested user, room or community. Every method returns the builder.
 */
public interface AutocompleteMatrixItemBuilder {
    AutocompleteMatrixItemBuilder id(long id);

    AutocompleteMatrixItemBuilder id(long id1, long id2);

    /**
     * The controllers in this package use only this single CharSequence form, passing a group,
     * user or room id.
     */
    AutocompleteMatrixItemBuilder id(CharSequence key);

    AutocompleteMatrixItemBuilder id(CharSequence key, long id);

    AutocompleteMatrixItemBuilder id(CharSequence key, CharSequence... otherKeys);

    AutocompleteMatrixItemBuilder id(Number... key);

    AutocompleteMatrixItemBuilder layout(int layoutRes);

    AutocompleteMatrixItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    AutocompleteMatrixItemBuilder matrixItem(MatrixItem matrixItem);

    AutocompleteMatrixItemBuilder subName(String subName);

    /**
     * This click form hands the callback the model as well as the clicked view; the
     * View.OnClickListener form below receives only the view.
     */
    AutocompleteMatrixItemBuilder clickListener(OnModelClickListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> clickListener);

    AutocompleteMatrixItemBuilder clickListener(View.OnClickListener clickListener);

    AutocompleteMatrixItemBuilder onBind(OnModelBoundListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> listener);

    AutocompleteMatrixItemBuilder onUnbind(OnModelUnboundListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> listener);

    AutocompleteMatrixItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> listener);

    AutocompleteMatrixItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> listener);

    AutocompleteMatrixItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
