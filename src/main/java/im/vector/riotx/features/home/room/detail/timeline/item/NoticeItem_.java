/*
 * A concrete Epoxy model for a timeline notice. It extends NoticeItem with chainable setters for
 * attributes, highlight state, left guideline and dimension converter, plus optional bound,
 * unbound and visibility listeners. It follows the same bind, unbind, visibility, diffing and
 * reset rules as the text-message model, but has fewer properties and defaults to the base_noinfo
 * layout.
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

public class NoticeItem_ extends NoticeItem implements GeneratedModel<NoticeItem.Holder>, NoticeItemBuilder {
  /**
   * A null slot means that callback is skipped; a set slot counts in equals and hashCode only by
   * its presence.
   */
  private OnModelBoundListener<NoticeItem_, NoticeItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NoticeItem_, NoticeItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NoticeItem_, NoticeItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<NoticeItem_, NoticeItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public NoticeItem_() {
    super();
  }

  /**
   * The pre-bind hook does nothing; binding work happens in the parent and handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NoticeItem.Holder Holder,
      final int position) {
  }

  /**
   * Called after the parent has bound the holder, so the bound listener sees final view state
   * together with the adapter position.
   */
  @Override
  public void handlePostBind(final NoticeItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * onMutation comes before the assignment, so Epoxy can check that the model has not already been
   * given to a controller before it changes.
   */
  @Override
  public NoticeItem_ onBind(
      OnModelBoundListener<NoticeItem_, NoticeItem.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  /**
   * The parent unbinds first and the listener is notified last.
   */
  @Override
  public void unbind(NoticeItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }

  }

  @Override
  public NoticeItem_ onUnbind(
      OnModelUnboundListener<NoticeItem_, NoticeItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  /**
   * The listener is notified before the parent processes the visibility state, the reverse of
   * unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, NoticeItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NoticeItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoticeItem_, NoticeItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  /**
   * Same order as the state callback: the listener runs first, then the parent receives identical
   * arguments.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NoticeItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NoticeItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NoticeItem_, NoticeItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * Assigned straight to the inherited field; the no-argument attributes() reads that same field
   * back.
   */
  @Override
  public NoticeItem_ attributes(NoticeItem.Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  public NoticeItem.Attributes attributes() {
    return this.attributes;
  }

  /**
   * Goes through the parent's setter, so any logic in that setter also applies here.
   */
  @Override
  public NoticeItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public NoticeItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  /**
   * Written directly to the field, as attributes is.
   */
  @Override
  public NoticeItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return this.dimensionConverter;
  }

  /**
   * The id overloads pass through to EpoxyModel and return this, so chained calls keep the
   * NoticeItem_ type.
   */
  @Override
  public NoticeItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoticeItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoticeItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoticeItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NoticeItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public NoticeItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the layout that getDefaultLayout would otherwise supply.
   */
  @Override
  public NoticeItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NoticeItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public NoticeItem_ show() {
    super.show();
    return this;
  }

  @Override
  public NoticeItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoticeItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NoticeItem.Holder createNewHolder() {
    return new NoticeItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when no layout has been set through layout().
    return im.vector.riotx.R.layout.item_timeline_event_base_noinfo;
  }

  @Override
  public NoticeItem_ reset() {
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
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NoticeItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NoticeItem_ that = (NoticeItem_) o;
    // Only whether a listener is set is compared, so swapping one listener object for another does
    // not make the models differ.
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

  @Override
  public int hashCode() {
    // Mirrors equals field for field. For example, with the parent hash h and no listeners set,
    // the first four steps give 31^4*h.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    // The raw guideline int is added, so a guideline of 0 contributes nothing beyond the
    // multiplication by 31.
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; the parent's string is appended after the closing brace.
    return "NoticeItem_{"
        + "attributes=" + attributes
        + ", highlighted=" + getHighlighted()
        + ", leftGuideline=" + getLeftGuideline()
        + ", dimensionConverter=" + dimensionConverter
        + "}"
        + super.toString();
  }
}
