/*
 * Epoxy model for one user directory row, holding an avatar renderer, a matrix item, a click
 * listener and a selected flag. Each chained setter calls onMutation before storing its value and
 * returns the same instance. Epoxy's bind, unbind and visibility callbacks are passed on to up to
 * four optional listeners kept in fields here, and reset clears those fields together with the
 * data. equals and hashCode compare the data by value but each listener only by whether it is set.
 * Epoxy's diffing uses that comparison to decide whether a row must be bound again.
 */
package im.vector.riotx.features.userdirectory;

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

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

public class UserDirectoryUserItem_ extends UserDirectoryUserItem
    implements GeneratedModel<UserDirectoryUserItem.Holder>, UserDirectoryUserItemBuilder {
  /**
   * Set through onBind and called from handlePostBind after each bind; null means no callback
   * runs.
   */
  private OnModelBoundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelBoundListener;
  private OnModelUnboundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> onModelVisibilityChangedListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final UserDirectoryUserItem.Holder holder,
      final int position) {
  }

  /**
   * Epoxy calls this after bind, so the listener receives a holder that already shows this model's
   * data.
   */
  @Override
  public void handlePostBind(final UserDirectoryUserItem.Holder holder, int position) {
    if(onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
  }

  @Override
  public UserDirectoryUserItem_ onBind(
      OnModelBoundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> listener) {
    // onMutation runs before the field changes so that Epoxy can refuse changes to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(final UserDirectoryUserItem.Holder holder) {
    // The superclass unbinds first, so the listener is called after the holder's own cleanup.
    super.unbind(holder);
    if(onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public UserDirectoryUserItem_ onUnbind(
      OnModelUnboundListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final UserDirectoryUserItem.Holder holder) {
    // The listener is notified before the superclass handles the new visibility state.
    if(onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public UserDirectoryUserItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final UserDirectoryUserItem.Holder holder) {
    // The percentages and pixel sizes reach the listener unchanged and in the same order, before
    // the superclass sees them.
    if(onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public UserDirectoryUserItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public UserDirectoryUserItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public UserDirectoryUserItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  /**
   * A typed listener is wrapped in WrappedEpoxyModelClickListener so that clicks can pass this
   * model and its holder back to it. Null clears the stored listener instead of wrapping it.
   */
  @Override
  public UserDirectoryUserItem_ clickListener(
      OnModelClickListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<UserDirectoryUserItem_, UserDirectoryUserItem.Holder>(clickListener));
    }
    return this;
  }

  @Override
  public UserDirectoryUserItem_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  /**
   * The flag is kept in the superclass and included in equals, so changing it makes Epoxy bind the
   * row again.
   */
  @Override
  public UserDirectoryUserItem_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public boolean selected() {
    return super.getSelected();
  }

  /**
   * Each id overload passes its arguments to EpoxyModel and returns this subtype so that calls can
   * chain.
   */
  @Override
  public UserDirectoryUserItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UserDirectoryUserItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserDirectoryUserItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UserDirectoryUserItem_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public UserDirectoryUserItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UserDirectoryUserItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UserDirectoryUserItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UserDirectoryUserItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UserDirectoryUserItem_ show() {
    super.show();
    return this;
  }

  @Override
  public UserDirectoryUserItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserDirectoryUserItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UserDirectoryUserItem.Holder createNewHolder() {
    return new UserDirectoryUserItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout when layout(int) has not been called.
    return im.vector.riotx.R.layout.item_known_user;
  }

  /**
   * Clears all four listeners, nulls the data fields, removes the click listener and deselects the
   * row, then lets EpoxyModel reset its own state. Afterwards the model can be filled again from
   * scratch.
   */
  @Override
  public UserDirectoryUserItem_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    avatarRenderer = null;
    matrixItem = null;
    super.setClickListener(null);
    super.setSelected(false);
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are null, so a new listener instance alone does
   * not make two models differ. avatarRenderer, matrixItem and the click listener use equals, and
   * selection is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UserDirectoryUserItem_)) return false;
    if (!super.equals(o)) return false;
    UserDirectoryUserItem_ that = (UserDirectoryUserItem_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows the same rules as equals so that equal models hash alike. Each listener adds 1 when
    // set and 0 when null, never its own hash. With only the bound listener set and a superclass
    // hash of 0, the first step gives 31*0+1 = 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out, and super.toString() follows the closing brace.
    return "UserDirectoryUserItem_{" +
        "avatarRenderer=" + avatarRenderer +
        ", matrixItem=" + matrixItem +
        ", clickListener=" + getClickListener() +
        ", selected=" + getSelected() +
        "}" + super.toString();
  }
}
