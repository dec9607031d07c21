/*
 * Turns RoomWidgetItem into an Epoxy list model with chainable setters for the widget, its click
 * callback, ids, layout and visibility. It also holds four optional listener slots for bind,
 * unbind and visibility events. Setters that change this class's own state call onMutation before
 * writing and then return this, so calls can chain. Each lifecycle callback from Epoxy fires the
 * stored listener, if one is set, alongside the parent's handling. equals and hashCode compare the
 * widget and click callback by value, but the listeners only by whether they are set.
 */
package im.vector.riotx.features.home.room.detail.widget;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.api.session.widgets.model.Widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RoomWidgetItem_ extends RoomWidgetItem implements GeneratedModel<RoomWidgetItem.Holder>, RoomWidgetItemBuilder {
  /**
   * Each listener slot starts null, and a null slot means that event is not forwarded; reset
   * clears all four.
   */
  private OnModelBoundListener<RoomWidgetItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RoomWidgetItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RoomWidgetItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RoomWidgetItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final Holder object, int position) {
    // Epoxy calls this after binding, so the listener sees the holder after RoomWidgetItem's bind
    // has run.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public RoomWidgetItem_ onBind(
      OnModelBoundListener<RoomWidgetItem_, Holder> listener) {
    // onMutation runs before the field is written, so Epoxy can detect a change to a model it
    // already holds before that change happens.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent's unbind runs first, and only then is the listener told, so it receives the
    // holder after RoomWidgetItem's own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RoomWidgetItem_ onUnbind(
      OnModelUnboundListener<RoomWidgetItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // Here the listener is notified before the parent's handling, the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoomWidgetItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomWidgetItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // Same order as the visibility-state callback: the listener first, then the parent, with all
    // four measurements passed through unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoomWidgetItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomWidgetItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomWidgetItem_ widget(Widget widget) {
    onMutation();
    // widget is written directly as a field inherited from RoomWidgetItem, whereas the click
    // callback below goes through the parent's setter.
    this.widget = widget;
    return this;
  }

  /**
   * A plain read with no onMutation call, so it can be used at any time.
   */
  public Widget widget() {
    return widget;
  }

  @Override
  public RoomWidgetItem_ widgetClicked(Function0<Unit> widgetClicked) {
    onMutation();
    super.setWidgetClicked(widgetClicked);
    return this;
  }

  public Function0<Unit> widgetClicked() {
    return super.getWidgetClicked();
  }

  @Override
  public RoomWidgetItem_ id(long id) {
    // The id, layout, span and visibility overloads only delegate to EpoxyModel. They narrow the
    // return type to RoomWidgetItem_ so that a chain can keep calling this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public RoomWidgetItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoomWidgetItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RoomWidgetItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoomWidgetItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RoomWidgetItem_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public RoomWidgetItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RoomWidgetItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  public RoomWidgetItem_ show() {
    super.show();
    return this;
  }

  @Override
  public RoomWidgetItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoomWidgetItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RoomWidgetItem_ reset() {
    // Returns the model to an unset state: the listeners, the widget and the click callback are
    // cleared first, then EpoxyModel's own reset clears the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    widget = null;
    super.setWidgetClicked(null);
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {

  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RoomWidgetItem_)) return false;
    // The parent classes' equality is checked first, and only if it matches are this class's
    // fields compared.
    if (!super.equals(o)) return false;
    RoomWidgetItem_ that = (RoomWidgetItem_) o;
    // Listeners count only by presence. Two models whose bound listeners are different non-null
    // objects still compare equal, so replacing one listener with another does not, by itself,
    // make the models differ.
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
    // The widget is compared with its own equals, and two null widgets count as a match.
    if (widget != null ? !widget.equals(that.widget) : that.widget != null) {
      return false;
    }
    // The click callback is compared with equals, so two callback objects that do not override
    // equals make the models unequal even if they do the same thing.
    if (getWidgetClicked() != null ? !getWidgetClicked().equals(that.getWidgetClicked()) : that.getWidgetClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not. For example, from a base hash of 0
    // with only the bound listener set, result becomes 1, then 31, 961 and 29791 before the widget
    // and callback terms.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (widget != null ? widget.hashCode() : 0);
    result = 31 * result + (getWidgetClicked() != null ? getWidgetClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the widget is printed, and the parent's string is appended after the closing brace.
    return "RoomWidgetItem_{" +
        "widget=" + widget +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout applies when layout(int) was never called; an explicit layout takes its place.
    return im.vector.riotx.R.layout.item_room_widget;
  }
}
