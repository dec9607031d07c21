/*
 * Wraps UserItem as an Epoxy model with chainable setters, optional bind, unbind and visibility
 * listeners, and value equality. Each setter runs onMutation before writing, then returns this for
 * chaining. Epoxy calls handlePostBind after binding and calls unbind and the two visibility
 * methods on view events; each forwards to its listener only when one is set. equals and hashCode
 * decide whether Epoxy sees the item as changed: the renderer, the MatrixItem and the click action
 * are compared by value, but listeners only by whether they are set.
 */
package im.vector.riotx.features.settings.ignored;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.util.MatrixItem;
import im.vector.riotx.features.home.AvatarRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model representation for {@link UserItem}
 */
public class UserItem_ extends UserItem
    implements GeneratedModel<UserItem.Holder>, UserItemBuilder {
  /**
   * Each listener field starts null and stays null until its setter runs, and reset clears it
   * again; while it is null the matching event is not forwarded.
   */
  private OnModelBoundListener<UserItem_, UserItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<UserItem_, UserItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<UserItem_, UserItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<UserItem_, UserItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(EpoxyViewHolder holder_,
                            UserItem.Holder object, int position) {
  }

  @Override
  public void handlePostBind(UserItem.Holder object, int position) {
    // Runs after the holder has been bound, so the listener sees the view with this model's data
    // already applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public UserItem_ onBind(
      OnModelBoundListener<UserItem_, UserItem.Holder> listener) {
    // onMutation comes before the assignment so Epoxy can flag a model it has already taken into a
    // built list before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UserItem.Holder object) {
    // The superclass unbind runs first, so the listener is told only after the item's own cleanup
    // is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UserItem_ onUnbind(
      OnModelUnboundListener<UserItem_, UserItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
                                       UserItem.Holder object) {
    // The listener is called before the superclass here, the reverse of unbind; visibilityState
    // moves to last place to match the listener's parameter order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UserItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserItem_, UserItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, UserItem.Holder object) {
    // Uses the same listener-then-superclass order as the state callback, and the four
    // measurements pass through unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public UserItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UserItem_, UserItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UserItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    // Writes the inherited field directly, whereas the click action below goes through the
    // superclass setter.
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return this.avatarRenderer;
  }

  @Override
  public UserItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return this.matrixItem;
  }

  @Override
  public UserItem_ itemClickAction(Function0<Unit> itemClickAction) {
    onMutation();
    // UserItem exposes the click action only through a setter and getter pair, so it is written
    // and read through them rather than as a field.
    super.setItemClickAction(itemClickAction);
    return this;
  }

  public Function0<Unit> itemClickAction() {
    return super.getItemClickAction();
  }

  @Override
  public UserItem_ id(long id) {
    // These id, layout, span and show overloads only narrow the return type to UserItem_, so
    // chained calls keep access to the setters above; they call no onMutation of their own here.
    super.id(id);
    return this;
  }

  @Override
  public UserItem_ id(java.lang.Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UserItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public UserItem_ id(java.lang.CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UserItem_ id(java.lang.CharSequence key1, java.lang.CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UserItem_ id(java.lang.CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UserItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UserItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public UserItem_ show() {
    super.show();
    return this;
  }

  @Override
  public UserItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UserItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UserItem.Holder createNewHolder() {
    // Epoxy calls this when it needs a new view holder for this model.
    return new UserItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout has been set through layout(int).
    return im.vector.riotx.R.layout.item_user;
  }

  @Override
  public UserItem_ reset() {
    // Puts every field back to null so the model can be reused; super.reset runs last to clear the
    // inherited Epoxy settings.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.avatarRenderer = null;
    this.matrixItem = null;
    super.setItemClickAction(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UserItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserItem_ that = (UserItem_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // bound listeners are still equal, and a listener change alone does not make Epoxy treat the
    // item as changed.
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
    if (this.avatarRenderer != null ? !this.avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (this.matrixItem != null ? !this.matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    // Unless the function type defines its own equals, two different lambda instances compare
    // unequal, so rebuilding the item with a new lambda makes it count as changed.
    if (getItemClickAction() != null ? !getItemClickAction().equals(that.getItemClickAction()) : that.getItemClickAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 0 or 1. Example: if super.hashCode() is 7 and only the
    // bound listener is set, the first two steps give 31*7+1 = 218 and then 31*218+0 = 6758.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (getItemClickAction() != null ? getItemClickAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the renderer and the MatrixItem; the listeners and the click action are left out.
    return "UserItem_{" +
        "avatarRenderer=" + avatarRenderer +
        ", matrixItem=" + matrixItem +
        "}" + super.toString();
  }
}
