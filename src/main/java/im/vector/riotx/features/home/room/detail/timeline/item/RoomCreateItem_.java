/*
 * Holds the settings of the room-creation row in the timeline as a chainable model whose one
 * property is the text to show. Setters call onMutation, store the value and return this. The four
 * optional listeners run around bind, unbind and visibility changes, only when set. equals and
 * hashCode compare the text and whether each listener is present, and reset clears both before the
 * base reset runs.
 */
package im.vector.riotx.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify!
 */
public class RoomCreateItem_ extends RoomCreateItem
    implements GeneratedModel<RoomCreateItem.Holder>, RoomCreateItemBuilder {
  /**
   * These listeners affect equality only by being null or not; two models with the same text, each
   * with its own unbound listener, still compare equal.
   */
  private OnModelBoundListener<RoomCreateItem_, RoomCreateItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RoomCreateItem_, RoomCreateItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RoomCreateItem_, RoomCreateItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RoomCreateItem_, RoomCreateItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(RoomCreateItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Called after binding with the adapter position; skipped when no bound listener was given.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public RoomCreateItem_ onBind(
      OnModelBoundListener<RoomCreateItem_, RoomCreateItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RoomCreateItem.Holder object) {
    // Parent unbind first, listener second, so the listener runs after the parent's unbind has
    // finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RoomCreateItem_ onUnbind(
      OnModelUnboundListener<RoomCreateItem_, RoomCreateItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RoomCreateItem.Holder object) {
    // Listener first, then the parent, matching the order used for the percentage-based visibility
    // callback below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RoomCreateItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RoomCreateItem_, RoomCreateItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RoomCreateItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RoomCreateItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RoomCreateItem_, RoomCreateItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RoomCreateItem_ text(CharSequence text) {
    // The text is stored as given, so a null text is kept and later compares equal only to another
    // null text.
    onMutation();
    this.text = text;
    return this;
  }

  public CharSequence text() {
    return text;
  }

  @Override
  public RoomCreateItem_ id(long id) {
    // The id and display overloads add nothing beyond the base call except the RoomCreateItem_
    // return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public RoomCreateItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RoomCreateItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RoomCreateItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RoomCreateItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public RoomCreateItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RoomCreateItem_ layout(int layout) {
    super.layout(layout);
    return this;
  }

  @Override
  public RoomCreateItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RoomCreateItem_ show() {
    super.show();
    return this;
  }

  @Override
  public RoomCreateItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RoomCreateItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Empty: nothing runs before bind for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, RoomCreateItem.Holder object,
      final int position) {
  }

  @Override
  protected RoomCreateItem.Holder createNewHolder() {
    // Each new view holder gets a fresh, unfilled Holder.
    return new RoomCreateItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Default layout for this row unless layout(int) picks another.
    return im.vector.riotx.R.layout.item_timeline_event_create;
  }

  @Override
  public RoomCreateItem_ reset() {
    // Listeners and text go back to null before the base reset, so a recycled model starts empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RoomCreateItem_)) return false;
    // Base equality is checked before any field here.
    if (!super.equals(o)) return false;

    RoomCreateItem_ that = (RoomCreateItem_) o;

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
    // Compared with CharSequence equals: for a String this means the same characters, but other
    // CharSequence kinds may compare by identity.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Hash follows equals: each listener adds 1 when set and 0 when not, then the text hash is
    // added. With parent hash h, no listeners and a null text, the result is h*31^5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the text, then the parent's own text form; listeners are left out.
    return "RoomCreateItem_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
