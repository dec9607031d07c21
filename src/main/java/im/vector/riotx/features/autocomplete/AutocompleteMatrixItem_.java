/*
 * Adds a fluent builder layer to the autocomplete row model, so that it can be configured by
 * chained calls that set the avatar renderer, the matrix item, the sub name, the click listener,
 * the id, the layout and visibility. Every setter that changes model state calls onMutation before
 * writing and returns this, so chains keep the subclass type. Optional bound, unbound and
 * visibility listeners are stored here and called from the matching lifecycle hooks. equals and
 * hashCode combine the superclass result with these fields, and reset clears them, so the model
 * can be diffed and reused.
 */
package im.vector.riotx.features.autocomplete;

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

public class AutocompleteMatrixItem_ extends AutocompleteMatrixItem
    implements GeneratedModel<AutocompleteMatrixItem.Holder>, AutocompleteMatrixItemBuilder {
  /**
   * Optional lifecycle callbacks. Each is null until set through its builder method, and each hook
   * checks for null before calling it.
   */
  private OnModelBoundListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(AutocompleteMatrixItem.Holder holder, int position) {
    // Runs after the view has been bound. The listener gets this model, the holder and the adapter
    // position. Nothing happens if no bound listener was set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public AutocompleteMatrixItem_ onBind(
      OnModelBoundListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> onModelBoundListener) {
    // Lets Epoxy check that the model is not changed after it has been handed to a controller,
    // before the field is overwritten.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(AutocompleteMatrixItem.Holder holder) {
    // The superclass unbind runs first, so the unbound listener sees the holder after the base
    // cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public AutocompleteMatrixItem_ onUnbind(
      OnModelUnboundListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AutocompleteMatrixItem.Holder holder) {
    // The user listener is notified before the superclass handler, the reverse of the order used
    // in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AutocompleteMatrixItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AutocompleteMatrixItem.Holder holder) {
    // Receives the visible share as percentages and the visible size in pixels. These values are
    // passed on to the listener and the superclass unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public AutocompleteMatrixItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ avatarRenderer(AvatarRenderer avatarRenderer) {
    onMutation();
    this.avatarRenderer = avatarRenderer;
    return this;
  }

  public AvatarRenderer avatarRenderer() {
    return avatarRenderer;
  }

  @Override
  public AutocompleteMatrixItem_ matrixItem(MatrixItem matrixItem) {
    onMutation();
    this.matrixItem = matrixItem;
    return this;
  }

  public MatrixItem matrixItem() {
    return matrixItem;
  }

  @Override
  public AutocompleteMatrixItem_ subName(String subName) {
    onMutation();
    // The sub name and the click listener are held by the superclass and reached only through its
    // setters and getters, unlike avatarRenderer and matrixItem, which are assigned directly.
    super.setSubName(subName);
    return this;
  }

  public String subName() {
    return super.getSubName();
  }

  @Override
  public AutocompleteMatrixItem_ clickListener(
      OnModelClickListener<AutocompleteMatrixItem_, AutocompleteMatrixItem.Holder> clickListener) {
    onMutation();
    // A null listener clears the click handler. A non-null one is wrapped so that the model-aware
    // callback fits the plain View.OnClickListener slot.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Stores the plain listener as given. It replaces any wrapped listener set through the other
    // overload.
    super.setClickListener(clickListener);
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  @Override
  public AutocompleteMatrixItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ show() {
    // show, show(boolean) and hide only forward to the superclass. They return this so that
    // visibility can be set inside a chain.
    super.show();
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AutocompleteMatrixItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected AutocompleteMatrixItem.Holder createNewHolder() {
    // Gives a fresh holder for each new view. Binding it to views is left to the holder type.
    return new AutocompleteMatrixItem.Holder();
  }

  @Override
  public AutocompleteMatrixItem_ reset() {
    // Brings the model back to its defaults: the four listeners, the renderer, the item, the sub
    // name and the click listener are nulled, then the superclass reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.avatarRenderer = null;
    this.matrixItem = null;
    super.setSubName(null);
    super.setClickListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AutocompleteMatrixItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AutocompleteMatrixItem_ that = (AutocompleteMatrixItem_) o;
    // Listeners are compared only by whether they are present, not by identity. Two models with
    // different bound listeners still count as equal if both have one.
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
    // The renderer, the item, the sub name and the click listener are compared null-safely with
    // equals. A changed click listener instance therefore makes the models unequal.
    if (avatarRenderer != null ? !avatarRenderer.equals(that.avatarRenderer) : that.avatarRenderer != null) {
      return false;
    }
    if (matrixItem != null ? !matrixItem.equals(that.matrixItem) : that.matrixItem != null) {
      return false;
    }
    if ((getSubName() != null ? !getSubName().equals(that.getSubName()) : that.getSubName() != null)) {
      return false;
    }
    if ((getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which keeps the hash in line with equals. For example, a
    // superclass hash h with only the bound listener set becomes 31*h+1 after this step, then it
    // is multiplied by 31 for each later term.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatarRenderer != null ? avatarRenderer.hashCode() : 0);
    result = 31 * result + (matrixItem != null ? matrixItem.hashCode() : 0);
    result = 31 * result + (getSubName() != null ? getSubName().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the four data fields and then appends the superclass string. The listeners are left
    // out.
    return "AutocompleteMatrixItem_{"
        + "avatarRenderer=" + avatarRenderer
        + ", matrixItem=" + matrixItem
        + ", subName=" + getSubName()
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }

  /**
   * Empty on purpose: this model does no work before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final AutocompleteMatrixItem.Holder holder, final int position) {
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when no explicit layout was set with layout(int).
    return im.vector.riotx.R.layout.item_autocomplete_matrix_item;
  }
}
