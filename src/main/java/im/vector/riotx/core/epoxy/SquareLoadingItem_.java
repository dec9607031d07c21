/*
 * Wraps SquareLoadingItem in a model that a list controller can build, bind and compare. The item
 * has no attributes of its own, so the model's only extra state is its four optional listeners.
 * Setters store a listener after calling onMutation, and the bind, unbind and visibility hooks
 * call the listeners that are set. reset clears all four before the parent's reset, and toString
 * prints an empty field list ahead of the parent's text.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Square loading cell model with optional bind, unbind and visibility listeners. Beyond the base
 * state, equality depends only on which listeners are set.
 */
public class SquareLoadingItem_ extends SquareLoadingItem implements GeneratedModel<SquareLoadingItem.Holder>, SquareLoadingItemBuilder {
  /**
   * Null means the matching hook does nothing. These are set by onBind, onUnbind,
   * onVisibilityStateChanged and onVisibilityChanged, and cleared by reset.
   */
  private OnModelBoundListener<SquareLoadingItem_, SquareLoadingItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SquareLoadingItem_, SquareLoadingItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SquareLoadingItem_, SquareLoadingItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SquareLoadingItem_, SquareLoadingItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The square cell needs no work before binding, so this hook is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SquareLoadingItem.Holder object,
      final int position) {
  }

  /**
   * After the bind, the bound listener, if set, gets this model, the holder and the position.
   */
  @Override
  public void handlePostBind(final SquareLoadingItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * onMutation comes before the assignment, so EpoxyModel can refuse the change when a controller
   * already holds this model. Null removes the listener.
   */
  @Override
  public SquareLoadingItem_ onBind(OnModelBoundListener<SquareLoadingItem_, SquareLoadingItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SquareLoadingItem.Holder object) {
    // The base unbind runs first. The listener then sees the holder after SquareLoadingItem's own unbind
    // work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SquareLoadingItem_ onUnbind(
      OnModelUnboundListener<SquareLoadingItem_, SquareLoadingItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SquareLoadingItem.Holder object) {
    // The listener is told before SquareLoadingItem's own handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SquareLoadingItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SquareLoadingItem_, SquareLoadingItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * As with the state hook, the listener runs before the parent. The holder is passed second,
   * ahead of the four sizes.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SquareLoadingItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SquareLoadingItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SquareLoadingItem_, SquareLoadingItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The layout used unless layout(int) replaced it.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_loading_square;
  }

  /**
   * These id setters, like layout, spanSizeOverride, show and hide below, only forward to the
   * parent and return this type, so chains keep the SquareLoadingItem_ methods.
   */
  @Override
  public SquareLoadingItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SquareLoadingItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SquareLoadingItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SquareLoadingItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SquareLoadingItem_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SquareLoadingItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SquareLoadingItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SquareLoadingItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SquareLoadingItem_ show() {
    super.show();
    return this;
  }

  @Override
  public SquareLoadingItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SquareLoadingItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * A new Holder for each view holder that the list creates.
   */
  @Override
  protected SquareLoadingItem.Holder createNewHolder() {
    return new SquareLoadingItem.Holder();
  }

  /**
   * Drops all four listeners, then lets the parent clear its own state, so a reused model binds
   * with none of its old callbacks.
   */
  @Override
  public SquareLoadingItem_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Two squares with the same parent state are equal whenever the same listeners are set or unset,
   * whatever those listeners are. A square with an onBind listener and one without differ, so the
   * list treats the row as changed.
   */
  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  @Override
  public boolean equals(Object o) {
    if (o == this) {return true;}
    if (!(o instanceof SquareLoadingItem_)) {
      return false;
    }
    if (!super.equals(o)) {return false;}
    SquareLoadingItem_ that = (SquareLoadingItem_) o;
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

  /**
   * Kept in step with equals: each listener adds 1 if set and 0 if not. With parent hash h and
   * only the unbind listener set, the result is (961h + 1) times 961; int overflow wraps.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * Prints empty braces, since the square has no attributes, followed by the parent's description.
   */
  @Override
  public String toString() {
    return "SquareLoadingItem_{" +
        "}" + super.toString();
  }
}
