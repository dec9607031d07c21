/*
 * Wraps a poll timeline message model as a fluent Epoxy builder. Each field setter calls
 * onMutation, stores the value through the parent's setter or field, and returns this, so calls
 * chain like model.id(x).optionsContent(c).callback(cb). Four optional listeners are kept here and
 * fired from the bind, unbind and visibility hooks that Epoxy calls with the holder. equals and
 * hashCode cover every field but only the presence of each listener, and Epoxy diffing uses them
 * to decide whether a row needs rebinding. reset returns every field to null, false or zero before
 * delegating to the base model.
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

public class MessagePollItem_ extends MessagePollItem
        implements GeneratedModel<MessagePollItem.Holder>, MessagePollItemBuilder {
  /**
   * Each listener slot is null until set through its matching builder method; null means the
   * corresponding hook does nothing beyond the parent's own behaviour.
   */
  private OnModelBoundListener<MessagePollItem_, MessagePollItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MessagePollItem_, MessagePollItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MessagePollItem_, MessagePollItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MessagePollItem_, MessagePollItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty: no work is needed before binding, and the holder is used as the parent prepared
   * it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MessagePollItem.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final MessagePollItem.Holder object, int position) {
    // Runs after the parent has bound the holder, so a listener sees the holder already filled
    // with this model's poll data.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public MessagePollItem_ onBind(
      OnModelBoundListener<MessagePollItem_, MessagePollItem.Holder> listener) {
    // onMutation comes before the assignment so Epoxy can detect a change to a model it already
    // holds; the same pattern guards every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MessagePollItem.Holder object) {
    // The parent unbinds first, so the listener receives the holder after the parent's own cleanup
    // has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessagePollItem_ onUnbind(
      OnModelUnboundListener<MessagePollItem_, MessagePollItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MessagePollItem.Holder object) {
    // Unlike unbind, the listener is notified before the parent handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MessagePollItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessagePollItem_, MessagePollItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessagePollItem.Holder object) {
    // Same order as the state callback: listener first with this model and the measured sizes,
    // then the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessagePollItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessagePollItem_, MessagePollItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessagePollItem_ optionsContent(MessageOptionsContent optionsContent) {
    onMutation();
    super.setOptionsContent(optionsContent);
    return this;
  }

  /**
   * Plain read with no onMutation call, because reading cannot change what Epoxy compares.
   */
  public MessageOptionsContent optionsContent() {
    return super.getOptionsContent();
  }

  @Override
  public MessagePollItem_ callback(TimelineEventController.Callback callback) {
    onMutation();
    super.setCallback(callback);
    return this;
  }

  public TimelineEventController.Callback callback() {
    return super.getCallback();
  }

  @Override
  public MessagePollItem_ informationData(MessageInformationData informationData) {
    onMutation();
    super.setInformationData(informationData);
    return this;
  }

  public MessageInformationData informationData() {
    return super.getInformationData();
  }

  @Override
  public MessagePollItem_ attributes(AbsMessageItem.Attributes attributes) {
    onMutation();
    // Written straight to the inherited field rather than through a setter, but still preceded by
    // onMutation like the other fields.
    this.attributes = attributes;
    return this;
  }

  public AbsMessageItem.Attributes attributes() {
    return this.attributes;
  }

  @Override
  public MessagePollItem_ highlighted(boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  /**
   * Returns the parent's stored flag; false after reset.
   */
  public boolean highlighted() {
    return super.getHighlighted();
  }

  @Override
  public MessagePollItem_ leftGuideline(int leftGuideline) {
    onMutation();
    // The value is stored as given with no range check; reset restores it to 0.
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public MessagePollItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    // Like attributes, kept in an inherited field; it takes part in equals and hashCode, so
    // swapping converters makes the model unequal.
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return this.dimensionConverter;
  }

  @Override
  public MessagePollItem_ id(long id) {
    // The id and layout overloads add no onMutation here; they delegate to the base model and only
    // narrow the return type so chaining keeps this class.
    super.id(id);
    return this;
  }

  @Override
  public MessagePollItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessagePollItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessagePollItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessagePollItem_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public MessagePollItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MessagePollItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessagePollItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MessagePollItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MessagePollItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessagePollItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MessagePollItem.Holder createNewHolder() {
    // A fresh, unbound holder is returned on each call; Epoxy fills its views during binding.
    return new MessagePollItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) was not called on this model.
    return im.vector.riotx.R.layout.item_timeline_event_base;
  }

  @Override
  public MessagePollItem_ reset() {
    // Clearing the listeners first means a reset model fires no stale callbacks if it is reused.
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
    // The base reset runs last, after this class's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Rejects any other model class, then lets the base model compare its own state before the
    // fields below.
    if (!(o instanceof MessagePollItem_)) return false;
    if (!super.equals(o)) return false;
    MessagePollItem_ that = (MessagePollItem_) o;
    // Listeners are compared only as set or unset: swapping one listener for another keeps two
    // models equal, but adding or removing one makes them differ.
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
    // Null-safe comparison: two null options contents count as equal, while null against non-null
    // does not.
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
    // Primitive fields are compared directly; a different highlight or guideline alone is enough
    // to make models unequal.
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
    int result = super.hashCode();
    // Mirrors equals, adding 1 or 0 per listener instead of the listener's own hash. For example,
    // if the base hash is 0 and only the bound listener is set, result becomes 1 here and 31 after
    // the next line.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOptionsContent() != null ? getOptionsContent().hashCode() : 0);
    result = 31 * result + (getCallback() != null ? getCallback().hashCode() : 0);
    result = 31 * result + (getInformationData() != null ? getInformationData().hashCode() : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    // The guideline is added as its raw int value; overflow in the running result just wraps,
    // which is harmless for a hash.
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the data fields, not the listeners, and appends the base model's string after the
    // closing brace.
    return "MessagePollItem_{" +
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
