package im.vector.riotx.core.ui.list;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * GenericItemWithValueBuilder interface.
 */
public interface GenericItemWithValueBuilder {

    /**
     * Set the value for titleIconResourceId attribute
     */
    GenericItemWithValueBuilder titleIconResourceId(int titleIconResourceId);

    /**
     * Set the value for title attribute
     */
    GenericItemWithValueBuilder title(CharSequence title);

    /**
     * Set the value for value attribute
     */
    GenericItemWithValueBuilder value(CharSequence value);

    /**
     * Set the value for valueColorInt attribute
     */
    GenericItemWithValueBuilder valueColorInt(Integer valueColorInt);

    /**
     * Set the value for itemClickAction attribute
     */
    GenericItemWithValueBuilder itemClickAction(View.OnClickListener itemClickAction);

    /**
     * This is an overload of the View.OnClickListener setter above. It takes an Epoxy
     * OnModelClickListener, which is given the clicked model together with the bound view, the
     * clicked view and the adapter position. The type parameters tie the listener to
     * GenericItemWithValue_ and its Holder, so the callback can read the attributes set on this
     * builder instead of only the view. Like every setter here, it returns the builder so calls
     * can be chained.
     */
    GenericItemWithValueBuilder itemClickAction(OnModelClickListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener);

    /**
     * Add a bind listener that will be called when this model is bound.
     */
    GenericItemWithValueBuilder onBind(OnModelBoundListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener);

    /**
     * Add a model unbind listener that will be called when this model is unbound.
     */
    GenericItemWithValueBuilder onUnbind(OnModelUnboundListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener);

    /**
     * Add a model visibility state changed listener that will be called when the visibility state
     * of this model changes.
     */
    GenericItemWithValueBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener);

    /**
     * Add a model visibility changed listener that will be called when the amount of the model
     * that's visible changes on screen.
     */
    GenericItemWithValueBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener);

    /**
     * Sets an id for this model. This version of the method accepts a string.
     * <p>
     * For a stricter version of this method see {@link #id(long)}
     */
    GenericItemWithValueBuilder id(CharSequence key);

    /**
     * Sets an id for this model from several numbers.
     */
    GenericItemWithValueBuilder id(Number... key);

    /**
     * Sets an id for this model.
     */
    GenericItemWithValueBuilder id(long key);

    /**
     * Sets an id for this model.
     * <p>
     * This version of the method accepts a string and a long.
     */
    GenericItemWithValueBuilder id(CharSequence key, long secondaryKey);

    /**
     * Sets an id for this model.
     * <p>
     * This version of the method accepts two longs.
     */
    GenericItemWithValueBuilder id(long key, long secondaryKey);

    /**
     * Sets an id for this model.
     * <p>
     * This version of the method accepts multiple string values to combine to produce a unique id.
     */
    GenericItemWithValueBuilder id(CharSequence key, CharSequence... otherKeys);

    /**
     * Add a callback to determine size this model should take up in a grid layout.
     */
    GenericItemWithValueBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Set the layout that will be used for this model.
     */
    GenericItemWithValueBuilder layout(int layoutRes);
}
