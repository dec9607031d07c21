package im.vector.riotx.core.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * GenericItemHeaderBuilder interface.
 */
public interface GenericItemHeaderBuilder {

    /**
     * Set the value for text attribute
     */
    GenericItemHeaderBuilder text(String text);

    /**
     * Add a bind listener that will be called when this model is bound.
     */
    GenericItemHeaderBuilder onBind(OnModelBoundListener<GenericItemHeader_, GenericItemHeader.Holder> listener);

    /**
     * Add a model unbind listener that will be called when this model is unbound.
     */
    GenericItemHeaderBuilder onUnbind(OnModelUnboundListener<GenericItemHeader_, GenericItemHeader.Holder> listener);

    /**
     * Add a model visibility state changed listener that will be called when the visibility state
     * of this model changes.
     */
    GenericItemHeaderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericItemHeader_, GenericItemHeader.Holder> listener);

    /**
     * Add a model visibility changed listener that will be called when the amount of the model
     * that's visible changes on screen.
     */
    GenericItemHeaderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericItemHeader_, GenericItemHeader.Holder> listener);

    /**
     * Sets an id for this model. This version of the method accepts a string.
     * <p>
     * For a stricter version of this method see {@link #id(long)}
     */
    GenericItemHeaderBuilder id(CharSequence key);

    /**
     * Sets an id for this model from several numbers.
     */
    GenericItemHeaderBuilder id(Number... key);

    /**
     * Sets an id for this model.
     */
    GenericItemHeaderBuilder id(long key);

    /**
     * Sets an id for this model.
     * <p>
     * This version of the method accepts a string and a long.
     */
    GenericItemHeaderBuilder id(CharSequence key, long secondaryKey);

    /**
     * Sets an id for this model.
     * <p>
     * This version of the method accepts two longs.
     */
    GenericItemHeaderBuilder id(long key, long secondaryKey);

    /**
     * Sets an id for this model.
     * <p>
     * This version of the method accepts multiple string values to combine to produce a unique id.
     */
    GenericItemHeaderBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Add a callback to determine size this model should take up in a grid layout.
     */
    GenericItemHeaderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Set the layout that will be used for this model.
     */
    GenericItemHeaderBuilder layout(int layoutRes);
}
