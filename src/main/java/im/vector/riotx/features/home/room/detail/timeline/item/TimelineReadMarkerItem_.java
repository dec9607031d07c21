/*
 * Describes the read marker row of a room timeline as an Epoxy model, extending
 * TimelineReadMarkerItem with chainable setters and optional listener hooks. The model declares no
 * data properties of its own, so the only state it adds is the bound, unbound and visibility
 * listeners, and each of their setters calls onMutation first. Epoxy builds a Holder from
 * createNewHolder, uses item_timeline_read_marker unless layout() chose another resource, and
 * calls the hooks around the base class callbacks. equals and hashCode add only listener presence
 * to the base class comparison.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TimelineReadMarkerItem_ extends TimelineReadMarkerItem implements GeneratedModel<TimelineReadMarkerItem.Holder>, TimelineReadMarkerItemBuilder {
  /**
   * Each listener field starts null and is set only through its setter. The hooks below skip any
   * listener that is still null.
   */
  private OnModelBoundListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs after the holder has been bound and forwards the adapter position to the bound listener,
   * if one is set.
   */
  @Override
  public void handlePostBind(TimelineReadMarkerItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * onMutation runs before the field is stored so the base class can reject a change to a model
   * already added to a controller. The other three listener setters follow the same order.
   */
  @Override
  public TimelineReadMarkerItem_ onBind(
      OnModelBoundListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TimelineReadMarkerItem.Holder holder) {
    // The base unbind runs before the listener is told, so the listener sees the holder after the
    // base class has finished its own unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TimelineReadMarkerItem_ onUnbind(
      OnModelUnboundListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is called before the base class handles the new state. onVisibilityChanged below
   * keeps the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, TimelineReadMarkerItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TimelineReadMarkerItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, TimelineReadMarkerItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TimelineReadMarkerItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineReadMarkerItem_, TimelineReadMarkerItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * These overrides only delegate to the base class and return this class so calls chain without
   * casts. None of them calls onMutation here.
   */
  @Override
  public TimelineReadMarkerItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ show() {
    super.show();
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TimelineReadMarkerItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Supplies a fresh, empty Holder each time Epoxy creates a view for this model.
   */
  @Override
  protected TimelineReadMarkerItem.Holder createNewHolder() {
    return new TimelineReadMarkerItem.Holder();
  }

  /**
   * Only the listeners are cleared here, because the model has no other fields. Everything else is
   * left to the base class reset.
   */
  @Override
  public TimelineReadMarkerItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Beyond the base comparison, two read marker models differ only when one has a listener set
   * that the other lacks. Two models with different non-null listeners compare equal.
   */
  @Override
  @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "NonFinalFieldReferenceInEquals"})
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimelineReadMarkerItem_)) return false;
    if (!super.equals(o)) return false;
    TimelineReadMarkerItem_ that = (TimelineReadMarkerItem_) o;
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
   * Starting from a base hash h, each listener step multiplies by 31 and adds 1 or 0. With only
   * the bound listener set, the result is 31*31*31*(31*h+1), which is 29791*(31*h+1) in wrapping
   * int arithmetic.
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
   * The braces are empty because this class declares no data fields, and listeners are not
   * printed.
   */
  @Override
  public String toString() {
    return "TimelineReadMarkerItem_{"
        + "}"
        + super.toString();
  }

  /**
   * No work is needed before binding, so the body is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, TimelineReadMarkerItem.Holder holder,
      final int position) {
  }

  /**
   * Layout resource used when layout() was not given another one.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_timeline_read_marker;
  }
}
