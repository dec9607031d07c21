/*
 * Lists the chainable calls for setting up a SquareLoadingItem model: id, layout, bind and
 * visibility listeners, and span size. It has no setter for text or other content, so one of these
 * rows differs from another only by id and layout. Each call returns the builder so further calls
 * can follow.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link SquareLoadingItem}
 */
public interface SquareLoadingItemBuilder {
    /**
     * The id overloads let a numeric or string key identify the row across list updates.
     */
    SquareLoadingItemBuilder id(long id);

    SquareLoadingItemBuilder id(Number ... ids);

    SquareLoadingItemBuilder id(long id1, long id2);

    SquareLoadingItemBuilder id(CharSequence key);

    SquareLoadingItemBuilder id(CharSequence key1, CharSequence ... keys);

    SquareLoadingItemBuilder id(CharSequence key1, long id2);

    /**
     * Replaces the layout resource the model would otherwise inflate.
     */
    SquareLoadingItemBuilder layout(int layoutRes);

    /**
     * Listener setters typed on SquareLoadingItem_ and its Holder, called when the row is bound,
     * unbound or changes visibility.
     */
    SquareLoadingItemBuilder onBind(OnModelBoundListener<SquareLoadingItem_, SquareLoadingItem.Holder> listener);

    SquareLoadingItemBuilder onUnbind(OnModelUnboundListener<SquareLoadingItem_, SquareLoadingItem.Holder> listener);

    SquareLoadingItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SquareLoadingItem_, SquareLoadingItem.Holder> listener);

    SquareLoadingItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SquareLoadingItem_, SquareLoadingItem.Holder> listener);

    /**
     * Lets the row set its own span count in a grid.
     */
    SquareLoadingItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
