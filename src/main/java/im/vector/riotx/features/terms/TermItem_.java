/*
 * Epoxy list model for one terms entry, adding chainable setters, optional lifecycle listeners,
 * and value-based equality on top of TermItem. Setters store values through the TermItem
 * accessors, and the bind, unbind, and visibility callbacks forward to whichever listener has been
 * set. equals and hashCode decide whether two models for the same id differ. They compare checked,
 * name, and description by value but compare listeners only by whether they are set, so swapping
 * one click handler for another does not count as a change. reset returns every property here to
 * false or null before delegating to the base reset.
 */
package im.vector.riotx.features.terms;

import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelCheckedChangeListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelCheckedChangeListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class TermItem_ extends TermItem implements GeneratedModel<TermItem.Holder>, TermItemBuilder {
  /**
   * These four listeners are optional; each callback checks for null and does nothing when no
   * listener has been set.
   */
  private OnModelBoundListener<TermItem_, TermItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TermItem_, TermItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TermItem_, TermItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TermItem_, TermItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Supplies the TermItem.Holder that the base model binds views into for the item_tos layout.
   */
  @Override
  protected im.vector.riotx.features.terms.TermItem.Holder createNewHolder() {
    return new Holder();
  }

  /**
   * Used unless layout(int) sets a different resource on the base model.
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_tos;
  }

  /**
   * Fires the bound listener with this model, the holder, and its adapter position, or does
   * nothing when none is set.
   */
  @Override
  public void handlePostBind(final TermItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * Left empty: this model has no work to do before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TermItem.Holder object, int position) {
  }

  /**
   * Calls onMutation before storing, as every property and listener setter in this class does. The
   * id, layout, show, and hide overrides below do not call it here.
   */
  @Override
  public TermItem_ onBind(
      OnModelBoundListener<TermItem_, TermItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs before the listener, which is the reverse of the visibility callbacks,
   * where the listener runs first.
   */
  @Override
  public void unbind(TermItem.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public TermItem_ onUnbind(
      OnModelUnboundListener<TermItem_, TermItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener sees the new state before TermItem's own onVisibilityStateChanged handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, TermItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }

    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public TermItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TermItem_, TermItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same ordering as the state callback: the listener first, then the base model with the
   * unchanged sizes and percentages.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TermItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public TermItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TermItem_, TermItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Returns this so calls can be chained, for example checked(true).name(n).description(d).
   */
  @Override
  public TermItem_ checked(boolean checked) {
    onMutation();
    super.setChecked(checked);
    return this;
  }

  /**
   * Read-only getter, so it skips onMutation.
   */
  public boolean checked() {
    return super.getChecked();
  }

  @Override
  public TermItem_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public TermItem_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public String description() {
    return super.getDescription();
  }

  /**
   * Wraps the model-aware listener so it can be stored in the same
   * CompoundButton.OnCheckedChangeListener slot as the other overload. A null argument clears the
   * slot instead of wrapping null. The getter then returns the wrapper, not the listener passed
   * in.
   */
  @Override
  public TermItem_ checkChangeListener(
      OnModelCheckedChangeListener<TermItem_, TermItem.Holder> checkChangeListener) {
    onMutation();
    if (checkChangeListener == null) {
      super.setCheckChangeListener(null);
    } else {
      super.setCheckChangeListener(new WrappedEpoxyModelCheckedChangeListener<TermItem_, TermItem.Holder>(checkChangeListener));
    }
    return this;
  }

  /**
   * Stores the plain listener as is, replacing any wrapped one set through the other overload.
   */
  @Override
  public TermItem_ checkChangeListener(
      CompoundButton.OnCheckedChangeListener checkChangeListener) {
    onMutation();
    super.setCheckChangeListener(checkChangeListener);
    return this;
  }

  public CompoundButton.OnCheckedChangeListener checkChangeListener() {
    return super.getCheckChangeListener();
  }

  /**
   * Same wrapping rule as checkChangeListener: a null argument clears the slot, and anything else
   * is stored as a WrappedEpoxyModelClickListener.
   */
  @Override
  public TermItem_ clickListener(
      OnModelClickListener<TermItem_, TermItem.Holder> clickListener) {
    onMutation();
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<TermItem_, TermItem.Holder>(clickListener));
    }
    return this;
  }

  @Override
  public TermItem_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.getClickListener();
  }

  /**
   * Each id, layout, span, and show/hide override only narrows the return type to TermItem_ so
   * chained calls keep this class's setters.
   */
  @Override
  public TermItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TermItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TermItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TermItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TermItem_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public TermItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TermItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TermItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TermItem_ show() {
    super.show();
    return this;
  }

  @Override
  public TermItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TermItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears the four listeners and resets checked to false and name, description, and both UI
   * listeners to null before the base reset, so a reused model keeps nothing from its last use.
   */
  @Override
  public TermItem_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setChecked(false);
    super.setName(null);
    super.setDescription(null);
    super.setCheckChangeListener(null);
    super.setClickListener(null);
    super.reset();
    return this;
  }

  /**
   * A model equals itself, fails for any non-TermItem_ object, and must pass the base equality
   * before any field here is compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TermItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TermItem_ that = (TermItem_) o;
    // Listeners are compared only by whether they are null, so two models with different non-null
    // handlers still compare equal.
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
    if (getChecked() != that.getChecked()) {
      return false;
    }
    // Null-safe comparison: two null names match, and a null name against "a" does not.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if ((getCheckChangeListener() == null) != (that.getCheckChangeListener() == null)) {
      return false;
    }
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals field by field: each step multiplies the running result by 31 and adds the next
   * term. A listener adds 1 if set and 0 if not, checked adds 1 or 0, and a name or description
   * adds its String hashCode or 0 when null.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getChecked() ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getCheckChangeListener() != null ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the properties compared in equals, minus the four model listeners, then appends the base
   * model's own text.
   */
  @Override
  public String toString() {
    return "TermItem_{"
        + "checked=" + getChecked()
        + ", name=" + getName()
        + ", description=" + getDescription()
        + ", checkChangeListener=" + getCheckChangeListener()
        + ", clickListener=" + getClickListener()
        + "}"
        + super.toString();
  }
}
