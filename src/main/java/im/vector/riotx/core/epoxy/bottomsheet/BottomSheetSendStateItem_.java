/*
 * Describes one bottom-sheet row for an Epoxy list: a progress flag, a text and a start icon, plus
 * four optional lifecycle listeners. Callers chain the fluent setters, and each setter returns the
 * same instance. The bind, unbind and visibility callbacks run the matching stored listener when
 * one is set. reset() clears the same state the setters write. equals and hashCode count only
 * whether each listener is present, not which listener it is, so swapping one non-null listener
 * for another does not make two models differ.
 */
package im.vector.riotx.core.epoxy.bottomsheet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Holds the four callback slots; every other property lives in the parent and is reached through
 * its field or accessors.
 */
public class BottomSheetSendStateItem_ extends BottomSheetSendStateItem implements BottomSheetSendStateItemBuilder, GeneratedModel<BottomSheetSendStateItem.Holder> {
  /**
   * Each listener slot stays null until its setter is called, and every callback checks for null
   * before invoking it.
   */
  private OnModelBoundListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Supplies a fresh holder each time Epoxy needs one, so holders are never shared between views.
   */
  @Override
  protected BottomSheetSendStateItem.Holder createNewHolder() {
    return new BottomSheetSendStateItem.Holder();
  }

  /**
   * Used when no layout is given through layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_bottom_sheet_message_status;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final BottomSheetSendStateItem.Holder object, final int position) {
  }

  /**
   * Runs after binding has finished, so a bound listener sees the holder already filled in for
   * this position.
   */
  @Override
  public void handlePostBind(final BottomSheetSendStateItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public BottomSheetSendStateItem_ onBind(
      OnModelBoundListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> listener) {
    // onMutation() runs before the write so Epoxy can check the change against the model's current
    // state; the other listener setters and the property setters keep the same order.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BottomSheetSendStateItem.Holder object) {
    // The parent's unbind runs first, so the listener receives a holder that has already been
    // cleared by the parent.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BottomSheetSendStateItem_ onUnbind(
      OnModelUnboundListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BottomSheetSendStateItem.Holder object) {
    // Here the listener runs before the parent's handler, the opposite order to unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BottomSheetSendStateItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BottomSheetSendStateItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BottomSheetSendStateItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetSendStateItem_, BottomSheetSendStateItem.Holder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ showProgress(boolean showProgress) {
    onMutation();
    // Goes through the parent's setter instead of a field, so whatever the parent does on
    // assignment still happens.
    super.setShowProgress(showProgress);
    return this;
  }

  public boolean showProgress() {
    return super.getShowProgress();
  }

  @Override
  public BottomSheetSendStateItem_ text(CharSequence text) {
    onMutation();
    // Unlike the other two properties, text is a field written directly; a null value is allowed
    // and is handled by equals and hashCode.
    this.text = text;
    return this;
  }

  public CharSequence text() {
    return text;
  }

  @Override
  public BottomSheetSendStateItem_ drawableStart(int startIconRes) {
    onMutation();
    super.setDrawableStart(startIconRes);
    return this;
  }

  public int drawableStart() {
    return super.getDrawableStart();
  }

  /**
   * Each id overload hands the key to the parent and returns this typed as the subclass, so
   * chaining keeps the extra setters reachable.
   */
  @Override
  public BottomSheetSendStateItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ id(Number... _epoxyIdValues) {
    super.id(_epoxyIdValues);
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ layout(int _epoxyModelLayout) {
    super.layout(_epoxyModelLayout);
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetSendStateItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Restores defaults in a fixed order: listeners to null, progress to false, text to null, icon
   * to 0, and then the parent's own reset.
   */
  @Override
  public BottomSheetSendStateItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setShowProgress(false);
    this.text = null;
    super.setDrawableStart(0);
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if the parent fields match, each listener slot is null in both or
   * set in both, and the three properties match. For example, two models with text "Sent" and
   * different non-null bound listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BottomSheetSendStateItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BottomSheetSendStateItem_ that = (BottomSheetSendStateItem_) o;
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
    if (getShowProgress() != that.getShowProgress()) {
      return false;
    }
    // Null-safe text check: two null texts are equal, and a null text never equals a non-null one.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    if (getDrawableStart() != that.getDrawableStart()) {
      return false;
    }
    return true;
  }

  /**
   * Uses the usual 31-multiplier chain over the same fields equals checks. Each listener adds 1 or
   * 0, so a model with only a bound listener differs from one with none at just that step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getShowProgress() ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    result = 31 * result + getDrawableStart();
    return result;
  }

  @Override
  public String toString() {
    // Omits the listeners, printing only the three properties followed by the parent's
    // description.
    return "BottomSheetSendStateItem_{" +
        "showProgress=" + getShowProgress() +
        ", text=" + text +
        ", drawableStart=" + getDrawableStart() +
        "}" + super.toString();
  }
}
