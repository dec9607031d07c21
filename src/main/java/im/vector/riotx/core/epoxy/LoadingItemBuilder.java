package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model builder for building {@link LoadingItem}
 */
public interface LoadingItemBuilder {
    /**
     * Sets the text shown under the spinner; null shows none. Like every method here, it returns
     * the builder so calls can be chained.
     */
    LoadingItemBuilder loadingText(String loadingText);

    /**
     * The id overloads accept numbers or strings; giving the same values keeps an item's identity
     * across rebuilds.
     */
    LoadingItemBuilder id(long id);

    LoadingItemBuilder id(Number ... ids);

    LoadingItemBuilder id(long id1, long id2);

    LoadingItemBuilder id(CharSequence key);

    LoadingItemBuilder id(CharSequence key1, CharSequence ... keys);

    LoadingItemBuilder id(CharSequence key1, long id2);

    LoadingItemBuilder layout(int layoutRes);

    LoadingItemBuilder onBind(OnModelBoundListener<LoadingItem_, LoadingItem.Holder> listener);

    LoadingItemBuilder onUnbind(OnModelUnboundListener<LoadingItem_, LoadingItem.Holder> listener);

    LoadingItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingItem_, LoadingItem.Holder> listener);

    LoadingItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingItem_, LoadingItem.Holder> listener);

    LoadingItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
