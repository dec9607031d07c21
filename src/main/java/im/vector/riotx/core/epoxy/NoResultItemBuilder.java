/*
 * Lists the calls available for setting up a NoResultItem model in a chain: its text, its id, its
 * layout, lifecycle listeners and span size. Each call returns the builder so further calls can
 * follow, and NoResultItem_ is the class that implements it.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link NoResultItem}
 */
public interface NoResultItemBuilder {
    /**
     * Sets the message the row displays.
     */
    NoResultItemBuilder text(String text);

    /**
     * The id overloads combine numbers or strings into the single id that Epoxy uses to match rows
     * across updates.
     */
    NoResultItemBuilder id(long id);

    NoResultItemBuilder id(Number ... ids);

    NoResultItemBuilder id(long id1, long id2);

    NoResultItemBuilder id(CharSequence key);

    NoResultItemBuilder id(CharSequence key1, CharSequence ... keys);

    NoResultItemBuilder id(CharSequence key1, long id2);

    NoResultItemBuilder layout(int layoutRes);

    /**
     * The four listener setters take callbacks typed on NoResultItem_ and its Holder.
     */
    NoResultItemBuilder onBind(OnModelBoundListener<NoResultItem_, NoResultItem.Holder> listener);

    NoResultItemBuilder onUnbind(OnModelUnboundListener<NoResultItem_, NoResultItem.Holder> listener);

    NoResultItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NoResultItem_, NoResultItem.Holder> listener);

    NoResultItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NoResultItem_, NoResultItem.Holder> listener);

    /**
     * Lets the model choose its own span count in a grid layout.
     */
    NoResultItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
