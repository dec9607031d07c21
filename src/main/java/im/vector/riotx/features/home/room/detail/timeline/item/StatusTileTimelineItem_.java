/*
 * Describes one status tile row of a room timeline as an Epoxy model, extending
 * StatusTileTimelineItem with chainable setters, optional listener hooks and value-based equality.
 * Callers set attributes, highlighted, leftGuideline and dimensionConverter through setters that
 * call onMutation first, then hand the model to Epoxy. Epoxy builds a Holder from createNewHolder
 * and uses item_timeline_event_base_state unless layout() chose another resource. Any stored
 * bound, unbound or visibility listeners are called around the base class callbacks. equals and
 * hashCode let Epoxy compare an old and a new model, so a row is rebound only when a compared
 * property differs.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.core.utils.DimensionConverter;

public class StatusTileTimelineItem_ extends StatusTileTimelineItem
    implements GeneratedModel<StatusTileTimelineItem.Holder>, StatusTileTimelineItemBuilder {
  /**
   * The four listener fields start null and stay null unless the matching setter is called. Each
   * hook below checks for null, so an unset listener is simply skipped.
   */
  private OnModelBoundListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs after the holder has been bound and passes the adapter position through to the bound
   * listener, if one is set.
   */
  @Override
  public void handlePostBind(StatusTileTimelineItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * onMutation runs before the field changes so the Epoxy base class can reject edits to a model
   * already added to a controller. The same order holds in each setter below that writes a field
   * of this model.
   */
  @Override
  public StatusTileTimelineItem_ onBind(
      OnModelBoundListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(StatusTileTimelineItem.Holder holder) {
    // The base unbind runs first, so the listener is told only after the base class has done its
    // own unbind work on the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public StatusTileTimelineItem_ onUnbind(
      OnModelUnboundListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears of the new visibility state before the base class handles it.
   * onVisibilityChanged below uses the same order.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, StatusTileTimelineItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public StatusTileTimelineItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, StatusTileTimelineItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public StatusTileTimelineItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<StatusTileTimelineItem_, StatusTileTimelineItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public StatusTileTimelineItem_ attributes(StatusTileTimelineItem.Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  public StatusTileTimelineItem.Attributes attributes() {
    return attributes;
  }

  /**
   * highlighted and leftGuideline go through the base class setter and getter, while attributes
   * and dimensionConverter are written to their fields directly.
   */
  @Override
  public StatusTileTimelineItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public StatusTileTimelineItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public StatusTileTimelineItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return dimensionConverter;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate to the base class and
   * narrow the return type to this class so calls can be chained. They add no onMutation call of
   * their own.
   */
  @Override
  public StatusTileTimelineItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StatusTileTimelineItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public StatusTileTimelineItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public StatusTileTimelineItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StatusTileTimelineItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public StatusTileTimelineItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public StatusTileTimelineItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public StatusTileTimelineItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public StatusTileTimelineItem_ show() {
    super.show();
    return this;
  }

  @Override
  public StatusTileTimelineItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public StatusTileTimelineItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Gives Epoxy a new, empty Holder for each view it creates for this model.
   */
  @Override
  protected StatusTileTimelineItem.Holder createNewHolder() {
    return new StatusTileTimelineItem.Holder();
  }

  /**
   * Restores the starting values: the listeners, attributes and dimensionConverter become null,
   * highlighted becomes false and leftGuideline becomes 0. The base class then resets its own
   * state.
   */
  @Override
  public StatusTileTimelineItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.attributes = null;
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    this.dimensionConverter = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "NonFinalFieldReferenceInEquals"})
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StatusTileTimelineItem_)) return false;
    if (!super.equals(o)) return false;
    StatusTileTimelineItem_ that = (StatusTileTimelineItem_) o;
    // Listeners are compared only by whether they are set, not by which object they are. A model
    // with bound listener L1 equals one with a different L2, so swapping a listener alone does not
    // make Epoxy treat the model as changed.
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
    // attributes and dimensionConverter use their own equals, and two nulls count as equal.
    if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
      return false;
    }
    if (getHighlighted() != that.getHighlighted()) {
      return false;
    }
    if (getLeftGuideline() != that.getLeftGuideline()) {
      return false;
    }
    if (dimensionConverter != null ? !dimensionConverter.equals(that.dimensionConverter) : that.dimensionConverter != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash alike. Before each field is added the running value
   * is multiplied by 31, and each listener adds only 1 or 0. Two models that differ only in
   * highlighted (true against false) differ by 1 at that step, and that difference is then
   * multiplied by 31 twice more.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    // The raw int is added, so a leftGuideline of 16 adds 16 here, and the dimensionConverter step
    // then multiplies it by 31 once more.
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  /**
   * Listeners are left out of the text, and the base class's own description is appended after the
   * closing brace.
   */
  @Override
  public String toString() {
    return "StatusTileTimelineItem_{"
        + "attributes=" + attributes
        + ", highlighted=" + getHighlighted()
        + ", leftGuideline=" + getLeftGuideline()
        + ", dimensionConverter=" + dimensionConverter
        + "}"
        + super.toString();
  }

  /**
   * Nothing needs to happen before binding, so the body is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, StatusTileTimelineItem.Holder holder,
      final int position) {
  }

  /**
   * Layout resource used when no other resource was passed to layout().
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_timeline_event_base_state;
  }
}
