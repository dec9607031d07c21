/*
 * Wraps LoadingItem as an Epoxy model whose calls return LoadingItem_, so a loading row can be
 * configured in one chained expression and then bound by Epoxy. Setters call onMutation() before
 * writing, and the four optional listener fields are invoked from the matching lifecycle hooks.
 * equals and hashCode cover the loading text and whether each listener is set, which is what
 * Epoxy's diffing uses to decide if a row changed. reset() clears all of this back to a blank
 * model.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoadingItem_ extends LoadingItem implements GeneratedModel<LoadingItem.Holder>, LoadingItemBuilder {
  /**
   * Null means no callback. A set listener receives this model and its holder from the matching
   * hook below.
   */
  private OnModelBoundListener<LoadingItem_, LoadingItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<LoadingItem_, LoadingItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<LoadingItem_, LoadingItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<LoadingItem_, LoadingItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public LoadingItem_() {
    super();
  }

  /**
   * Left empty because this model has no data-binding step before the bind happens.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final LoadingItem.Holder dataBindingHolder,
      final int position) {

  }

  /**
   * Runs after the holder has been bound, so the listener sees the finished row together with its
   * adapter position.
   */
  @Override
  public void handlePostBind(final LoadingItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * onMutation() comes before the write so Epoxy can reject a change made after the model was
   * added to a controller.
   */
  @Override
  public LoadingItem_ onBind(OnModelBoundListener<LoadingItem_, LoadingItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbinds first, so the listener is called once the row has been released.
   */
  @Override
  public void unbind(LoadingItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public LoadingItem_ onUnbind(OnModelUnboundListener<LoadingItem_, LoadingItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener runs before the superclass handler, so it sees the new state before LoadingItem
   * reacts to it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, LoadingItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public LoadingItem_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingItem_, LoadingItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Passes the visible fraction and the visible pixel size on both axes to the listener first,
   * then to the superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, LoadingItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public LoadingItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingItem_, LoadingItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Used unless layout(int) has set another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_loading;
  }

  /**
   * Stores the text through the superclass setter, so LoadingItem's own binding code reads the
   * same value.
   */
  @Override
  public LoadingItem_ loadingText(String loadingText) {
    onMutation();
    super.setLoadingText(loadingText);
    return this;
  }

  /**
   * Getter with the same name as the setter, so the property can be read without the get prefix.
   */
  public String loadingText() {
    return super.getLoadingText();
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this typed as LoadingItem_, so chained
   * calls keep this model's own methods.
   */
  @Override
  public LoadingItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LoadingItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public LoadingItem_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public LoadingItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LoadingItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only change the visibility flag kept by EpoxyModel.
   */
  @Override
  public LoadingItem_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Called for each new view, so each view gets its own Holder.
   */
  @Override
  protected LoadingItem.Holder createNewHolder() {
    return new LoadingItem.Holder();
  }

  /**
   * Clears the listeners and text before super.reset(), so a reused instance starts out blank.
   */
  @Override
  public LoadingItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setLoadingText(null);
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are null. Replacing one lambda with another does
   * not make two models unequal, so the row is not rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingItem_ that = (LoadingItem_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel
        == null)) {
      return false;
    }
    if (getLoadingText() != null ? !getLoadingText().equals(that.getLoadingText()) : that.getLoadingText()
        != null) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals by adding 1 or 0 per listener. With super.hashCode() at 0, only the bound
   * listener set and null text, the steps give 1, 31, 961, 29791 and 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getLoadingText() != null ? getLoadingText().hashCode() : 0);
    return result;
  }

  /**
   * Prints only the loading text, then the superclass string.
   */
  @Override
  public String toString() {
    return "LoadingItem_{" +
        "loadingText=" + getLoadingText() +
        "}" + super.toString();
  }
}
