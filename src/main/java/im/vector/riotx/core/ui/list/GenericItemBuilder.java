package im.vector.riotx.core.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * GenericItemBuilder interface.
 */
public interface GenericItemBuilder {

    /**
     * Set the value for titleIconResourceId attribute
     */
    GenericItemBuilder titleIconResourceId(int titleIconResourceId);

    /**
     * Set the value for title attribute
     */
    GenericItemBuilder title(String title);

    /**
     * Set the value for description attribute
     */
    GenericItemBuilder description(CharSequence description);

    /**
     * Set the value for endIconResourceId attribute
     */
    GenericItemBuilder endIconResourceId(int endIconResourceId);

    /**
     * Set the value for style attribute
     */
    GenericItemBuilder style(GenericItem.STYLE style);

    /**
     * Set the value for buttonAction attribute
     */
    GenericItemBuilder buttonAction(GenericItem.Action buttonAction);

    /**
     * Set the value for itemClickAction attribute
     */
    GenericItemBuilder itemClickAction(GenericItem.Action itemClickAction);

    /**
     * Set the value for hasIndeterminateProcess attribute
     */
    GenericItemBuilder hasIndeterminateProcess(boolean hasIndeterminateProcess);

    /**
     * Add a bind listener that will be called when this model is bound.
     */
    GenericItemBuilder onBind(OnModelBoundListener<GenericItem_, GenericItem.Holder> listener);

    /**
     * Add a model unbind listener that will be called when this model is unbound.
     */
    GenericItemBuilder onUnbind(OnModelUnboundListener<GenericItem_, GenericItem.Holder> listener);

    /**
     * Add a model visibility state changed listener that will be called when the visibility state
     * of this model changes.
     */
    GenericItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericItem_, GenericItem.Holder> listener);

    /**
     * Add a model visibility changed listener that will be called when the amount of the model
     * that's visible changes on screen.
     */
    GenericItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericItem_, GenericItem.Holder> listener);

    /**
     * Sets an id for this model. This version of the method accepts a string.
     * <p>
     * For a stricter version of this method see {@link #id(long)}
     */
    GenericItemBuilder id(CharSequence key);

    /**
     * Sets an id for this model from several numbers.
     */
    GenericItemBuilder id(Number... key);

    /**
     * Sets an id for this model.
     */
    GenericItemBuilder id(long key);

    /**
     * Sets an id for this model.
     * <p>
     * This version of the method accepts a string and a long.
     */
    GenericItemBuilder id(CharSequence key, long secondaryKey);

    /**
     * Sets an id for this model.
     * <p>
     * This version of the method accepts two longs.
     */
    GenericItemBuilder id(long key, long secondaryKey);

    /**
     * Sets an id for this model.
     * <p>
     * This version of the method accepts multiple string values to combine to produce a unique id.
     */
    GenericItemBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Add a callback to determine size this model should take up in a grid layout.
     */
    GenericItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Set the layout that will be used for this model.
     */
    GenericItemBuilder layout(int layoutRes);
}
