/*
 * Wraps DividerItem as an Epoxy model with a builder API. The setters record a value, call
 * onMutation, and return this so calls chain. Four optional listeners are kept in fields and
 * invoked from the bind, unbind and visibility hooks that Epoxy drives. Equality and hashing
 * combine the parent's result with the color and with whether each listener is present, which is
 * what Epoxy compares when diffing models. reset puts the listeners and color back to their
 * defaults before the parent resets.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DividerItem_ extends DividerItem implements GeneratedModel<DividerItem.Holder>, DividerItemBuilder {
  /**
   * Optional callbacks, null until set. Each is reached only through its matching hook below and
   * is cleared by reset.
   */
  private OnModelBoundListener<DividerItem_, DividerItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DividerItem_, DividerItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DividerItem_, DividerItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DividerItem_, DividerItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Empty: nothing needs to run before the holder is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DividerItem.Holder object,
      final int position) {
  }

  /**
   * Runs after binding and passes this model, the holder and the adapter position to the bound
   * listener when one is set.
   */
  @Override
  public void handlePostBind(final DividerItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public DividerItem_ onBind(OnModelBoundListener<DividerItem_, DividerItem.Holder> listener) {
    // onMutation runs before the assignment so Epoxy can check that the model is not being changed
    // after it was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DividerItem.Holder object) {
    // The parent's unbind runs first, so the listener is called only after super.unbind has
    // finished with the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerItem_ onUnbind(
      OnModelUnboundListener<DividerItem_, DividerItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DividerItem.Holder object) {
    // Unlike unbind, the listener is called before the parent's own handling of the new visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DividerItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerItem_, DividerItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DividerItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerItem_, DividerItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Layout used when layout(int) has not set another one.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_divider;
  }

  @Override
  public DividerItem_ color(int color) {
    onMutation();
    // The value lives in the parent. This override only adds the mutation check and the chaining
    // return type.
    super.setColor(color);
    return this;
  }

  /**
   * Getter with the same name as the setter, reading the parent's stored color.
   */
  public int color() {
    return super.getColor();
  }

  @Override
  public DividerItem_ id(long id) {
    // Each id overload forwards to the parent and only narrows the return type to DividerItem_.
    // Chained calls therefore keep access to color and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public DividerItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerItem_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public DividerItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DividerItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DividerItem_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DividerItem.Holder createNewHolder() {
    return new DividerItem.Holder();
  }

  @Override
  public DividerItem_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Color goes back to 0 before super.reset(), so a reused model starts from color 0 with every
    // listener null.
    super.setColor(0);
    super.reset();
    return this;
  }

  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof DividerItem_)) {
      return false;
    }
    if (!super.equals(o)) {return false;}
    DividerItem_ that = (DividerItem_) o;
    // Listeners are compared only by presence, not identity. Two models that differ only in which
    // bound listener they hold compare equal, so swapping a listener alone does not register as a
    // change.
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
    if (getColor() != that.getColor()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set, else 0, and then the color is mixed in. For
    // example, with parent hash h, only the bound listener set and color 5, the result is
    // (31h+1)*31^4+5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getColor();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the color, for example DividerItem_{color=5}, followed by the parent's text.
    return "DividerItem_{" +
        "color=" + getColor() +
        "}" + super.toString();
  }
}
