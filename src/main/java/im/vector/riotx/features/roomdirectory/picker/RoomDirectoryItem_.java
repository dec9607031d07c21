/*
 * Extends RoomDirectoryItem with chainable setters for its displayed properties and with four
 * optional lifecycle listeners. Each setter calls onMutation before writing, so Epoxy can check
 * that the model may still be changed. The bind, unbind and visibility callbacks forward to the
 * matching listener when one is set. equals and hashCode decide whether two models count as the
 * same content, and they compare listeners only by whether they are present. reset returns every
 * property and listener to its default.
 */
package im.vector.riotx.features.roomdirectory.picker;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Data model for an item of the room directory list.
 */
public class RoomDirectoryItem_ extends RoomDirectoryItem implements GeneratedModel<RoomDirectoryItem.Holder>, RoomDirectoryItemBuilder {
  /**
   * Invoked after binding, from handlePostBind; null means no callback.
   */
  private OnModelBoundListener<RoomDirectoryItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked from unbind after the superclass has released the holder.
   */
  private OnModelUnboundListener<RoomDirectoryItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives the visibility state integer before the superclass handles it.
   */
  private OnModelVisibilityStateChangedListener<RoomDirectoryItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible percentages and pixel sizes before the superclass handles them.
   */
  private OnModelVisibilityChangedListener<RoomDirectoryItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Intentionally empty: nothing needs to run before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final Holder holder,
      final int position) {
  }

  @Override
  public void handlePostBind(final Holder holder, final int position) {
    // The listener gets this model, the holder and the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder,  position);
    }
  }

  @Override
  public RoomDirectoryItem_ onBind(
      OnModelBoundListener<RoomDirectoryItem_, Holder> listener) {
    // Mutation is checked before the listener is stored, so a rejected change leaves the old
    // listener in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The superclass unbinds first, so the listener sees the holder after it has been cleared.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public RoomDirectoryItem_ onUnbind(
      OnModelUnboundListener<RoomDirectoryItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // Unlike unbind, the listener is notified before the superclass reacts.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder,  visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public RoomDirectoryItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomDirectoryItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder,  percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public RoomDirectoryItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomDirectoryItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomDirectoryItem_ directoryAvatarUrl(@Nullable String directoryAvatarUrl) {
    onMutation();
    super.setDirectoryAvatarUrl(directoryAvatarUrl);
    return this;
  }

  @Nullable
  public String directoryAvatarUrl() {
    return super.getDirectoryAvatarUrl();
  }

  @Override
  public RoomDirectoryItem_ directoryName(@Nullable String directoryName) {
    onMutation();
    super.setDirectoryName(directoryName);
    return this;
  }

  @Nullable
  public String directoryName() {
    return super.getDirectoryName();
  }

  @Override
  public RoomDirectoryItem_ directoryDescription(@Nullable String directoryDescription) {
    onMutation();
    super.setDirectoryDescription(directoryDescription);
    return this;
  }

  @Nullable
  public String directoryDescription() {
    return super.getDirectoryDescription();
  }

  @Override
  public RoomDirectoryItem_ includeAllNetworks(boolean includeAllNetworks) {
    onMutation();
    super.setIncludeAllNetworks(includeAllNetworks);
    return this;
  }

  public boolean includeAllNetworks() {
    return super.getIncludeAllNetworks();
  }

  @Override
  public RoomDirectoryItem_ globalListener(@Nullable Function0<Unit> globalListener) {
    onMutation();
    super.setGlobalListener(globalListener);
    return this;
  }

  @Nullable
  public Function0<Unit> globalListener() {
    return super.getGlobalListener();
  }

  @Override
  public RoomDirectoryItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoomDirectoryItem_ id(@Nullable Number... arg) {
    super.id(arg);
    return this;
  }

  @Override
  public RoomDirectoryItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoomDirectoryItem_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoomDirectoryItem_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RoomDirectoryItem_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RoomDirectoryItem_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoomDirectoryItem_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public RoomDirectoryItem_ show() {
    super.show();
    return this;
  }

  @Override
  public RoomDirectoryItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoomDirectoryItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy calls this to make a fresh holder whenever it needs a new view holder for this model.
   */
  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_room_directory;
  }

  @Override
  public RoomDirectoryItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setDirectoryAvatarUrl(null);
    super.setDirectoryName(null);
    super.setDirectoryDescription(null);
    super.setIncludeAllNetworks(false);
    super.setGlobalListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RoomDirectoryItem_)) return false;
    // The superclass comparison runs first and short-circuits on a mismatch there.
    if (!super.equals(o)) return false;
    RoomDirectoryItem_ that = (RoomDirectoryItem_) o;
    // Listeners are compared only by being null or not null, so models that differ only in which
    // listener object they hold count as equal.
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
    if (getDirectoryAvatarUrl() != null ? !getDirectoryAvatarUrl().equals(that.getDirectoryAvatarUrl()) : that.getDirectoryAvatarUrl() != null) {
      return false;
    }
    if (getDirectoryName() != null ? !getDirectoryName().equals(that.getDirectoryName()) : that.getDirectoryName() != null) {
      return false;
    }
    if (getDirectoryDescription() != null ? !getDirectoryDescription().equals(that.getDirectoryDescription()) : that.getDirectoryDescription() != null) {
      return false;
    }
    if (getIncludeAllNetworks() != that.getIncludeAllNetworks()) {
      return false;
    }
    // Unlike the lifecycle listeners, globalListener is compared with equals; a function object
    // that does not override equals is compared by reference, so a new one makes otherwise
    // identical models unequal.
    if (getGlobalListener() != null ? !getGlobalListener().equals(that.getGlobalListener()) : that.getGlobalListener() != null) {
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
    result = 31 * result + (getDirectoryAvatarUrl() != null ? getDirectoryAvatarUrl().hashCode() : 0);
    result = 31 * result + (getDirectoryName() != null ? getDirectoryName().hashCode() : 0);
    result = 31 * result + (getDirectoryDescription() != null ? getDirectoryDescription().hashCode() : 0);
    result = 31 * result + (getIncludeAllNetworks() ? 1 : 0);
    result = 31 * result + (getGlobalListener() != null ? getGlobalListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RoomDirectoryItem_{"
        + "directoryAvatarUrl=" + getDirectoryAvatarUrl()
        + ", directoryName=" + getDirectoryName()
        + ", directoryDescription=" + getDirectoryDescription()
        + ", includeAllNetworks=" + getIncludeAllNetworks()
        + "}"
        + super.toString();
  }
}
