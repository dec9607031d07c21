/*
 * Declares the chainable setup calls for a loader row model: each call returns the builder itself,
 * so identity, layout resource, grid span size and bind, unbind and visibility listeners can be
 * set in one expression. GenericLoaderItem_ implements it and narrows every return type to its own
 * class.
 */
package im.vector.riotx.core.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Listener parameters are typed to GenericLoaderItem_ and its Holder, so callbacks receive the
 * concrete model and view holder without casting.
 */
public interface GenericLoaderItemBuilder {
    /**
     * The id overloads let the row's stable identity be built from a number, two numbers, text, or
     * text mixed with numbers. Give the same arguments for the same logical row so the list can
     * match it across rebuilds.
     */
    GenericLoaderItemBuilder id(
            long id
    );

    GenericLoaderItemBuilder id(
            long id1,
            long id2
    );

    GenericLoaderItemBuilder id(
            CharSequence id
    );

    GenericLoaderItemBuilder id(
            CharSequence id1,
            long id2
    );

    GenericLoaderItemBuilder id(
            CharSequence id1,
            CharSequence... id2
    );

    GenericLoaderItemBuilder id(
            Number... ids
    );

    GenericLoaderItemBuilder layout(
            int layoutRes
    );

    GenericLoaderItemBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );

    GenericLoaderItemBuilder onBind(
            OnModelBoundListener<GenericLoaderItem_, GenericLoaderItem.Holder> listener
    );

    GenericLoaderItemBuilder onUnbind(
            OnModelUnboundListener<GenericLoaderItem_, GenericLoaderItem.Holder> listener
    );

    GenericLoaderItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<GenericLoaderItem_, GenericLoaderItem.Holder> listener
    );

    GenericLoaderItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GenericLoaderItem_, GenericLoaderItem.Holder> listener
    );
}
