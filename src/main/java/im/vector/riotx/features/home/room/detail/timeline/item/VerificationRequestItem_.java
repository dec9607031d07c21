/*
 * Wraps the verification request timeline item as an Epoxy model. Chained setters store the
 * attributes, callback, highlight flag, left guideline and dimension converter, and each returns
 * this. Optional bound, unbound and visibility listeners sit in fields and are invoked from the
 * bind, unbind and visibility hooks that Epoxy calls. equals and hashCode cover all five
 * properties plus whether each of the four listeners is set, so Epoxy's diffing sees a change to
 * any of them as a changed row. reset puts everything back to its default.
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
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController;

/**
 * Generated file, do not modify it directly.
 *
 * @see VerificationRequestItem
 */
public class VerificationRequestItem_ extends VerificationRequestItem implements GeneratedModel<VerificationRequestItem.Holder>, VerificationRequestItemBuilder {
  /**
   * Optional hook run after each bind, and null means none. Like the other three listener fields,
   * reset clears it, and equals and hashCode look only at whether it is set, not at which object
   * it is.
   */
  private OnModelBoundListener<VerificationRequestItem_, VerificationRequestItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VerificationRequestItem_, VerificationRequestItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<VerificationRequestItem_, VerificationRequestItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<VerificationRequestItem_, VerificationRequestItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public VerificationRequestItem_() {
    super();
  }

  /**
   * Left empty because this model needs no work before Epoxy binds the holder.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VerificationRequestItem.Holder boundObject,
      final int position) {
  }

  /**
   * Runs once the holder is bound. If a bound listener is set, it receives this model, the holder
   * and the adapter position.
   */
  @Override
  public void handlePostBind(final VerificationRequestItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public VerificationRequestItem_ onBind(
      OnModelBoundListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener) {
    // Each property and listener setter in this class calls onMutation before writing. This lets
    // Epoxy check that the model is not being changed after it was handed to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VerificationRequestItem.Holder object) {
    // The superclass unbind runs first, so the unbound listener only sees the holder after that
    // cleanup has finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VerificationRequestItem_ onUnbind(
      OnModelUnboundListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VerificationRequestItem.Holder object) {
    // Here the listener is told before the superclass handles the new state, which is the reverse
    // of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VerificationRequestItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, VerificationRequestItem.Holder object) {
    // The visible percentages and pixel sizes go to the listener unchanged, and then to the
    // superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VerificationRequestItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VerificationRequestItem_, VerificationRequestItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VerificationRequestItem_ attributes(Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  /**
   * Each getter reads back the same storage its setter writes. attributes and dimensionConverter
   * are plain fields, while callback, highlighted and leftGuideline go through superclass
   * accessors.
   */
  public Attributes attributes() {
    return attributes;
  }

  @Override
  public VerificationRequestItem_ callback(TimelineEventController.Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  public TimelineEventController.Callback callback() {
    return super.getCallback();
  }

  @Override
  public VerificationRequestItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public VerificationRequestItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public VerificationRequestItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return this.dimensionConverter;
  }

  /**
   * The id, layout, span and show/hide overloads only delegate to the superclass. They return this
   * typed as VerificationRequestItem_ so that a chain of calls keeps access to the property
   * setters.
   */
  @Override
  public VerificationRequestItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VerificationRequestItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VerificationRequestItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VerificationRequestItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VerificationRequestItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VerificationRequestItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VerificationRequestItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VerificationRequestItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public VerificationRequestItem_ show() {
    super.show();
    return this;
  }

  @Override
  public VerificationRequestItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VerificationRequestItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected VerificationRequestItem.Holder createNewHolder() {
    return new VerificationRequestItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_timeline_event_base_state;
  }

  @Override
  public VerificationRequestItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    attributes = null;
    super.setCallback(null);
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    this.dimensionConverter = null;
    super.reset();
    return this;
  }

  /**
   * Epoxy compares models with equals to decide whether a row must be rebound. Take two models
   * whose bound listeners are different non-null objects: they still compare equal, so swapping
   * one listener for another does not mark the row as changed. attributes, the callback and the
   * converter are compared with equals, and highlighted and leftGuideline with ==.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof also accepts subclasses. super.equals then checks the inherited state before any
    // field here is compared.
    if (!(o instanceof VerificationRequestItem_)) return false;
    if (!super.equals(o)) return false;
    VerificationRequestItem_ that = (VerificationRequestItem_) o;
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
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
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
   * Follows the same rules as equals, so equal models hash alike. Each listener and the highlight
   * flag add 1 or 0, and leftGuideline is added as it is. For example, a running result r with
   * leftGuideline 16 becomes 31*r + 16, and ints wrap on overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  /**
   * Prints the five properties but none of the listeners, then adds the superclass text.
   */
  @Override
  public String toString() {
    return "VerificationRequestItem_{" +
        "attributes=" + attributes +
        ", callback=" + getCallback() +
        ", highlighted=" + getHighlighted() +
        ", leftGuideline=" + getLeftGuideline() +
        ", dimensionConverter=" + dimensionConverter +
        "}" + super.toString();
  }
}
