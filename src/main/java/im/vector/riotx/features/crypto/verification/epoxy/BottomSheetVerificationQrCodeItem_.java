/*
 * Provides a list-row model that shows a QR code built from a data string, with an animate flag,
 * using item_verification_qr_code and a new BottomSheetVerificationQrCodeItem.Holder for each
 * view. Chained setters call onMutation before changing data or animate, and each returns this.
 * Optional bound, unbound and visibility listeners are held in fields and called from the matching
 * adapter hooks. equals and hashCode combine data, animate and whether each listener is set, so
 * Epoxy's diffing rebinds a row only when one of these changes.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class BottomSheetVerificationQrCodeItem_ extends BottomSheetVerificationQrCodeItem
    implements GeneratedModel<BottomSheetVerificationQrCodeItem.Holder>,
    BottomSheetVerificationQrCodeItemBuilder {
  /**
   * Receives this model, its holder and the adapter position after each bind. It is null until
   * onBind sets it and is cleared by reset.
   */
  private OnModelBoundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> boundListener;

  private OnModelUnboundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> visibilityChangedListener;

  /**
   * There is nothing to prepare before binding, so the pre-bind hook is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BottomSheetVerificationQrCodeItem.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final BottomSheetVerificationQrCodeItem.Holder object,
      final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ onBind(
      OnModelBoundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener) {
    // Calling onMutation before the assignment lets the Epoxy base model check whether the model
    // may still be changed before the field is touched.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(BottomSheetVerificationQrCodeItem.Holder object) {
    // The listener runs after the base unbind, never before it.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ onUnbind(
      OnModelUnboundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BottomSheetVerificationQrCodeItem.Holder object) {
    // The listener is notified ahead of the base class; onVisibilityChanged below keeps the same
    // order.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BottomSheetVerificationQrCodeItem.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ data(String data) {
    // data is an inherited field that is written directly, whereas animate goes through the base
    // setter.
    onMutation();
    this.data = data;
    return this;
  }

  public String data() {
    return data;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ animate(boolean animate) {
    // The flag goes through setAnimate and is read back by getAnimate, the value that equals,
    // hashCode and toString use.
    onMutation();
    super.setAnimate(animate);
    return this;
  }

  public boolean animate() {
    return super.getAnimate();
  }

  /**
   * The id, layout, show, hide and span overrides only forward to the base model and narrow the
   * return type so chaining keeps this class.
   */
  @Override
  public BottomSheetVerificationQrCodeItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetVerificationQrCodeItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BottomSheetVerificationQrCodeItem.Holder createNewHolder() {
    return new BottomSheetVerificationQrCodeItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used whenever layout() has not been given another resource.
    return im.vector.riotx.R.layout.item_verification_qr_code;
  }

  @SuppressWarnings("unchecked")
  @Override
  public BottomSheetVerificationQrCodeItem_ reset() {
    // Listeners, data and animate return to null or false before super.reset(), so a reused model
    // starts with no state from earlier binds.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    data = null;
    super.setAnimate(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BottomSheetVerificationQrCodeItem_)) return false;
    if (!super.equals(o)) return false;
    BottomSheetVerificationQrCodeItem_ that = (BottomSheetVerificationQrCodeItem_) o;
    // Listeners count only as present or absent. Passing a fresh listener instance on each rebuild
    // does not on its own make the models unequal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Both data values null counts as equal; otherwise String.equals decides.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    // A change to the animate flag alone is enough to make the models differ and cause a rebind.
    if (getAnimate() != that.getAnimate()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With base hash h, no listeners, null data and animate true, the result is
    // (((((h*31)*31)*31)*31)*31)*31+1. A true flag adds 1 at the last step.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (getAnimate() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only data and animate are printed; the base model's description follows the closing brace.
    return "BottomSheetVerificationQrCodeItem_{"
        + "data=" + data
        + ", animate=" + getAnimate()
        + "}"
        + super.toString();
  }
}
