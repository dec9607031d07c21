/*
 * Defines an Epoxy list model for a large image in the verification bottom sheet, with chainable
 * setters for the image resource and content description. Optional bound, unbound and visibility
 * listeners are kept in four fields and fired from the matching lifecycle callbacks Epoxy makes on
 * the model. Property and listener setters call onMutation before writing so the Epoxy base can
 * react to changes. equals and hashCode cover both properties plus whether each listener is set,
 * so Epoxy can tell when a rebuilt model differs from the one shown.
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
public class BottomSheetVerificationBigImageItem_ extends BottomSheetVerificationBigImageItem
		implements GeneratedModel<BottomSheetVerificationBigImageItem.Holder>,
		BottomSheetVerificationBigImageItemBuilder {
  /**
   * Each listener field stays null until set through its builder method; reset clears all four,
   * and equals and hashCode look only at whether each one is null.
   */
  private OnModelBoundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public BottomSheetVerificationBigImageItem_() {
    super();
  }

  /**
   * Nothing has to happen before the bind, so this pre-bind hook does nothing.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
                            final BottomSheetVerificationBigImageItem.Holder viewHolder, final int position) {
  }

  /**
   * Runs after the holder has been bound; the bound listener, if set, receives this model, the
   * holder and the adapter position.
   */
  @Override
  public void handlePostBind(final BottomSheetVerificationBigImageItem.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null)
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
  }

  /**
   * Stores the listener and returns this model for chaining; passing null removes any listener set
   * before.
   */
  @Override
  public BottomSheetVerificationBigImageItem_ onBind(
      OnModelBoundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BottomSheetVerificationBigImageItem.Holder holder) {
    // The superclass unbind runs first, so the listener is called only after it has finished with
    // the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public BottomSheetVerificationBigImageItem_ onUnbind(
      OnModelUnboundListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BottomSheetVerificationBigImageItem.Holder holder) {
    // The listener hears of the new visibility state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public BottomSheetVerificationBigImageItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      BottomSheetVerificationBigImageItem.Holder holder) {
    // Passes the visible percentages and pixel sizes to the listener first, then to the
    // superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public BottomSheetVerificationBigImageItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetVerificationBigImageItem_, BottomSheetVerificationBigImageItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ imageRes(int imageRes) {
    // onMutation runs before the write so the Epoxy base can notice a change to a model it may
    // already hold; the setter returns this for chaining.
    onMutation();
    super.setImageRes(imageRes);
    return this;
  }

  /**
   * Reads back the value stored through imageRes(int) or reset.
   */
  public int imageRes() {
    return super.getImageRes();
  }

  @Override
  public BottomSheetVerificationBigImageItem_ contentDescription(
      String contentDescription) {
    onMutation();
    super.setContentDescription(contentDescription);
    return this;
  }

  public String contentDescription() {
    return super.getContentDescription();
  }

  /**
   * This and the following base overrides only narrow the return type to this class, so chained
   * calls keep access to imageRes, contentDescription and the listener setters.
   */
  @Override
  public BottomSheetVerificationBigImageItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy asks for a fresh holder here when it creates a view for this model.
   */
  @Override
  protected BottomSheetVerificationBigImageItem.Holder createNewHolder() {
    return new BottomSheetVerificationBigImageItem.Holder();
  }

  /**
   * Layout used when none has been set through layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    return im.vector.riotx.R.layout.item_verification_big_image;
  }

  @Override
  public BottomSheetVerificationBigImageItem_ reset() {
    // Restores defaults in order: no listeners, image resource 0 and no content description, then
    // the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setImageRes(0);
    super.setContentDescription(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomSheetVerificationBigImageItem_)) {
      return false;
    }
    // The superclass comparison must match as well, so a difference in base state makes the models
    // unequal even when the fields below agree.
    if (!super.equals(o)) {
      return false;
    }
    BottomSheetVerificationBigImageItem_ that = (BottomSheetVerificationBigImageItem_) o;
    // Listeners are compared by presence only: two models holding different non-null bound
    // listeners still match here.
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
    if (getImageRes() != that.getImageRes()) {
      return false;
    }
    // Null-safe check: two null descriptions are equal, while a null and a non-null one are not.
    if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. With a super.hashCode() of 7 and
    // only the bound listener set, this step gives 31*7+1 = 218 and the next gives 31*218+0 =
    // 6758.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The image resource value is folded in as is, so reset's 0 adds nothing beyond the multiply.
    result = 31 * result + getImageRes();
    result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists both properties, then appends the superclass string.
    return "BottomSheetVerificationBigImageItem_{"
        + "imageRes=" + getImageRes()
        + ", contentDescription=" + getContentDescription()
        + "}"
        + super.toString();
  }
}
