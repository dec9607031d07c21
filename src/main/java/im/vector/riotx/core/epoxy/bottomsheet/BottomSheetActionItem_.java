/*
 * Implements the action row model on top of BottomSheetActionItem. Each chained property or
 * listener setter first calls onMutation, then stores its value, then returns this for chaining.
 * Property values live in the parent and are reached through its setters and getters. Bound,
 * unbound and visibility listeners are kept in four private fields and fired from handlePostBind,
 * unbind and the two visibility callbacks. equals and hashCode cover every displayed property and
 * the click listener, but each lifecycle listener counts only by whether it is set; reset returns
 * all of this to defaults.
 */
package im.vector.riotx.core.epoxy.bottomsheet;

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

public class BottomSheetActionItem_ extends BottomSheetActionItem
    implements GeneratedModel<BottomSheetActionItem.Holder>, BottomSheetActionItemBuilder {
  /**
   * These lifecycle listeners are set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; each stays null until it is set, and reset clears it.
   */
  private OnModelBoundListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected int getDefaultLayout() {
    // This layout is used when no layout(int) call overrides it.
    return im.vector.riotx.R.layout.item_bottom_sheet_action;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder_, final BottomSheetActionItem.Holder holder, final int position) {
  }

  @Override
  public void handlePostBind(final BottomSheetActionItem.Holder holder, int position) {
    // This runs after the model is bound, so the listener sees a holder already filled with this
    // model's values; with no listener set, nothing happens.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public BottomSheetActionItem_ onBind(
      OnModelBoundListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener) {
    // onMutation comes before the assignment, so Epoxy can flag a change to a model that was
    // already added to a controller before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BottomSheetActionItem.Holder holder) {
    // The parent's unbind runs first, and only then is the listener told, with the same holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public BottomSheetActionItem_ onUnbind(
      OnModelUnboundListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BottomSheetActionItem.Holder holder) {
    // Here the listener is called before the parent's handler, which is the reverse of the order
    // in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public BottomSheetActionItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, BottomSheetActionItem.Holder holder) {
    // The order is the same as for the visibility state: listener first, then the parent with the
    // same four measures.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public BottomSheetActionItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetActionItem_ iconRes(int iconRes) {
    onMutation();
    // The value is stored through the parent's setter, where binding reads it; the no-argument
    // iconRes() below reads it back through the parent's getter, and the other properties follow
    // the same pattern.
    super.setIconRes(iconRes);
    return this;
  }

  public int iconRes() {
    return super.getIconRes();
  }

  @Override
  public BottomSheetActionItem_ textRes(int textRes) {
    onMutation();
    super.setTextRes(textRes);
    return this;
  }

  public int textRes() {
    return super.getTextRes();
  }

  @Override
  public BottomSheetActionItem_ showExpand(boolean showExpand) {
    onMutation();
    super.setShowExpand(showExpand);
    return this;
  }

  public boolean showExpand() {
    return super.getShowExpand();
  }

  @Override
  public BottomSheetActionItem_ expanded(boolean expanded) {
    onMutation();
    super.setExpanded(expanded);
    return this;
  }

  public boolean expanded() {
    return super.getExpanded();
  }

  @Override
  public BottomSheetActionItem_ selected(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  public boolean selected() {
    return super.getSelected();
  }

  @Override
  public BottomSheetActionItem_ subMenuItem(boolean subMenuItem) {
    onMutation();
    super.setSubMenuItem(subMenuItem);
    return this;
  }

  public boolean subMenuItem() {
    return super.getSubMenuItem();
  }

  @Override
  public BottomSheetActionItem_ destructive(boolean destructive) {
    onMutation();
    super.setDestructive(destructive);
    return this;
  }

  public boolean destructive() {
    return super.getDestructive();
  }

  @Override
  public BottomSheetActionItem_ listener(
      OnModelClickListener<BottomSheetActionItem_, BottomSheetActionItem.Holder> listener) {
    onMutation();
    // Null clears click handling. Otherwise the model-aware callback is wrapped into a
    // View.OnClickListener, the one type the listener field holds. Both overloads therefore write
    // the same field, and the last call wins.
    if (listener == null) {
      this.listener = null;
    } else {
      this.listener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public BottomSheetActionItem_ listener(View.OnClickListener listener) {
    onMutation();
    // The plain listener is stored as given; if called after the other overload, it replaces the
    // wrapped callback.
    this.listener = listener;
    return this;
  }

  public View.OnClickListener listener() {
    return listener;
  }

  @Override
  public BottomSheetActionItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetActionItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomSheetActionItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomSheetActionItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetActionItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BottomSheetActionItem_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public BottomSheetActionItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomSheetActionItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BottomSheetActionItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetActionItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetActionItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BottomSheetActionItem.Holder createNewHolder() {
    // Each call returns a new holder for a new row view.
    return new BottomSheetActionItem.Holder();
  }

  @Override
  public BottomSheetActionItem_ reset() {
    // Listeners and the click listener go back to null, resource values to 0 and flags to false.
    // After that, the parent's reset clears its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setIconRes(0);
    super.setTextRes(0);
    super.setShowExpand(false);
    super.setExpanded(false);
    super.setSelected(false);
    super.setSubMenuItem(false);
    super.setDestructive(false);
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomSheetActionItem_)) return false;
    if (!super.equals(o)) return false;
    BottomSheetActionItem_ that = (BottomSheetActionItem_) o;
    // Lifecycle listeners are compared only by presence: two models that set different non-null
    // bound listeners still compare equal on this check, so replacing one callback with another
    // does not make the row differ.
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
    // Every displayed property must match exactly, since a single differing icon, text or flag
    // makes the models unequal.
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if (getTextRes() != that.getTextRes()) {
      return false;
    }
    if (getShowExpand() != that.getShowExpand()) {
      return false;
    }
    if (getExpanded() != that.getExpanded()) {
      return false;
    }
    if (getSelected() != that.getSelected()) {
      return false;
    }
    if (getSubMenuItem() != that.getSubMenuItem()) {
      return false;
    }
    if (getDestructive() != that.getDestructive()) {
      return false;
    }
    // The click listener is compared with its own equals, and null matches only null.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This mixes the same fields as equals, using a multiplier of 31 per step; a set listener or a
    // true flag adds 1. Example: from a parent hash of 0 with only the bound listener set, the
    // first four steps give 1, 31, 961 and 29791. Large values wrap around in int arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + getTextRes();
    result = 31 * result + (getShowExpand() ? 1 : 0);
    result = 31 * result + (getExpanded() ? 1 : 0);
    result = 31 * result + (getSelected() ? 1 : 0);
    result = 31 * result + (getSubMenuItem() ? 1 : 0);
    result = 31 * result + (getDestructive() ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists the displayed properties and the click listener, then appends the parent's
    // text; the four lifecycle listeners are left out.
    return "BottomSheetActionItem_{" +
        "iconRes=" + getIconRes() +
        ", textRes=" + getTextRes() +
        ", showExpand=" + getShowExpand() +
        ", expanded=" + getExpanded() +
        ", selected=" + getSelected() +
        ", subMenuItem=" + getSubMenuItem() +
        ", destructive=" + getDestructive() +
        ", listener=" + listener() +
        "}" + super.toString();
  }
}
