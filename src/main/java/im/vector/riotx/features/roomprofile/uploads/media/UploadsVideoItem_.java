/*
 * Extends the UploadsVideoItem list model so an Epoxy controller can build, compare and bind video
 * rows through a fluent builder. It keeps an ImageContentRenderer alongside
 * VideoContentRenderer.Data, plus an optional row listener and four optional Epoxy hooks. Every
 * setter calls onMutation before changing state and returns this. createNewHolder and
 * getDefaultLayout supply the holder and the item_uploads_video layout that Epoxy binds. equals
 * and hashCode cover the renderer, data and listener by value, but the hooks only by whether they
 * are set.
 */
package im.vector.riotx.features.roomprofile.uploads.media;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.features.media.ImageContentRenderer;
import im.vector.riotx.features.media.VideoContentRenderer;

public class UploadsVideoItem_ extends UploadsVideoItem
    implements GeneratedModel<UploadsVideoItem.Holder>, UploadsVideoItemBuilder {
  /**
   * These hooks are null until their setters run. Each dispatch method tests for null before
   * calling, so a row without hooks behaves like the plain base model.
   */
  private OnModelBoundListener<UploadsVideoItem_, UploadsVideoItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UploadsVideoItem_, UploadsVideoItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UploadsVideoItem_, UploadsVideoItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UploadsVideoItem_, UploadsVideoItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final UploadsVideoItem.Holder object, int position) {
    // The bind listener fires only after binding has finished, with the holder and its adapter
    // position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public UploadsVideoItem_ onBind(
      OnModelBoundListener<UploadsVideoItem_, UploadsVideoItem.Holder> listener) {
    // Calling onMutation first lets the base class refuse changes to a model that is already part
    // of a built model list. Every setter here keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UploadsVideoItem.Holder object) {
    // The base class unbinds the holder before the unbind listener sees it, so the listener
    // observes the state after cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UploadsVideoItem_ onUnbind(
      OnModelUnboundListener<UploadsVideoItem_, UploadsVideoItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UploadsVideoItem.Holder object) {
    // Unlike unbind, the listener here is notified before the base class handles the new
    // visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UploadsVideoItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadsVideoItem_, UploadsVideoItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UploadsVideoItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener call lists the holder first, then height and width percentages, then pixel
      // sizes. The base call puts the holder last.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UploadsVideoItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadsVideoItem_, UploadsVideoItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UploadsVideoItem_ imageContentRenderer(ImageContentRenderer imageContentRenderer) {
    // The row keeps an image renderer even though its data type is VideoContentRenderer.Data. Both
    // fields take part in equals and hashCode.
    onMutation();
    this.imageContentRenderer = imageContentRenderer;
    return this;
  }

  public ImageContentRenderer imageContentRenderer() {
    return this.imageContentRenderer;
  }

  @Override
  public UploadsVideoItem_ data(VideoContentRenderer.Data data) {
    onMutation();
    // The data is stored by reference. A null value is allowed and is what reset writes.
    this.data = data;
    return this;
  }

  public VideoContentRenderer.Data data() {
    return this.data;
  }

  @Override
  public UploadsVideoItem_ listener(UploadsVideoItem.Listener listener) {
    onMutation();
    // The row listener lives in the base class and is reached only through its setter and getter,
    // both here and in reset, equals and hashCode.
    super.setListener(listener);
    return this;
  }

  public UploadsVideoItem.Listener listener() {
    return super.getListener();
  }

  @Override
  public UploadsVideoItem_ id(long id) {
    // Every id overload passes straight to EpoxyModel and returns this so chaining keeps the
    // UploadsVideoItem_ type. For example, id(1L, 2L) combines the two numbers into one id.
    super.id(id);
    return this;
  }

  @Override
  public UploadsVideoItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UploadsVideoItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UploadsVideoItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UploadsVideoItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UploadsVideoItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UploadsVideoItem_ layout(int layoutRes) {
    // This overrides the layout; otherwise getDefaultLayout supplies item_uploads_video.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UploadsVideoItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // This sets a callback that lets the row span a different number of grid columns.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UploadsVideoItem_ show() {
    // show(), show(boolean) and hide() only forward to EpoxyModel and return this, so visibility
    // can be set within a chain.
    super.show();
    return this;
  }

  @Override
  public UploadsVideoItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UploadsVideoItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UploadsVideoItem.Holder createNewHolder() {
    // A new empty Holder is made for each view Epoxy creates. Its views are bound afterwards.
    return new UploadsVideoItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_uploads_video;
  }

  @Override
  public UploadsVideoItem_ reset() {
    // The item's own fields are nulled first and base state last, so the model goes back to a
    // blank state before it is reused.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.imageContentRenderer = null;
    this.data = null;
    super.setListener(null);
    super.reset();
    return this;
  }

  /**
   * No work is needed before binding. Bind-time notification happens only in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final UploadsVideoItem.Holder object, final int position) {

  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UploadsVideoItem_)) return false;
    // The base class compares shared state such as id and layout first. A mismatch there ends the
    // check early.
    if (!super.equals(o)) return false;

    UploadsVideoItem_ that = (UploadsVideoItem_) o;

    // Hooks count only by whether they are present. A model rebuilt with a new bind lambda equals
    // the old one if everything else matches.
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
    // The remaining three fields use null-safe value equality, so two nulls are equal and a null
    // never equals a value.
    if (imageContentRenderer != null ? !imageContentRenderer.equals(that.imageContentRenderer) : that.imageContentRenderer != null) {
      return false;
    }
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each hook adds 1 when set and 0 when unset, matching equals. For example, with base hash h,
    // all four hooks set and the other three fields null, the result is 31^7·h + 31^6 + 31^5 +
    // 31^4 + 31^3 with int overflow wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageContentRenderer != null ? imageContentRenderer.hashCode() : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the renderer, data and listener are printed. The base class's description follows after
    // the brace.
    return "UploadsVideoItem_{" +
        "imageContentRenderer=" + imageContentRenderer +
        ", data=" + data +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
