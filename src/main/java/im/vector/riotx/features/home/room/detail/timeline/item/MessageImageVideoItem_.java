/*
 * Describes one Epoxy list model for an image or video message in the room timeline. It stores the
 * rendering inputs: media data, renderer, upload tracker binder, attributes, mode, click listener,
 * the playable and highlighted flags, left guideline and dimension converter. Each fluent setter
 * calls onMutation before storing its value and returns this, so calls can be chained. Epoxy
 * drives the lifecycle: createNewHolder supplies the view holder, handlePostBind runs after
 * binding, and unbind, onVisibilityStateChanged and onVisibilityChanged forward to optional
 * listeners. equals and hashCode cover every stored property so Epoxy's diffing can tell when an
 * item must be rebound, while reset restores all fields to their defaults.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.riotx.features.media.ImageContentRenderer;

/**
 * Some properties are fields written directly, such as mediaData and attributes; others go through
 * the superclass's setters and getters, such as playable, mode and clickListener. Epoxy needs the
 * holder type and the builder interface to expose the chained setters under this subclass's return
 * type.
 */
public class MessageImageVideoItem_ extends MessageImageVideoItem
    implements GeneratedModel<MessageImageVideoItem.Holder>, MessageImageVideoItemBuilder {
  /**
   * Optional callback run after each bind; null means no callback. equals and hashCode look only
   * at whether it is set, not at which listener it is.
   */
  private OnModelBoundListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  /**
   * Epoxy calls this after binding the holder. The bound listener, if any, receives this model,
   * the holder and the adapter position.
   */
  @Override
  public void handlePostBind(final MessageImageVideoItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Calls onMutation first so Epoxy can catch a model being changed after it was handed to a
   * controller; a null listener removes the callback.
   */
  @Override
  public MessageImageVideoItem_ onBind(
      OnModelBoundListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbind runs before the listener is told, so the listener sees the holder after
   * the base class has finished with it.
   */
  @Override
  public void unbind(MessageImageVideoItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessageImageVideoItem_ onUnbind(
      OnModelUnboundListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MessageImageVideoItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MessageImageVideoItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener receives the visible percentages and pixel sizes first, then the superclass gets
   * the same values.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MessageImageVideoItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MessageImageVideoItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eph, final MessageImageVideoItem.Holder object,
      int position) {
  }

  /**
   * Writes the field directly and returns this for chaining. Changing it changes equals and
   * hashCode, which makes Epoxy rebind the row.
   */
  @Override
  public MessageImageVideoItem_ mediaData(final ImageContentRenderer.Data mediaData) {
    onMutation();
    this.mediaData = mediaData;
    return this;
  }

  public ImageContentRenderer.Data mediaData() {
    return mediaData;
  }

  /**
   * Stored through the superclass setter, so the getter below reads the same backing property that
   * the base class uses when binding.
   */
  @Override
  public MessageImageVideoItem_ playable(final boolean playable) {
    onMutation();
    super.setPlayable(playable);
    return this;
  }

  public boolean playable() {
    return super.getPlayable();
  }

  /**
   * A null mode is allowed here and is also the value reset leaves behind.
   */
  @Override
  public MessageImageVideoItem_ mode(final ImageContentRenderer.Mode mode) {
    onMutation();
    super.setMode(mode);
    return this;
  }

  public ImageContentRenderer.Mode mode() {
    return super.getMode();
  }

  /**
   * A model-aware listener is wrapped in WrappedEpoxyModelClickListener so a view click is passed
   * on with this model and its holder. Passing null clears any listener already set.
   */
  @Override
  public MessageImageVideoItem_ clickListener(
      OnModelClickListener<MessageImageVideoItem_, MessageImageVideoItem.Holder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  /**
   * A plain View listener is stored as it is and replaces any wrapped listener set earlier.
   */
  @Override
  public MessageImageVideoItem_ clickListener(final View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * Returns whatever was stored last. After the model-aware overload, that is the wrapper, not the
   * listener that was passed in.
   */
  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public MessageImageVideoItem_ imageContentRenderer(
      final ImageContentRenderer imageContentRenderer) {
    onMutation();
    this.imageContentRenderer = imageContentRenderer;
    return this;
  }

  public ImageContentRenderer imageContentRenderer() {
    return imageContentRenderer;
  }

  /**
   * Writes the field directly and returns this for chaining.
   */
  @Override
  public MessageImageVideoItem_ contentUploadStateTrackerBinder(
      final ContentUploadStateTrackerBinder contentUploadStateTrackerBinder) {
    onMutation();
    this.contentUploadStateTrackerBinder = contentUploadStateTrackerBinder;
    return this;
  }

  public ContentUploadStateTrackerBinder contentUploadStateTrackerBinder() {
    return contentUploadStateTrackerBinder;
  }

  @Override
  public MessageImageVideoItem_ attributes(final AbsMessageItem.Attributes attributes) {
    onMutation();
    this.attributes = attributes;
    return this;
  }

  public AbsMessageItem.Attributes attributes() {
    return attributes;
  }

  /**
   * The highlighted flag takes part in equals, so toggling it makes Epoxy rebind the row.
   */
  @Override
  public MessageImageVideoItem_ highlighted(final boolean highlighted) {
    onMutation();
    super.setHighlighted(highlighted);
    return this;
  }

  public boolean highlighted() {
    return super.getHighlighted();
  }

  /**
   * Kept as a plain int; reset sets it back to 0, and hashCode adds it without any conversion.
   */
  @Override
  public MessageImageVideoItem_ leftGuideline(final int leftGuideline) {
    onMutation();
    super.setLeftGuideline(leftGuideline);
    return this;
  }

  public int leftGuideline() {
    return super.getLeftGuideline();
  }

  @Override
  public MessageImageVideoItem_ dimensionConverter(
      final DimensionConverter dimensionConverter) {
    onMutation();
    this.dimensionConverter = dimensionConverter;
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return dimensionConverter;
  }

  /**
   * These id overloads, together with layout, spanSizeOverride, show and hide, only forward to
   * EpoxyModel and return this, so chains keep the subclass type.
   */
  @Override
  public MessageImageVideoItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MessageImageVideoItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MessageImageVideoItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessageImageVideoItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MessageImageVideoItem_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageImageVideoItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageImageVideoItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy calls this each time a new row view needs a holder; the holder is never shared between
   * views.
   */
  @Override
  protected MessageImageVideoItem.Holder createNewHolder() {
    return new MessageImageVideoItem.Holder();
  }

  /**
   * Used as the layout when the caller never sets one through layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_timeline_event_base;
  }

  /**
   * Sets references to null, booleans to false and the guideline to 0, the same values a new model
   * starts with, then lets EpoxyModel reset its own state.
   */
  @Override
  public MessageImageVideoItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.mediaData = null;
    super.setPlayable(false);
    super.setMode(null);
    super.setClickListener(null);
    this.imageContentRenderer = null;
    this.contentUploadStateTrackerBinder = null;
    this.attributes = null;
    super.setHighlighted(false);
    super.setLeftGuideline(0);
    this.dimensionConverter = null;
    super.reset();
    return this;
  }

  /**
   * A model must be of this exact class and pass the superclass check before its own fields are
   * compared. Listeners only have to agree on being set or unset, so replacing one non-null
   * listener with another does not trigger a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MessageImageVideoItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageImageVideoItem_ that = (MessageImageVideoItem_) o;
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
    // Null-safe comparison: two nulls match, while a null and a non-null value differ. The same
    // pattern is used for each object field below.
    if (mediaData != null ? !mediaData.equals(that.mediaData) : that.mediaData != null) {
      return false;
    }
    if (getPlayable() != that.getPlayable()) {
      return false;
    }
    if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
      return false;
    }
    // Listeners are compared with their own equals. A listener class that does not override it
    // only matches the same instance, so a new listener object on every build makes the models
    // unequal.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (imageContentRenderer != null ? !imageContentRenderer.equals(that.imageContentRenderer) : that.imageContentRenderer != null) {
      return false;
    }
    if (contentUploadStateTrackerBinder != null ? !contentUploadStateTrackerBinder.equals(that.contentUploadStateTrackerBinder) : that.contentUploadStateTrackerBinder != null) {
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

  /**
   * Follows equals step by step, so models that are equal hash the same. For example, if
   * super.hashCode() is 0 and only the bound listener is set, the result is 1 after the first step
   * and 31 after the second.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (mediaData != null ? mediaData.hashCode() : 0);
    result = 31 * result + (getPlayable() ? 1 : 0);
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (imageContentRenderer != null ? imageContentRenderer.hashCode() : 0);
    result = 31 * result + (contentUploadStateTrackerBinder != null ? contentUploadStateTrackerBinder.hashCode() : 0);
    result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
    result = 31 * result + (getHighlighted() ? 1 : 0);
    // The guideline value is added as it is. For example, with an earlier result of 2 and a
    // guideline of 16, this step gives 31 × 2 + 16 = 78.
    result = 31 * result + getLeftGuideline();
    result = 31 * result + (dimensionConverter != null ? dimensionConverter.hashCode() : 0);
    return result;
  }

  /**
   * Listeners are left out, so the string shows only the rendering inputs, followed by
   * EpoxyModel's own description.
   */
  @Override
  public String toString() {
    return "MessageImageVideoItem_{"
        + "mediaData=" + mediaData
        + ", playable=" + getPlayable()
        + ", mode=" + getMode()
        + ", clickListener=" + getClickListener()
        + ", imageContentRenderer=" + imageContentRenderer
        + ", contentUploadStateTrackerBinder=" + contentUploadStateTrackerBinder
        + ", attributes=" + attributes
        + ", highlighted=" + getHighlighted()
        + ", leftGuideline=" + getLeftGuideline()
        + ", dimensionConverter=" + dimensionConverter
        + "}"
        + super.toString();
  }
}
