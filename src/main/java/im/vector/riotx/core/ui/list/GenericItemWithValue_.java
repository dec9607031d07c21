/*
 * Adds fluent setters, lifecycle listeners, equality and a reset to GenericItemWithValue for use
 * by Epoxy. Each attribute setter calls onMutation, stores the value through the parent's property
 * and returns this so calls can chain. The four optional listeners are kept here and fired from
 * handlePostBind, unbind and the two visibility callbacks. equals and hashCode cover every
 * attribute and only whether each listener is present, which is what Epoxy's diffing compares to
 * decide whether a row must be rebound.
 */
package im.vector.riotx.core.ui.list;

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

/**
 * Epoxy model for {@link GenericItemWithValue}.
 */
public class GenericItemWithValue_ extends GenericItemWithValue implements GeneratedModel<GenericItemWithValue.Holder>, GenericItemWithValueBuilder {
  /**
   * Called after each bind with the holder and its adapter position; null means no callback.
   */
  private OnModelBoundListener<GenericItemWithValue_, GenericItemWithValue.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericItemWithValue_, GenericItemWithValue.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets the visibility state changes Epoxy reports, before the parent's own handling.
   */
  private OnModelVisibilityStateChangedListener<GenericItemWithValue_, GenericItemWithValue.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible size and percentages, before the parent's own handling.
   */
  private OnModelVisibilityChangedListener<GenericItemWithValue_, GenericItemWithValue.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(GenericItemWithValue.Holder holder, int position) {
    // Runs after the parent's bind, so the listener sees the holder with every attribute already
    // applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public GenericItemWithValue_ onBind(OnModelBoundListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener) {
    // onMutation gives Epoxy its check against changing a model that is already in a built list;
    // every attribute and listener setter here calls it first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericItemWithValue.Holder holder) {
    // Runs the parent's unbind before telling the listener, the reverse of the order in the
    // visibility callbacks.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public GenericItemWithValue_ onUnbind(OnModelUnboundListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericItemWithValue.Holder holder) {
    // The listener hears of the change before the parent handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public GenericItemWithValue_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenericItemWithValue.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public GenericItemWithValue_ onVisibilityChanged(OnModelVisibilityChangedListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Fluent form of the property setter: 0 means no title icon, as bind then hides it.
   */
  @Override
  public GenericItemWithValue_ titleIconResourceId(int titleIconResourceId) {
    onMutation();
    super.setTitleIconResourceId(titleIconResourceId);
    return this;
  }

  public int titleIconResourceId() {
    return super.getTitleIconResourceId();
  }

  @Override
  public GenericItemWithValue_ title(CharSequence title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public CharSequence title() {
    return super.getTitle();
  }

  @Override
  public GenericItemWithValue_ value(CharSequence value) {
    onMutation();
    super.setValue(value);
    return this;
  }

  public CharSequence value() {
    return super.getValue();
  }

  /**
   * A null colour lets bind fall back to the secondary text colour.
   */
  @Override
  public GenericItemWithValue_ valueColorInt(Integer valueColorInt) {
    onMutation();
    super.setValueColorInt(valueColorInt);
    return this;
  }

  public Integer valueColorInt() {
    return super.getValueColorInt();
  }

  @Override
  public GenericItemWithValue_ itemClickAction(OnModelClickListener<GenericItemWithValue_, GenericItemWithValue.Holder> listener) {
    onMutation();
    // A null listener clears the click action, so bind leaves the row unclickable; otherwise the
    // listener is wrapped so Epoxy can hand it this model, its holder and the clicked view.
    if (listener == null) {
      super.setItemClickAction(null);
    } else {
      super.setItemClickAction(new WrappedEpoxyModelClickListener<GenericItemWithValue_, GenericItemWithValue.Holder>(listener));
    }
    return this;
  }

  /**
   * Plain listener form; it replaces any wrapped listener set through the other overload.
   */
  @Override
  public GenericItemWithValue_ itemClickAction(View.OnClickListener itemClickAction) {
    onMutation();
    super.setItemClickAction(itemClickAction);
    return this;
  }

  public View.OnClickListener itemClickAction() {
    return super.getItemClickAction();
  }

  /**
   * The id, layout, span and visibility overloads only forward to Epoxy and return this typed as
   * this class, so a chain can go on to the attribute setters.
   */
  @Override
  public GenericItemWithValue_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericItemWithValue_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericItemWithValue_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericItemWithValue_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericItemWithValue_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GenericItemWithValue_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericItemWithValue_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GenericItemWithValue_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericItemWithValue_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericItemWithValue_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericItemWithValue_ hide() {
    super.hide();
    return this;
  }

  /**
   * A new, empty holder each time Epoxy needs one for this layout.
   */
  @Override
  protected GenericItemWithValue.Holder createNewHolder() {
    return new GenericItemWithValue.Holder();
  }

  /**
   * Matches the layout named on GenericItemWithValue's EpoxyModelClass annotation.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_generic_with_value;
  }

  @Override
  public GenericItemWithValue_ reset() {
    // Clears every listener and puts each attribute back to its declared default, so a reused
    // model starts with no icon, no text, the default value colour and no click action.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitleIconResourceId(0);
    super.setTitle(null);
    super.setValue(null);
    super.setValueColorInt(null);
    super.setItemClickAction(null);
    // The parent's reset runs last, after this class's own state is cleared.
    super.reset();
    return this;
  }

  /**
   * Nothing needs doing before bind for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GenericItemWithValue.Holder object, final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only instances of this class compare equal, and the parent's equals must hold too.
    if(!(o instanceof GenericItemWithValue_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    GenericItemWithValue_ that = (GenericItemWithValue_) o;

    // Listeners count only by presence: two models whose bound listeners differ but are both set
    // compare equal, so swapping one listener alone does not make Epoxy rebind the row.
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
    if (getTitleIconResourceId() != that.getTitleIconResourceId()) {
      return false;
    }
    // Null-safe comparisons: two nulls match, a null and a non-null never do.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    if (getValueColorInt() != null ? !getValueColorInt().equals(that.getValueColorInt()) : that.getValueColorInt() != null) {
      return false;
    }
    // Click actions are compared with the listener's own equals.
    if (getItemClickAction() != null ? !getItemClickAction().equals(that.getItemClickAction()) : that.getItemClickAction() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the parent's hash and folds in each field with the multiply-by-31 step, in the
    // same order and with the same null and presence rules as equals.
    int result = super.hashCode();
    // A set listener adds 1 at its step: a model with only a bound listener set differs from one
    // with none by 31 to the power of 8, for the eight steps that follow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getTitleIconResourceId();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    result = 31 * result + (getValueColorInt() != null ? getValueColorInt().hashCode() : 0);
    result = 31 * result + (getItemClickAction() != null ? getItemClickAction().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes but no listeners, then appends the parent's string.
    return "GenericItemWithValue_{" +
        "titleIconResourceId=" + getTitleIconResourceId() +
        ", title=" + getTitle() +
        ", value=" + getValue() +
        ", valueColorInt=" + getValueColorInt() +
        ", itemClickAction=" + getItemClickAction() +
        "}" + super.toString();
  }
}
