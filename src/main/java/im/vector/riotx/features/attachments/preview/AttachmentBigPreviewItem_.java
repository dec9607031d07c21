package im.vector.riotx.features.attachments.preview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.session.content.ContentAttachmentData;

/**
 * Epoxy model for the big attachment preview. It adds one listener of each kind per model and
 * chainable setters on top of AttachmentBigPreviewItem.
 */
public class AttachmentBigPreviewItem_ extends AttachmentBigPreviewItem implements GeneratedModel<AttachmentBigPreviewItem.Holder>, AttachmentBigPreviewItemBuilder {
  private OnModelBoundListener<AttachmentBigPreviewItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AttachmentBigPreviewItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AttachmentBigPreviewItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AttachmentBigPreviewItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * There is nothing to prepare before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Holder object, final int position) {

  }

  /**
   * The bound listener runs only after the view has been bound, so it sees a filled holder. A null
   * listener is skipped.
   */
  @Override
  public void handlePostBind(Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * @param onModelBoundListener_epoxyGeneratedModel A new listener to be called whenever the model is bound to a view. Or null to remove the previous listener.
   * If you already set a listener previously then it will be replaced. There is one listener
   * per model, not one per model type.
   */
  @Override
  public AttachmentBigPreviewItem_ onBind(
      OnModelBoundListener<AttachmentBigPreviewItem_, Holder> onModelBoundListener_epoxyGeneratedModel) {
    // Every setter calls onMutation() first so the base model can reject changes made after the
    // model has been handed to a controller. Passing null removes the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The base unbind runs first, so the listener fires after the superclass has finished its own
    // unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * @param onModelUnboundListener_epoxyGeneratedModel A new listener that will be called when the model is unbound from a view. Or null to remove the previous listener.
   * If you already set a listener previously then it will be replaced. There is one listener
   * per model, not one per model type.
   */
  @Override
  public AttachmentBigPreviewItem_ onUnbind(
      OnModelUnboundListener<AttachmentBigPreviewItem_, Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // Here the listener runs before the superclass handler, which is the reverse of the order in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * @param onModelVisibilityStateChangedListener_epoxyGeneratedModel A new listener that will be called when the view's
   * visibility state changes.<br>
   * The visibility states are defined by {@link com.airbnb.epoxy.VisibilityState}.<p>
   * If you already set a listener previously then it will be replaced. There is one listener
   * per model, not one per model type.
   */
  @Override
  public AttachmentBigPreviewItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentBigPreviewItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // The listener runs before the superclass handler, the same order as the visibility-state
    // callback.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * @param onModelVisibilityChangedListener_epoxyGeneratedModel A new listener that will be called when a change
   * occurs to the view's visibility.<br>
   * <p>
   * If you already set a listener previously then it will be replaced. There is one listener
   * per model, not one per model type.
   */
  @Override
  public AttachmentBigPreviewItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentBigPreviewItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ attachment(ContentAttachmentData attachment) {
    onMutation();
    // A null attachment is allowed; equals, hashCode and toString all handle it.
    this.attachment = attachment;
    return this;
  }

  public ContentAttachmentData attachment() {
    return this.attachment;
  }

  /**
   * The id overloads only narrow the return type so calls can be chained; the id itself is
   * computed by the base model.
   */
  @Override
  public AttachmentBigPreviewItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ show() {
    super.show();
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AttachmentBigPreviewItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) sets a different one.
    return im.vector.riotx.R.layout.item_attachment_big_preview;
  }

  @Override
  public AttachmentBigPreviewItem_ reset() {
    // Listeners and the attachment are cleared before the base reset, so a reset model compares
    // like a fresh one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    attachment = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AttachmentBigPreviewItem_)) return false;
    if (!super.equals(o)) return false;
    AttachmentBigPreviewItem_ that = (AttachmentBigPreviewItem_) o;
    // Listeners count only by presence, not identity. Two models that differ only in which
    // listener they hold are equal, so swapping a listener alone is not seen as a change when
    // diffing.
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
    // The attachment is compared with its own equals, so any change in its value makes the models
    // unequal.
    if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which keeps the hash consistent with the presence-only equals.
    // For example, with a base hash of 7, only the bound listener set and a null attachment:
    // 7*31+1=218, then 218 is multiplied by 31 four times to give 201327578. Larger values wrap
    // silently on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the attachment is printed; the listeners are left out.
    return "AttachmentBigPreviewItem_{" +
        "attachment=" + attachment +
        "}" + super.toString();
  }
}
