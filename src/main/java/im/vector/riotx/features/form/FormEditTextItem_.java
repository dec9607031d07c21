/*
 * Extends FormEditTextItem with a chainable builder for an Epoxy list item. Each setter calls
 * onMutation, stores the value through the superclass and returns this, so calls can be chained.
 * Up to four optional listeners are kept here and are invoked from the bind, unbind and visibility
 * callbacks. equals and hashCode compare hint, value, enabled and onTextChange, but for the
 * listeners they compare only whether each one is set; Epoxy relies on this to decide whether a
 * rebuilt model differs from the previous one.
 */
package im.vector.riotx.features.form;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FormEditTextItem_ extends FormEditTextItem
    implements GeneratedModel<FormEditTextItem.Holder>, FormEditTextItemBuilder {
  /**
   * Each listener stays null until set through its matching method, and reset clears all four. A
   * null listener is simply skipped when its callback fires.
   */
  private OnModelBoundListener<FormEditTextItem_, FormEditTextItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FormEditTextItem_, FormEditTextItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FormEditTextItem_, FormEditTextItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FormEditTextItem_, FormEditTextItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing is prepared before binding; only the post-bind hook has work to do.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FormEditTextItem.Holder data, final int position) {
  }

  /**
   * Runs after the holder is bound, giving the listener this model, the holder and the adapter
   * position.
   */
  @Override
  public void handlePostBind(final FormEditTextItem.Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public FormEditTextItem_ onBind(
      OnModelBoundListener<FormEditTextItem_, FormEditTextItem.Holder> listener) {
    // onMutation is called before the field changes, which lets EpoxyModel react to edits made
    // after the model was handed to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FormEditTextItem.Holder holder) {
    // The superclass unbind runs first, so the listener sees the holder only after the base item
    // has finished unbinding.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FormEditTextItem_ onUnbind(
      OnModelUnboundListener<FormEditTextItem_, FormEditTextItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FormEditTextItem.Holder holder) {
    // Here the order is reversed: the listener is told about the new state before the superclass
    // handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public FormEditTextItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FormEditTextItem_, FormEditTextItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes both the percentages and the pixel sizes of the visible area to the listener, then to
   * the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, FormEditTextItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public FormEditTextItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FormEditTextItem_, FormEditTextItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FormEditTextItem_ hint(String hint) {
    onMutation();
    super.setHint(hint);
    return this;
  }

  /**
   * Getters skip onMutation because reading does not change the model.
   */
  public String hint() {
    return super.getHint();
  }

  @Override
  public FormEditTextItem_ value(String value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  public String value() {
    return super.getValue();
  }

  @Override
  public FormEditTextItem_ enabled(boolean enabled) {
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  public boolean enabled() {
    return super.getEnabled();
  }

  @Override
  public FormEditTextItem_ onTextChange(Function1<? super java.lang.String, Unit> onTextChange) {
    onMutation();
    super.setOnTextChange(onTextChange);
    return this;
  }

  public Function1<? super java.lang.String, Unit> onTextChange() {
    return super.getOnTextChange();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overloads only delegate to the superclass.
   * They narrow the return type to FormEditTextItem_ so that a chain can continue with hint, value
   * and the other setters.
   */
  @Override
  public FormEditTextItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FormEditTextItem_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public FormEditTextItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FormEditTextItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FormEditTextItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FormEditTextItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FormEditTextItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FormEditTextItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FormEditTextItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FormEditTextItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FormEditTextItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * A fresh, empty holder is made for each view Epoxy creates for this model.
   */
  @Override
  protected FormEditTextItem.Holder createNewHolder() {
    return new FormEditTextItem.Holder();
  }

  /**
   * Used unless layout(int) has supplied a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_form_text_input;
  }

  /**
   * Returns the model to its defaults: no listeners, null hint, value and onTextChange, and
   * enabled set to false, so a reset item is disabled until enabled(true) is called. The
   * superclass reset then clears the base state.
   */
  @Override
  public FormEditTextItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setHint(null);
    super.setValue(null);
    super.setEnabled(false);
    super.setOnTextChange(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FormEditTextItem_)) {
      return false;
    }
    // The superclass compares its own fields first, so models with different ids are unequal
    // before any of these fields are checked.
    if (!super.equals(o)) {
      return false;
    }
    FormEditTextItem_ that = (FormEditTextItem_) o;
    // Listeners are compared only by being set or unset. Two models whose bound listeners are
    // different objects still count as equal here.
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
    if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
      return false;
    }
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    // onTextChange is compared with equals, so a different function object can make two otherwise
    // identical models unequal unless its equals says otherwise.
    if (getOnTextChange() != null ? !getOnTextChange().equals(that.getOnTextChange()) : that.getOnTextChange() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field. For example, with no listeners, hint "a", null value, enabled
   * false and no onTextChange, the four listener steps each multiply by 31 and add 0. Starting
   * from super.hashCode() h, that gives h·31⁴; the hint step then adds "a".hashCode().
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (getOnTextChange() != null ? getOnTextChange().hashCode() : 0);
    return result;
  }

  /**
   * Listeners and onTextChange are left out, and the superclass description is appended after the
   * closing brace.
   */
  @Override
  public String toString() {
    return "FormEditTextItem_{" +
        "hint=" + getHint() +
        ", value=" + getValue() +
        ", enabled=" + getEnabled() +
        "}" + super.toString();
  }
}
