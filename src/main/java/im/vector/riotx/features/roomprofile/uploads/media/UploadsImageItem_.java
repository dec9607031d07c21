/*
 * Extends the UploadsImageItem list model with fluent setters, listener hooks and value equality,
 * so an Epoxy controller can build, compare and bind image rows. The setters call onMutation
 * before writing a field and return this, so a chain like data(d).listener(l).id(k) stays typed as
 * UploadsImageItem_. Epoxy calls the bind, unbind and visibility methods on a holder from
 * createNewHolder, inflated from the default image layout. Each hook passes the event to its
 * registered listener if one is set. equals and hashCode decide whether a rebuilt model counts as
 * changed.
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

public class UploadsImageItem_ extends UploadsImageItem
    implements GeneratedModel<UploadsImageItem.Holder>, UploadsImageItemBuilder {
  /**
   * The four optional hooks start as null and stay null until the matching setter runs. Each
   * callback site checks for null first, so an unset hook is simply skipped.
   */
  private OnModelBoundListener<UploadsImageItem_, UploadsImageItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UploadsImageItem_, UploadsImageItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<UploadsImageItem_, UploadsImageItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<UploadsImageItem_, UploadsImageItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final UploadsImageItem.Holder object, int position) {
    // This runs once the holder has been bound, so the listener sees a holder that already shows
    // this model's data. The position is the adapter position Epoxy passes in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public UploadsImageItem_ onBind(
      OnModelBoundListener<UploadsImageItem_, UploadsImageItem.Holder> listener) {
    // onMutation comes before the write so the Epoxy base class can reject changes to a model that
    // has already been handed to a controller. The same order is used in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UploadsImageItem.Holder object) {
    // The base unbind runs first, so the unbind listener receives the holder only after the item's
    // own cleanup is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UploadsImageItem_ onUnbind(
      OnModelUnboundListener<UploadsImageItem_, UploadsImageItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UploadsImageItem.Holder object) {
    // Visibility events go the other way from unbind: the listener is told first and the base
    // class reacts after it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UploadsImageItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadsImageItem_, UploadsImageItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UploadsImageItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The listener gets the same four measurements the base class gets, but in its own argument
    // order with the holder first.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UploadsImageItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadsImageItem_, UploadsImageItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UploadsImageItem_ imageContentRenderer(ImageContentRenderer imageContentRenderer) {
    onMutation();
    // The renderer is stored by reference as given. Null is accepted here, and reset also stores
    // null.
    this.imageContentRenderer = imageContentRenderer;
    return this;
  }

  public ImageContentRenderer imageContentRenderer() {
    return this.imageContentRenderer;
  }

  @Override
  public UploadsImageItem_ data(ImageContentRenderer.Data data) {
    onMutation();
    this.data = data;
    return this;
  }

  public ImageContentRenderer.Data data() {
    return this.data;
  }

  @Override
  public UploadsImageItem_ listener(UploadsImageItem.Listener listener) {
    onMutation();
    // The listener is written and read through the base class setter and getter rather than a
    // field on this class, and reset clears it the same way.
    super.setListener(listener);
    return this;
  }

  public UploadsImageItem.Listener listener() {
    return super.getListener();
  }

  @Override
  public UploadsImageItem_ id(long id) {
    // All six id overloads hand the key to EpoxyModel and then return this, only to keep the chain
    // typed as UploadsImageItem_. For example, id("img", 5) gives an id built from both parts.
    super.id(id);
    return this;
  }

  @Override
  public UploadsImageItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UploadsImageItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UploadsImageItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UploadsImageItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UploadsImageItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UploadsImageItem_ layout(int layoutRes) {
    // A layout passed here overrides item_uploads_image, which getDefaultLayout returns otherwise.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UploadsImageItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // A span override lets this row cover a different number of grid columns than the default.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UploadsImageItem_ show() {
    super.show();
    return this;
  }

  @Override
  public UploadsImageItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UploadsImageItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call creates a new, empty Holder. The base class fills in its views later from the
   * inflated layout.
   */
  @Override
  protected UploadsImageItem.Holder createNewHolder() {
    return new UploadsImageItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_uploads_image;
  }

  @Override
  public UploadsImageItem_ reset() {
    // The fields of this class are cleared before super.reset, which then clears the base state
    // such as id and layout. This leaves the model as it was when first constructed.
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
   * This model does nothing before binding. Its only bind-time hook is handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final UploadsImageItem.Holder object, final int position) {

  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UploadsImageItem_)) return false;
    // Base-class state such as the id and layout must match before the item's own fields are
    // compared.
    if (!super.equals(o)) return false;

    UploadsImageItem_ that = (UploadsImageItem_) o;

    // The four hooks are compared only by whether they are set. Two models holding different bind
    // listeners are still equal, so swapping one listener for another does not by itself make
    // Epoxy see a change.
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
    // The renderer, data and listener are compared by their own equals, with two nulls counting as
    // equal.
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
    // The hash mirrors equals: each hook adds only 1 or 0. With base hash h, only the bind hook
    // set, and the other fields null, the result is 31^7·h + 31^6 in wrapping int arithmetic.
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
    // The four hooks are left out of the text. The base class's own description is appended after
    // the closing brace.
    return "UploadsImageItem_{" +
        "imageContentRenderer=" + imageContentRenderer +
        ", data=" + data +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
