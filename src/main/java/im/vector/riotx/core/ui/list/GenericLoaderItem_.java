/*
 * An Epoxy model for a loader row that adds optional bind, unbind and visibility listeners on top
 * of GenericLoaderItem and supplies its default layout and holder. Each listener setter calls
 * onMutation before storing the listener, and each lifecycle callback forwards to its listener
 * only when one is set. The setup methods delegate to the superclass and return this, so they
 * chain through GenericLoaderItemBuilder. reset clears all four listeners, and equals and hashCode
 * look only at whether each listener is present, not at which one it is.
 */
package im.vector.riotx.core.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class GenericLoaderItem_ extends GenericLoaderItem
        implements GeneratedModel<GenericLoaderItem.Holder>, GenericLoaderItemBuilder {
    /**
     * Each of the four listener fields is null until its setter is called and is null-checked
     * before every use.
     */
    private OnModelBoundListener<GenericLoaderItem_, GenericLoaderItem.Holder> onModelBoundListener_epoxyGeneratedModel;

    private OnModelUnboundListener<GenericLoaderItem_, GenericLoaderItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<GenericLoaderItem_, GenericLoaderItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<GenericLoaderItem_, GenericLoaderItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


    /**
     * No extra work is needed before binding; the body is empty only to satisfy GeneratedModel.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder_epoxyGeneratedModel, final GenericLoaderItem.Holder object, final int position_epoxyGeneratedModel) {
    }

    @Override
    public void handlePostBind(final GenericLoaderItem.Holder object, int position_epoxyGeneratedModel) {
        // Runs after the holder is bound, so the listener sees a fully bound view together with
        // its adapter position.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position_epoxyGeneratedModel);
        }
    }

    @Override
    public GenericLoaderItem_ onBind(
            OnModelBoundListener<GenericLoaderItem_, GenericLoaderItem.Holder> listener) {
        // onMutation lets Epoxy check that the model may still change, so listeners must be set
        // while the model is being built, before it is handed to the list.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(GenericLoaderItem.Holder object) {
        // The base class unbinds first; only afterwards is the listener told, so it sees the
        // holder in its unbound state.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public GenericLoaderItem_ onUnbind(
            OnModelUnboundListener<GenericLoaderItem_, GenericLoaderItem.Holder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(
            final int visibilityState_epoxyGeneratedModel, GenericLoaderItem.Holder object) {
        // Unlike unbind, the listener runs before the superclass handles the new visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState_epoxyGeneratedModel);
        }
        super.onVisibilityStateChanged(visibilityState_epoxyGeneratedModel, object);
    }

    @Override
    public GenericLoaderItem_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GenericLoaderItem_, GenericLoaderItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(
            final float percentVisibleHeight_epoxyGeneratedModel,
            final float percentVisibleWidth_epoxyGeneratedModel, final int visibleHeight_epoxyGeneratedModel,
            final int visibleWidth_epoxyGeneratedModel, GenericLoaderItem.Holder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight_epoxyGeneratedModel, percentVisibleWidth_epoxyGeneratedModel, visibleHeight_epoxyGeneratedModel, visibleWidth_epoxyGeneratedModel);
        }
        super.onVisibilityChanged(percentVisibleHeight_epoxyGeneratedModel, percentVisibleWidth_epoxyGeneratedModel, visibleHeight_epoxyGeneratedModel, visibleWidth_epoxyGeneratedModel, object);
    }

    @Override
    public GenericLoaderItem_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GenericLoaderItem_, GenericLoaderItem.Holder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GenericLoaderItem_ id(long id) {
        // Every id overload only forwards to the superclass and returns this, keeping the narrowed
        // type for further chaining.
        super.id(id);
        return this;
    }

    @Override
    public GenericLoaderItem_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GenericLoaderItem_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GenericLoaderItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GenericLoaderItem_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public GenericLoaderItem_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public GenericLoaderItem_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public GenericLoaderItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public GenericLoaderItem_ show() {
        super.show();
        return this;
    }

    @Override
    public GenericLoaderItem_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GenericLoaderItem_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // This layout is used unless layout() sets a different resource.
        return im.vector.riotx.R.layout.item_generic_loader;
    }

    @Override
    protected GenericLoaderItem.Holder createNewHolder() {
        // A fresh holder is made for each new view. The holder's own code fills in its references
        // when it is bound.
        return new GenericLoaderItem.Holder();
    }

    @Override
    public GenericLoaderItem_ reset() {
        // The listeners are cleared before super.reset(), so the model returns to its defaults and
        // equals no longer counts these listeners as present.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GenericLoaderItem_)) return false;
        // The superclass compares its own state first; after that only listener presence is
        // checked here.
        if (!super.equals(o)) return false;
        GenericLoaderItem_ that = (GenericLoaderItem_) o;
        // Listeners are compared by null-ness alone: two models that each hold a different bound
        // listener are still equal, so swapping one listener for another does not on its own make
        // the list treat the row as changed.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each listener adds one bit of presence in the usual 31-multiplier fold. With base hash h
        // and only the bound listener set, the result is h*923521 + 29791, wrapping on int
        // overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The class has no printable fields of its own, so the braces stay empty and the base
        // description follows.
        return "GenericLoaderItem_{"
                + "}" + super.toString();
    }
}
