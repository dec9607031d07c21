/*
 * Wraps BreadcrumbsItem as an Epoxy model with chainable setters, optional lifecycle and
 * visibility listeners, and value-based equality. Each setter calls onMutation before changing
 * state, so Epoxy's mutation check runs first, then returns this for chaining. The bind, unbind
 * and visibility hooks call the matching stored listener, if one is set, alongside the base class
 * behaviour. equals and hashCode cover every attribute, so Epoxy's diffing can tell when a row
 * must be rebound. Listener fields count only as set or unset, so replacing one listener with
 * another is not seen as a change.
 */
package im.vector.riotx.features.home.room.breadcrumbs;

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

public class BreadcrumbsItem_ extends BreadcrumbsItem
    implements GeneratedModel<BreadcrumbsItem.Holder>, BreadcrumbsItemBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode check only whether it is null, not
   * which listener it is.
   */
  private OnModelBoundListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing has to happen before binding, so this hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, BreadcrumbsItem.Holder object, final int position) {
  }

  /**
   * Runs after the base bind, so the listener sees a fully bound holder along with its adapter
   * position.
   */
  @Override
  public void handlePostBind(final BreadcrumbsItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Stores the bound listener; pass null to remove it.
   */
  @Override
  public BreadcrumbsItem_ onBind(
      OnModelBoundListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, so the listener is called only after the holder has been released
   * by BreadcrumbsItem.
   */
  @Override
  public void unbind(BreadcrumbsItem.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BreadcrumbsItem_ onUnbind(
      OnModelUnboundListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, BreadcrumbsItem.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BreadcrumbsItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener gets the visible size both as percentages and as pixels, then the base class is
   * called with the same values.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BreadcrumbsItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BreadcrumbsItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BreadcrumbsItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public BreadcrumbsItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  /**
   * The count is kept by the base class, so it is set and read through the inherited accessors
   * rather than a field here.
   */
  @Override
  public BreadcrumbsItem_ unreadNotificationCount(int unreadNotificationCount) {
    onMutation();
    super.setUnreadNotificationCount(unreadNotificationCount);
    return this;
  }

  public int unreadNotificationCount() {
    return super.getUnreadNotificationCount();
  }

  @Override
  public BreadcrumbsItem_ showHighlighted(boolean showHighlighted) {
    onMutation();
    super.setShowHighlighted(showHighlighted);
    return this;
  }

  public boolean showHighlighted() {
    return super.getShowHighlighted();
  }

  @Override
  public BreadcrumbsItem_ hasUnreadMessage(boolean hasUnreadMessage) {
    onMutation();
    super.setHasUnreadMessage(hasUnreadMessage);
    return this;
  }

  public boolean hasUnreadMessage() {
    return super.getHasUnreadMessage();
  }

  @Override
  public BreadcrumbsItem_ hasTypingUsers(boolean hasTypingUsers) {
    onMutation();
    super.setHasTypingUsers(hasTypingUsers);
    return this;
  }

  public boolean hasTypingUsers() {
    return super.getHasTypingUsers();
  }

  @Override
  public BreadcrumbsItem_ hasDraft(boolean hasDraft) {
    onMutation();
    super.setHasDraft(hasDraft);
    return this;
  }

  public boolean hasDraft() {
    return super.getHasDraft();
  }

  /**
   * A model-typed listener is wrapped in WrappedEpoxyModelClickListener so it can be stored as a
   * plain View.OnClickListener; null clears the click handler instead of wrapping it.
   */
  @Override
  public BreadcrumbsItem_ itemClickListener(
      OnModelClickListener<BreadcrumbsItem_, BreadcrumbsItem.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setItemClickListener(null);
    } else {
      super.setItemClickListener(new WrappedEpoxyModelClickListener<>(listener));
    }
    return this;
  }

  /**
   * A plain view listener is stored as given, and it replaces any wrapped listener set through the
   * other overload.
   */
  @Override
  public BreadcrumbsItem_ itemClickListener(View.OnClickListener listener) {
    onMutation();
    super.setItemClickListener(listener);
    return this;
  }

  /**
   * Returns whatever was stored last, which may be the wrapper built by the overload taking a
   * model listener.
   */
  public View.OnClickListener itemClickListener() {
    return super.getItemClickListener();
  }

  /**
   * The id overloads only pass through to EpoxyModel and return this typed as BreadcrumbsItem_, so
   * calls can keep chaining into the setters of this class.
   */
  @Override
  public BreadcrumbsItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BreadcrumbsItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BreadcrumbsItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BreadcrumbsItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BreadcrumbsItem_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public BreadcrumbsItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the layout returned by getDefaultLayout for this model only.
   */
  @Override
  public BreadcrumbsItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BreadcrumbsItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public BreadcrumbsItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BreadcrumbsItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BreadcrumbsItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy calls this for each new view holder; the holder starts empty and takes its views when it
   * is bound.
   */
  @Override
  protected BreadcrumbsItem.Holder createNewHolder() {
    return new BreadcrumbsItem.Holder();
  }

  /**
   * Used when layout() has not been called, so each breadcrumb row inflates item_breadcrumbs by
   * default.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_breadcrumbs;
  }

  /**
   * Puts every attribute back to its default, with null references, a count of 0 and false flags,
   * before calling the base reset. After this, a reused model compares equal to a new one.
   */
  @Override
  public BreadcrumbsItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    avatarRenderer = null;
    matrixItem = null;
    super.setUnreadNotificationCount(0);
    super.setShowHighlighted(false);
    super.setHasUnreadMessage(false);
    super.setHasTypingUsers(false);
    super.setHasDraft(false);
    super.setItemClickListener(null);
    super.reset();
    return this;
  }

  /**
   * Used by Epoxy's diffing, so every attribute that changes the rendered row has to be compared
   * here.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BreadcrumbsItem_)) {
      return false;
    }
    // The base comparison, covering state such as id and layout, must pass before the fields of
    // this class are checked.
    if (!super.equals(o)) {
      return false;
    }
    BreadcrumbsItem_ that = (BreadcrumbsItem_) o;
    // Listeners are compared only by whether each one is set, so two models holding different
    // lambdas still compare equal if both are set.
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
    // The null-safe comparison treats two null renderers as equal and a null against a non-null
    // one as different.
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if (getUnreadNotificationCount() != that.getUnreadNotificationCount()) {
      return false;
    }
    if (getShowHighlighted() != that.getShowHighlighted()) {
      return false;
    }
    if (getHasUnreadMessage() != that.getHasUnreadMessage()) {
      return false;
    }
    if (getHasTypingUsers() != that.getHasTypingUsers()) {
      return false;
    }
    if (getHasDraft() != that.getHasDraft()) {
      return false;
    }
    // The click listener is compared with equals, unlike the lifecycle listeners that count only
    // as set or unset.
    if (getItemClickListener() != null ? !getItemClickListener().equals(that.getItemClickListener()) : that.getItemClickListener() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals step by step, so equal models always hash alike. For example, if only the bound
   * listener is set, its step gives 31 times the base hash plus 1, and each of the other three
   * listener steps multiplies by 31 and adds 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    // The raw count is added directly; int overflow just wraps around, which is harmless for a
    // hash.
    result = 31 * result + getUnreadNotificationCount();
    result = 31 * result + (getShowHighlighted() ? 1 : 0);
    result = 31 * result + (getHasUnreadMessage() ? 1 : 0);
    result = 31 * result + (getHasTypingUsers() ? 1 : 0);
    result = 31 * result + (getHasDraft() ? 1 : 0);
    result = 31 * result + (getItemClickListener() != null ? getItemClickListener().hashCode() : 0);
    return result;
  }

  /**
   * The listener fields are left out of the text; the base class description is appended after the
   * closing brace.
   */
  @Override
  public String toString() {
    return "BreadcrumbsItem_{" +
        "avatarRenderer=" + avatarRenderer +
        ", matrixItem=" + matrixItem +
        ", unreadNotificationCount=" + getUnreadNotificationCount() +
        ", showHighlighted=" + getShowHighlighted() +
        ", hasUnreadMessage=" + getHasUnreadMessage() +
        ", hasTypingUsers=" + getHasTypingUsers() +
        ", hasDraft=" + getHasDraft() +
        ", itemClickListener=" + getItemClickListener() +
        "}" + super.toString();
  }
}
