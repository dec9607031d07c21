/*
 * Declares the chainable configuration calls for ProfileMatrixItem_. They cover identity and
 * layout, the matrix item to show with its avatar renderer and user encryption trust level, a
 * click listener, and bind, unbind and visibility listeners. Each call returns the builder, so
 * calls can be chained.
 */
package im.vector.riotx.core.epoxy.profiles;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel;
import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

/**
 * Builder interface for the generated ProfileMatrixItem_ model.
 */
public interface ProfileMatrixItemBuilder {

    /**
     * The id forms accept one long, two longs, a string key, a key with a long, several keys, or
     * several numbers.
     */
    ProfileMatrixItemBuilder id(long id);

    ProfileMatrixItemBuilder id(long id1, long id2);

    ProfileMatrixItemBuilder id(CharSequence key);

    ProfileMatrixItemBuilder id(CharSequence key, long id);

    ProfileMatrixItemBuilder id(CharSequence key1, CharSequence... keys);

    ProfileMatrixItemBuilder id(Number... ids);

    ProfileMatrixItemBuilder layout(int layoutRes);

    ProfileMatrixItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback calback);

    ProfileMatrixItemBuilder matrixItem(MatrixItem matrixItem);

    ProfileMatrixItemBuilder avatarRenderer(AvatarRenderer avatarRenderer);

    ProfileMatrixItemBuilder userEncryptionTrustLevel(RoomEncryptionTrustLevel userEncryptionTrustLevel);

    /**
     * Takes a plain view listener. The overload below takes a listener that also gets the clicked
     * model and its holder.
     */
    ProfileMatrixItemBuilder clickListener(View.OnClickListener clickListener);

    ProfileMatrixItemBuilder clickListener(OnModelClickListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener);

    /**
     * The lifecycle listeners are typed to ProfileMatrixItem_ and its Holder, so each callback
     * gets the concrete model and holder without a cast.
     */
    ProfileMatrixItemBuilder onBind(OnModelBoundListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener);

    ProfileMatrixItemBuilder onUnbind(OnModelUnboundListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener);

    ProfileMatrixItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener);

    ProfileMatrixItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ProfileMatrixItem_, ProfileMatrixItem.Holder> listener);

}
