/*
 * Declares the chained setters for a LoginHeaderItem model; each returns the builder, so the calls
 * can follow one another. The item has no attributes of its own, so only its identity, layout,
 * lifecycle listeners and span size can be set.
 */
package im.vector.riotx.features.signout.soft.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link LoginHeaderItem}
 */
public interface LoginHeaderItemBuilder {
    /**
     * Epoxy needs an id on every model added to a controller. The overloads build it from a long,
     * several numbers, two longs, a string key, several keys, or a key plus a long.
     */
    LoginHeaderItemBuilder id(long id);

    LoginHeaderItemBuilder id(Number ... ids);

    LoginHeaderItemBuilder id(long id1, long id2);

    LoginHeaderItemBuilder id(CharSequence key);

    LoginHeaderItemBuilder id(CharSequence key1, CharSequence ... keys);

    LoginHeaderItemBuilder id(CharSequence key1, long id2);

    LoginHeaderItemBuilder layout(int layoutRes);

    LoginHeaderItemBuilder onBind(OnModelBoundListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener);

    LoginHeaderItemBuilder onUnbind(OnModelUnboundListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener);

    LoginHeaderItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener);

    LoginHeaderItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoginHeaderItem_, LoginHeaderItem.Holder> listener);

    /**
     * Sets how many spans the item takes when the list uses a grid layout.
     */
    LoginHeaderItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
