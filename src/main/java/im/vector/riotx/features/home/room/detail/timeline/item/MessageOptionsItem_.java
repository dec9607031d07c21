/*
 * Epoxy model for a message-options row in the room timeline, built by chaining setters that each
 * return this. Each data setter first calls onMutation, then stores the value on the
 * MessageOptionsItem superclass. Optional bound, unbound and visibility listeners sit in private
 * fields and are invoked at the matching lifecycle callbacks. equals and hashCode cover the data
 * fields, but listeners count only by whether they are set, and Epoxy's diffing uses that to
 * decide whether a row needs rebinding. reset restores every field to its default so the instance
 * can be configured again.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.session.room.model.message.MessageOptionsContent;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController;

public class MessageOptionsItem_ extends MessageOptionsItem
    implements GeneratedModel<MessageOptionsItem.Holder>, MessageOptionsItemBuilder {
  private OnModelBoundListener<MessageOptionsItem_, MessageOptionsItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MessageOptionsItem_, MessageOptionsItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MessageOptionsItem_, MessageOptionsItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MessageOptionsItem_, MessageOptionsItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing has to run before binding, so the pre-bind hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final MessageOptionsItem.Holder object, final int position) {
  }

  /**
   * Runs after the superclass has bound the holder, so a registered bound listener sees the holder
   * already filled in, together with its adapter position.
   */
  @Override
  public void handlePostBind(final MessageOptionsItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * onMutation comes before the assignment so that Epoxy can catch a listener being changed after
   * the model was handed to a controller; passing null removes the listener.
   */
  @Override
  public MessageOptionsItem_ onBind(
      OnModelBoundListener<MessageOptionsItem_, MessageOptionsItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbinds first and the listener runs afterwards, so the listener sees the holder
   * in its already-released state.
   */
  @Override
  public void unbind(MessageOptionsItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessageOptionsItem_ onUnbind(
      OnModelUnboundListener<MessageOptionsItem_, MessageOptionsItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told about the new visibility state before the superclass reacts to it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, MessageOptionsItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Like the other listener setters, this replaces any earlier listener rather than adding a
   * second one.
   */
  @Override
  public MessageOptionsItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageOptionsItem_, MessageOptionsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The visible-size values are forwarded to the listener in the same order the method receives
   * them: percent height, percent width, pixel height, pixel width.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessageOptionsItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessageOptionsItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageOptionsItem_, MessageOptionsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each data setter follows the same steps: onMutation, then store through the superclass setter,
   * then return this so calls can be chained.
   */
  @Override
  public MessageOptionsItem_ optionsContent(MessageOptionsContent optionsContent) {
    onMutation();
    super.setOptionsContent(optionsContent);
    return this;
  }

  /**
   * Plain getters like this one do not call onMutation, because reading a value cannot invalidate
   * the model.
   */
  public MessageOptionsContent optionsContent() {
    return super.getOptionsContent();
  }

  @Override
  public MessageOptionsItem_ callback(TimelineEventController.Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  public TimelineEventController.Callback callback() {
    return super.getCallback();
  }

  @Override
  public MessageOptionsItem_ informationData(MessageInformationData informationData) {
    onMutation();
    super.setInformationData(informationData);
    return this;
  }

  public MessageInformationData informationData() {
    return super.getInformationData();
  }

  /**
   * attributes is written straight to the inherited field instead of through a superclass setter;
   * reset and equals also use the field directly.
   */
  @Override
  public MessageOptionsItem_ attributes(AbsMessageItem.Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  public AbsMessageItem.Attributes attributes() {
    return attributes;
  }

  @Override
  public MessageOptionsItem_ highlighted(boolean isHighlighted) {
    onMutation();
    super.setHighlighted(isHighlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public MessageOptionsItem_ leftGuideline(int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  /**
   * dimensionConverter is written to the inherited field directly, in the same way as attributes.
   */
  @Override
  public MessageOptionsItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return dimensionConverter;
  }

  /**
   * The id, layout, span and visibility overloads only call the superclass and narrow the return
   * type, so chaining keeps the MessageOptionsItem_ type.
   */
  @Override
  public MessageOptionsItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageOptionsItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageOptionsItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageOptionsItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageOptionsItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MessageOptionsItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MessageOptionsItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessageOptionsItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MessageOptionsItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageOptionsItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageOptionsItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Gives a fresh, empty holder each time a new view is created for this model.
   */
  @Override
  protected MessageOptionsItem.Holder createNewHolder() {
    return new MessageOptionsItem.Holder();
  }

  /**
   * This base timeline event layout is used whenever layout(int) has not been called with a
   * different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_timeline_event_base;
  }

  /**
   * Clears all four listeners and every data field back to its default: null for objects, false
   * for highlighted and 0 for leftGuideline. super.reset() then clears the state held by the base
   * model.
   */
  @Override
  public MessageOptionsItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setOptionsContent(null);
    super.setCallback(null);
    super.setInformationData(null);
    this.attributes = null;
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    this.dimensionConverter = null;
    super.reset();
    return this;
  }

  /**
   * Epoxy uses this to decide whether a row changed. The four listeners are compared only by
   * whether each is set, so replacing one non-null listener with another does not make two models
   * unequal and does not cause a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MessageOptionsItem_)) return false;
    // Returning early on a base-model mismatch skips the field comparisons when, for example, the
    // ids already differ.
    if (!super.equals(o)) return false;
    MessageOptionsItem_ that = (MessageOptionsItem_) o;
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
    // Each nullable field is equal when both sides are null, or when the field's own equals
    // returns true.
    if (getOptionsContent() != null ? !getOptionsContent().equals(that.getOptionsContent()) : that.getOptionsContent() != null) {
      return false;
    }
    if (getCallback() != null ? !getCallback().equals(that.getCallback()) : that.getCallback() != null) {
      return false;
    }
    if (getInformationData() != null ? !getInformationData().equals(that.getInformationData()) : that.getInformationData() != null) {
      return false;
    }
    if (attributes != null ? !attributes.equals(that.attributes) : that.attributes != null) {
      return false;
    }
    // highlighted and leftGuideline are primitives, so they are compared with != instead of
    // equals.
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
   * Must agree with equals, so each listener adds only 0 or 1. For example, a model whose only
   * non-null listener is the bound one adds 31³ for that listener on top of super.hashCode()·31⁴
   * and the other fields, whichever listener instance it holds.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOptionsContent() != null ? getOptionsContent().hashCode() : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    result = 31 * result + (getInformationData() != null ? getInformationData().hashCode() : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    // leftGuideline is added as its raw int value. Integer overflow simply wraps, which is
    // harmless for a hash.
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  /**
   * Prints the data fields and then the base model's own text. Listeners are left out, in the same
   * way that equals only looks at whether they are set.
   */
  @Override
  public String toString() {
    return "MessageOptionsItem_{" +
        "optionsContent=" + getOptionsContent() +
        ", callback=" + getCallback() +
        ", informationData=" + getInformationData() +
        ", attributes=" + attributes +
        ", highlighted=" + getHighlighted() +
        ", leftGuideline=" + getLeftGuideline() +
        ", dimensionConverter=" + dimensionConverter +
        "}" + super.toString();
  }
}
