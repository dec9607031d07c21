/*
 * Epoxy model for the footer row of the filtered room list, layered over FilteredRoomFooterItem.
 * Chainable setters hold the footer's click listener and the current filter text, and four
 * optional Epoxy lifecycle callbacks are stored and told about bind, unbind and visibility events.
 * Every property and callback setter calls onMutation before writing, so the model has to be
 * configured before it is handed to Epoxy. equals and hashCode cover the listener and filter, but
 * only whether each lifecycle callback is set, and Epoxy compares models with them to decide which
 * rows to rebind.
 */
package im.vector.riotx.features.home.room.filtered;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class FilteredRoomFooterItem_ extends FilteredRoomFooterItem
    implements GeneratedModel<FilteredRoomFooterItem.Holder>, FilteredRoomFooterItemBuilder {
  /**
   * Runs after each bind with the adapter position; set through onBind and cleared by reset.
   */
  private OnModelBoundListener<FilteredRoomFooterItem_, Holder> onModelBoundListener;

  private OnModelUnboundListener<FilteredRoomFooterItem_, Holder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<FilteredRoomFooterItem_, Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<FilteredRoomFooterItem_, Holder> onModelVisibilityChangedListener;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
  }

  @Override
  public void handlePostBind(Holder object, int position) {
    // Reached only after the bind itself, so the callback is handed the holder once the parent has
    // bound it.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public FilteredRoomFooterItem_ onBind(
      OnModelBoundListener<FilteredRoomFooterItem_, Holder> listener) {
    // onMutation is Epoxy's check that the model is not changed once added; it runs before the
    // write, so a rejected change leaves the old callback in place.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The callback runs after the parent's unbind, the reverse of the visibility methods below,
    // where the callback is told first.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public FilteredRoomFooterItem_ onUnbind(
      OnModelUnboundListener<FilteredRoomFooterItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The callback is told before the parent handles the new state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FilteredRoomFooterItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilteredRoomFooterItem_, Holder> listener) {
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
  public FilteredRoomFooterItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilteredRoomFooterItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Goes through the parent's setter; equals compares this listener with its own equals, so
   * passing a new listener instance makes the model differ from its previous copy and causes a
   * rebind.
   */
  @java.lang.SuppressWarnings({"unchecked", "WeakerAccess"})
  public FilteredRoomFooterItem_ listener(FilteredRoomFooterItemListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public FilteredRoomFooterItemListener listener() {
    return super.getListener();
  }

  /**
   * Null is accepted; equals and hashCode treat null as a value that matches only another null.
   */
  @java.lang.SuppressWarnings({"unchecked", "WeakerAccess"})
  public FilteredRoomFooterItem_ currentFilter(String currentFilter) {
    onMutation();
    super.setCurrentFilter(currentFilter);
    return this;
  }

  public String currentFilter() {
    return super.getCurrentFilter();
  }

  @Override
  public FilteredRoomFooterItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(java.lang.Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(java.lang.CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(java.lang.CharSequence key1, java.lang.CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ id(java.lang.CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilteredRoomFooterItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    // Returns a new, empty Holder every time one is asked for.
    return new Holder();
  }

  @Override
  public FilteredRoomFooterItem_ reset() {
    // Clears every property this class adds before the parent clears its own.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.setListener(null);
    super.setCurrentFilter(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FilteredRoomFooterItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FilteredRoomFooterItem_ that = (FilteredRoomFooterItem_) o;
    // Lifecycle callbacks count only as set or unset, so two models with different bound callbacks
    // are equal and swapping one callback for another does not by itself cause a rebind.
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
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    if (getCurrentFilter() != null ? !getCurrentFilter().equals(that.getCurrentFilter()) : that.getCurrentFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each callback adds 1 or 0. With nothing set, six steps of 31 * result + 0
    // give super.hashCode() times 887503681 (31 to the sixth), wrapping on int overflow.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    result = 31 * result + (getCurrentFilter() != null ? getCurrentFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the listener and filter are printed; the lifecycle callbacks are left out and the
    // parent's text is appended.
    return "FilteredRoomFooterItem_{" +
        "listener=" + getListener() +
        ", currentFilter=" + getCurrentFilter() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_room_filter_footer;
  }
}
