/*
 * Wraps a message-preview bottom-sheet row model with chainable setters, listener hooks and value
 * equality for Epoxy lists. Each property setter calls onMutation() before writing, then returns
 * this so calls chain. The four listener fields are filled through onBind, onUnbind,
 * onVisibilityStateChanged and onVisibilityChanged, and are fired from the matching lifecycle
 * overrides. reset() clears every field, while equals and hashCode compare the displayed values so
 * that Epoxy's diffing can tell when a row must be rebound.
 */
package im.vector.riotx.core.epoxy.bottomsheet;

import android.text.method.MovementMethod;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.R;
import im.vector.riotx.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BottomSheetMessagePreviewItem_ extends BottomSheetMessagePreviewItem
    implements GeneratedModel<BottomSheetMessagePreviewItem.Holder>, BottomSheetMessagePreviewItemBuilder {
  /**
   * Fired from handlePostBind after the row has been bound; stays null until onBind(listener) is
   * called.
   */
  private OnModelBoundListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing, so pre-bind adds no behaviour to the parent's binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final BottomSheetMessagePreviewItem.Holder object, final int position_epoxyGeneratedModel) {
  }

  /**
   * Runs after binding, which lets the listener see the fully bound holder together with the
   * adapter position it was bound at.
   */
  @Override
  public void handlePostBind(final BottomSheetMessagePreviewItem.Holder object,
      final int position_epoxyGeneratedModel) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position_epoxyGeneratedModel);
    }
  }

  /**
   * Passing null removes the listener, and handlePostBind then skips the callback.
   */
  @Override
  public BottomSheetMessagePreviewItem_ onBind(
      OnModelBoundListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final BottomSheetMessagePreviewItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BottomSheetMessagePreviewItem_ onUnbind(
      OnModelUnboundListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final BottomSheetMessagePreviewItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BottomSheetMessagePreviewItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final BottomSheetMessagePreviewItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BottomSheetMessagePreviewItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetMessagePreviewItem_, BottomSheetMessagePreviewItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return this.avatarRenderer;
  }

  @Override
  public BottomSheetMessagePreviewItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return this.matrixItem;
  }

  @Override
  public BottomSheetMessagePreviewItem_ body(CharSequence body) {
    onMutation();
    this.body = body;
    return this;
  }

  public CharSequence body() {
    return this.body;
  }

  @Override
  public BottomSheetMessagePreviewItem_ time(CharSequence time) {
    onMutation();
    super.setTime(time);
    return this;
  }

  public CharSequence time() {
    return super.getTime();
  }

  @Override
  public BottomSheetMessagePreviewItem_ movementMethod(MovementMethod movementMethod) {
    onMutation();
    super.setMovementMethod(movementMethod);
    return this;
  }

  public MovementMethod movementMethod() {
    return super.getMovementMethod();
  }

  @Override
  public BottomSheetMessagePreviewItem_ userClicked(Function0<Unit> userClicked) {
    onMutation();
    super.setUserClicked(userClicked);
    return this;
  }

  public Function0<Unit> userClicked() {
    return super.getUserClicked();
  }

  @Override
  public BottomSheetMessagePreviewItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetMessagePreviewItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BottomSheetMessagePreviewItem.Holder createNewHolder() {
    return new BottomSheetMessagePreviewItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_bottom_sheet_message_preview;
  }

  @Override
  public BottomSheetMessagePreviewItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    avatarRenderer = null;
    matrixItem = null;
    body = null;
    super.setTime(null);
    super.setMovementMethod(null);
    super.setUserClicked(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomSheetMessagePreviewItem_)) return false;
    if (!super.equals(o)) return false;
    BottomSheetMessagePreviewItem_ that = (BottomSheetMessagePreviewItem_) o;
    // Each listener check fails only when one side has the listener and the other does not.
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
    // The property comparisons are null-safe: two nulls match, and a null never matches a non-null
    // value.
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (body != null ? !body.equals(that.body) : that.body != null) {
      return false;
    }
    // The parent-held properties are read through their getters because they are not stored as
    // fields here.
    if (getTime() != null ? !getTime().equals(that.getTime()) : that.getTime() != null) {
      return false;
    }
    if (getMovementMethod() != null ? !getMovementMethod().equals(that.getMovementMethod()) : that.getMovementMethod() != null) {
      return false;
    }
    if (getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (body != null ? body.hashCode() : 0);
    result = 31 * result + (getTime() != null ? getTime().hashCode() : 0);
    result = 31 * result + (getMovementMethod() != null ? getMovementMethod().hashCode() : 0);
    result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BottomSheetMessagePreviewItem_{" +
        "avatarRenderer=" + avatarRenderer +
        ", matrixItem=" + matrixItem +
        ", body=" + body +
        ", time=" + getTime() +
        ", movementMethod=" + getMovementMethod() +
        "}" + super.toString();
  }
}
