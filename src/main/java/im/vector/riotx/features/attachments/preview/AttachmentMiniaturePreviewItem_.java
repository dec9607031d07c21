/*
 * Builds an Epoxy list model for one attachment thumbnail, with chained setters for the
 * attachment, click listener and checked flag, plus optional bound, unbound and visibility
 * listeners. Each setter calls onMutation before storing its value and returns the model itself,
 * so calls can be chained. Epoxy drives the rest: handlePostBind and unbind forward to the stored
 * listeners, and reset returns every field to its default. equals and hashCode decide whether a
 * rebuilt model differs from the previous one and must be rebound. The layout comes from
 * getDefaultLayout unless layout sets another.
 */
package im.vector.riotx.features.attachments.preview;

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

import im.vector.matrix.android.api.session.content.ContentAttachmentData;

public class AttachmentMiniaturePreviewItem_ extends AttachmentMiniaturePreviewItem
    implements GeneratedModel<AttachmentMiniaturePreviewItem.Holder>, AttachmentMiniaturePreviewItemBuilder {
  /**
   * Optional callback run after each bind; null means none. For this listener and the three below
   * it, equals and hashCode count only whether it is set, not which instance it is.
   */
  private OnModelBoundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AttachmentMiniaturePreviewItem.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final AttachmentMiniaturePreviewItem.Holder object, int position) {
    // handlePostBind runs after the holder has been bound, so the listener sees views that are
    // already filled in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public AttachmentMiniaturePreviewItem_ onBind(
      OnModelBoundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener) {
    // onMutation comes before the assignment so Epoxy can reject a change to a model that is
    // already part of a built list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AttachmentMiniaturePreviewItem.Holder object) {
    // The base unbind runs first, so the listener is told only after the base model's own unbind
    // work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AttachmentMiniaturePreviewItem_ onUnbind(
      OnModelUnboundListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AttachmentMiniaturePreviewItem.Holder object) {
    // Here the listener is notified before the superclass handler, the reverse of the order used
    // in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AttachmentMiniaturePreviewItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AttachmentMiniaturePreviewItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AttachmentMiniaturePreviewItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ attachment(ContentAttachmentData attachment) {
    onMutation();
    // The attachment is compared with equals, so setting a new but equal attachment does not make
    // the model differ or force a rebind.
    this.attachment = attachment;
    return this;
  }

  public ContentAttachmentData attachment() {
    return attachment;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ clickListener(
      OnModelClickListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder> listener) {
    onMutation();
    // A null listener clears the click handler. A model-level listener is wrapped so that each
    // click can hand it this model and its holder.
    if (listener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<AttachmentMiniaturePreviewItem_, AttachmentMiniaturePreviewItem.Holder>(listener));
    }
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ clickListener(View.OnClickListener listener) {
    onMutation();
    // Both clickListener overloads write the same superclass field, so whichever is called last
    // wins.
    super.setClickListener(listener);
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public AttachmentMiniaturePreviewItem_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  public boolean checked() {
    return super.getChecked();
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(long id) {
    // This and the other id, layout, span and show or hide overrides only narrow the return type
    // to this class, so chained calls keep access to the builder setters.
    super.id(id);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ show() {
    super.show();
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AttachmentMiniaturePreviewItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AttachmentMiniaturePreviewItem.Holder createNewHolder() {
    return new AttachmentMiniaturePreviewItem.Holder();
  }

  @Override
  public AttachmentMiniaturePreviewItem_ reset() {
    // Every field goes back to its default (no listeners, no attachment or click listener,
    // unchecked) before the base reset runs, so a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    attachment = null;
    super.setClickListener(null);
    super.setChecked(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AttachmentMiniaturePreviewItem_)) return false;
    if (!super.equals(o)) return false;
    AttachmentMiniaturePreviewItem_ that = (AttachmentMiniaturePreviewItem_) o;
    // Listeners matter only as set or unset. Swapping one lambda for another keeps the models
    // equal, while adding or removing one makes them differ.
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
    if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) {
      return false;
    }
    // The click listener is compared with equals, so a new listener object that keeps identity
    // equality makes the models unequal on every build.
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getChecked() != that.getChecked()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a set listener adds 1 and an unset one adds 0, and each step multiplies the
    // running value by 31. For example, with only the bound listener set and a base hash of 2,
    // this step gives 31 * 2 + 1 = 63.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (attachment != null ? attachment.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text leaves out the non-click listeners and appends the base model's description after
    // the closing brace.
    return "AttachmentMiniaturePreviewItem_{" +
        "attachment=" + attachment +
        ", clickListener=" + getClickListener() +
        ", checked=" + getChecked() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when none was given through layout.
    return im.vector.riotx.R.layout.item_attachment_miniature_preview;
  }
}
