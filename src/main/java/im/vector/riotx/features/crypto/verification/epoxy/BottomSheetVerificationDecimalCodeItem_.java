/*
 * Defines an Epoxy list model that shows a decimal code in the verification bottom sheet, adding a
 * chainable code setter on top of the base item. Optional bound, unbound and visibility listeners
 * are held in four fields and fired from the lifecycle callbacks Epoxy makes on the model. Setters
 * for the code and listeners call onMutation before writing. equals and hashCode cover the code
 * plus whether each listener is set, giving Epoxy what it needs to spot a changed model.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file, do not modify
 */
public class BottomSheetVerificationDecimalCodeItem_ extends BottomSheetVerificationDecimalCodeItem
		implements GeneratedModel<BottomSheetVerificationDecimalCodeItem.Holder>,
		BottomSheetVerificationDecimalCodeItemBuilder {
  /**
   * Each listener field is null until set through its builder method; reset clears all four, and
   * equality checks only whether each is null.
   */
  private OnModelBoundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public BottomSheetVerificationDecimalCodeItem_() {
    super();
  }

  /**
   * No work is needed before the bind, so this pre-bind hook is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
                            final BottomSheetVerificationDecimalCodeItem.Holder viewHolder, final int position) {
  }

  /**
   * Runs after the holder is bound; the bound listener, if set, gets this model, the holder and
   * the adapter position.
   */
  @Override
  public void handlePostBind(final BottomSheetVerificationDecimalCodeItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null)
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
  }

  /**
   * Stores the listener and returns this model for chaining; null removes a listener set earlier.
   */
  @Override
  public BottomSheetVerificationDecimalCodeItem_ onBind(
      OnModelBoundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BottomSheetVerificationDecimalCodeItem.Holder holder) {
    // The superclass unbind completes before the listener is called with the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ onUnbind(
      OnModelUnboundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BottomSheetVerificationDecimalCodeItem.Holder holder) {
    // The listener is told of the new visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      BottomSheetVerificationDecimalCodeItem.Holder holder) {
    // Hands the visible percentages and pixel sizes to the listener, then to the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ code(CharSequence code) {
    // onMutation is called before storing the code so the Epoxy base can detect a change to a
    // model it may already hold; returns this for chaining.
    onMutation();
    super.setCode(code);
    return this;
  }

  /**
   * Reads back the code stored through code(CharSequence), or null after reset.
   */
  public CharSequence code() {
    return super.getCode();
  }

  /**
   * This and the following base overrides only narrow the return type to this class, so a chain
   * can continue with code or the listener setters.
   */
  @Override
  public BottomSheetVerificationDecimalCodeItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy asks for a fresh holder here when it creates a view for this model.
   */
  @Override
  protected BottomSheetVerificationDecimalCodeItem.Holder createNewHolder() {
    return new BottomSheetVerificationDecimalCodeItem.Holder();
  }

  /**
   * Layout used when none is set through layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_verification_decimal_code;
  }

  @Override
  public BottomSheetVerificationDecimalCodeItem_ reset() {
    // Clears every listener and the code before the superclass resets its own state, leaving the
    // model as a fresh one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setCode(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomSheetVerificationDecimalCodeItem_)) {
      return false;
    }
    // The superclass comparison must also match, so differing base state makes the models unequal
    // regardless of the fields below.
    if (!super.equals(o)) {
      return false;
    }
    BottomSheetVerificationDecimalCodeItem_ that = (BottomSheetVerificationDecimalCodeItem_) o;
    // Listeners are compared by presence only: two models with different non-null listeners still
    // match here.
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
    // Null-safe check using the code's own equals: two null codes are equal, while a null and a
    // non-null code are not.
    if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. With a super.hashCode() of 5 and
    // only the unbound listener set, the first step gives 31*5+0 = 155 and the second 31*155+1 =
    // 4806.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null code contributes 0, so a reset model hashes the same as one whose code was never set.
    result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the code, then appends the superclass string.
    return "BottomSheetVerificationDecimalCodeItem_{"
        + "code=" + getCode()
        + "}"
        + super.toString();
  }
}
