/*
 * Epoxy model for a category header in the room list, built on RoomCategoryItem. Chainable setters
 * hold a title, an expanded flag, an unread notification count, a highlight flag and a no-argument
 * click callback, and four optional Epoxy lifecycle callbacks are told about bind, unbind and
 * visibility events. Each setter calls onMutation before writing, so configuration must finish
 * before Epoxy takes the model. equals and hashCode cover all five properties but reduce each
 * lifecycle callback to whether it is set, and Epoxy compares models this way to choose which rows
 * to rebind.
 */
package im.vector.riotx.features.home.room.list;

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
 * Header/Category item for the room list
 */
public class RoomCategoryItem_ extends RoomCategoryItem
    implements GeneratedModel<RoomCategoryItem.Holder>, RoomCategoryItemBuilder {
  /**
   * Called after each bind with the adapter position; set through onBind and cleared by reset.
   */
  private OnModelBoundListener<RoomCategoryItem_, Holder> onModelBoundListener;

  private OnModelUnboundListener<RoomCategoryItem_, Holder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<RoomCategoryItem_, Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<RoomCategoryItem_, Holder> onModelVisibilityChangedListener;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
  }

  @Override
  public void handlePostBind(Holder object, int position) {
    // Reached only after the bind itself, so the callback gets the holder once the parent has
    // bound it.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public RoomCategoryItem_ onBind(
      OnModelBoundListener<RoomCategoryItem_, Holder> listener) {
    // onMutation is Epoxy's check against changing a model once it has been added; it runs before
    // the write so a rejected change leaves the old value.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The callback runs after the parent's unbind, whereas the visibility methods tell their
    // callbacks before the parent.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public RoomCategoryItem_ onUnbind(
      OnModelUnboundListener<RoomCategoryItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The callback is told before the parent reacts to the new state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoomCategoryItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomCategoryItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoomCategoryItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomCategoryItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * The title is written straight to the inherited field, unlike the other properties, which go
   * through the parent's setters.
   */
  @java.lang.SuppressWarnings({"unchecked", "WeakerAccess"})
  public RoomCategoryItem_ title(CharSequence title) {
    onMutation();
    this.title = title;
    return this;
  }

  public CharSequence title() {
    return title;
  }

  @java.lang.SuppressWarnings({"unchecked", "WeakerAccess"})
  public RoomCategoryItem_ expanded(boolean expanded) {
    onMutation();
    super.setExpanded(expanded);
    return this;
  }

  public boolean expanded() {
    return super.getExpanded();
  }

  /**
   * Any int is stored unchanged, and the value feeds hashCode directly rather than as 1 or 0.
   */
  @java.lang.SuppressWarnings({"unchecked", "WeakerAccess"})
  public RoomCategoryItem_ unreadNotificationCount(int unreadNotificationCount) {
    onMutation();
    super.setUnreadNotificationCount(unreadNotificationCount);
    return this;
  }

  public int unreadNotificationCount() {
    return super.getUnreadNotificationCount();
  }

  @java.lang.SuppressWarnings({"unchecked", "WeakerAccess"})
  public RoomCategoryItem_ showHighlighted(boolean showHighlighted) {
    onMutation();
    super.setShowHighlighted(showHighlighted);
    return this;
  }

  public boolean showHighlighted() {
    return super.getShowHighlighted();
  }

  /**
   * The Kotlin callback is compared with its own equals, so building the model with a new lambda
   * instance each time makes it differ from the last copy and triggers a rebind.
   */
  @java.lang.SuppressWarnings({"unchecked", "WeakerAccess"})
  public RoomCategoryItem_ listener(Function0<Unit> listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public Function0<Unit> listener() {
    return super.getListener();
  }

  @Override
  public RoomCategoryItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(java.lang.Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(java.lang.CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(java.lang.CharSequence key1, java.lang.CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RoomCategoryItem_ id(java.lang.CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RoomCategoryItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoomCategoryItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RoomCategoryItem_ show() {
    super.show();
    return this;
  }

  @Override
  public RoomCategoryItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoomCategoryItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    // Returns a new, empty Holder every time one is asked for.
    return new Holder();
  }

  @Override
  public RoomCategoryItem_ reset() {
    // Puts title and listener back to null, both flags to false and the count to 0 before the
    // parent resets its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    title = null;
    super.setExpanded(false);
    super.setUnreadNotificationCount(0);
    super.setShowHighlighted(false);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RoomCategoryItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RoomCategoryItem_ that = (RoomCategoryItem_) o;
    // Lifecycle callbacks count only as set or unset, so replacing one callback with another does
    // not by itself make models unequal.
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
    // The title uses the CharSequence's own equals, which for a String compares content but for
    // other CharSequence types may compare identity.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getExpanded() != that.getExpanded()) {
      return false;
    }
    if (getUnreadNotificationCount() != that.getUnreadNotificationCount()) {
      return false;
    }
    if (getShowHighlighted() != that.getShowHighlighted()) {
      return false;
    }
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step is 31 * result plus the next value. An unread count of 5 adds 5 at its step, which
    // is then multiplied by 31 twice more, contributing 4805 before int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getExpanded() ? 1 : 0);
    result = 31 * result + getUnreadNotificationCount();
    result = 31 * result + (getShowHighlighted() ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener and the lifecycle callbacks are left out of the text; the parent's string is
    // appended.
    return "RoomCategoryItem_{" +
        "title=" + title +
        ", expanded=" + getExpanded() +
        ", unreadNotificationCount=" + getUnreadNotificationCount() +
        ", showHighlighted=" + getShowHighlighted() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_room_category;
  }
}
