/*
 * Epoxy list model for a header row with one text attribute, layered on GenericItemHeader. It
 * stores up to four optional listeners for bind, unbind, visibility-state and visibility-amount
 * events, and forwards each lifecycle callback from Epoxy to the matching listener when one is
 * set. Setters call onMutation before changing state and return this, so calls can be chained.
 * Equality and hashing combine the base model, the text, and only whether each listener is
 * present. reset clears the listeners and text so the model can be reused.
 */
package im.vector.riotx.core.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.R;

/**
 * Generated Epoxy model for {@link GenericItemHeader}.
 */
public class GenericItemHeader_ extends GenericItemHeader
        implements GeneratedModel<GenericItemHeader.Holder>, GenericItemHeaderBuilder {
  /**
   * A null value in this or the next three fields means no listener is registered for that event.
   */
  private OnModelBoundListener<GenericItemHeader_, GenericItemHeader.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericItemHeader_, GenericItemHeader.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericItemHeader_, GenericItemHeader.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericItemHeader_, GenericItemHeader.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs after the holder has been bound, so the listener sees the holder already filled with this
   * model's data.
   */
  @Override
  public void handlePostBind(final GenericItemHeader.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public GenericItemHeader_ onBind(
      OnModelBoundListener<GenericItemHeader_, GenericItemHeader.Holder> listener) {
    // Lets Epoxy check that the model is not being changed after it has been handed to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericItemHeader.Holder holder) {
    // The base unbind runs first, so the listener receives a holder that the base model has
    // already released.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public GenericItemHeader_ onUnbind(
      OnModelUnboundListener<GenericItemHeader_, GenericItemHeader.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericItemHeader.Holder holder) {
    // The listener is told before the base class handles the new state, the reverse of the order
    // used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public GenericItemHeader_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericItemHeader_, GenericItemHeader.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericItemHeader.Holder holder) {
    // All four measurements are passed to the listener unchanged, in the same order the base
    // method receives them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public GenericItemHeader_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericItemHeader_, GenericItemHeader.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericItemHeader_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * A plain getter with no onMutation call, since reading the text does not change the model.
   */
  public String text() {
    return super.getText();
  }

  @Override
  public GenericItemHeader_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericItemHeader_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericItemHeader_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericItemHeader_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericItemHeader_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public GenericItemHeader_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public GenericItemHeader_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericItemHeader_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GenericItemHeader_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericItemHeader_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericItemHeader_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GenericItemHeader.Holder createNewHolder() {
    // Each holder starts empty and is attached to a view by Epoxy when it is bound.
    return new GenericItemHeader.Holder();
  }

  @Override
  public GenericItemHeader_ reset() {
    // Clears the listeners and text before the base reset, so a reused model carries over none of
    // these values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericItemHeader_)) return false;
    if (!super.equals(o)) return false;
    GenericItemHeader_ that = (GenericItemHeader_) o;
    // Listeners are compared only by presence. Two models with different non-null bound listeners
    // and equal text compare equal, so swapping one listener for another is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe text check: two null texts match, while null against "A" does not.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when absent, which matches the presence-only test in
    // equals. For example, a model with only a bound listener differs in this step from one with
    // none.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the text first, then appends the base model's own description.
    return "GenericItemHeader_{"
        + "text=" + getText()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not set a layout explicitly.
    return R.layout.item_generic_header;
  }

  /**
   * Nothing needs to be done before binding for this model, so the body is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericItemHeader.Holder viewToBind,
      final int position) {
  }
}
