/*
 * Provides a list-row model that shows a notice text, inflating item_verification_notice and
 * creating a new BottomSheetVerificationNoticeItem.Holder for each view. Fluent setters return
 * this so calls can be chained, and those that change model state call onMutation first. Up to
 * four optional listeners are stored and called from the bind, unbind and visibility hooks that
 * the Epoxy adapter invokes. equals and hashCode cover the notice and whether each listener is
 * set, which is what Epoxy's diffing compares when deciding whether a row must be rebound.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class BottomSheetVerificationNoticeItem_ extends BottomSheetVerificationNoticeItem
    implements GeneratedModel<BottomSheetVerificationNoticeItem.Holder>,
    BottomSheetVerificationNoticeItemBuilder {
  /**
   * Called after each bind with this model, its holder and the adapter position. It stays null
   * until onBind sets it, and reset clears it again.
   */
  private OnModelBoundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> boundListener;

  private OnModelUnboundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> visibilityChangedListener;

  /**
   * This model does no work before binding, so the pre-bind hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final BottomSheetVerificationNoticeItem.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final BottomSheetVerificationNoticeItem.Holder object,
      final int position) {
    // Epoxy runs this hook after the base model's bind, so the listener sees a holder that is
    // already filled in.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public BottomSheetVerificationNoticeItem_ onBind(
      OnModelBoundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener) {
    // onMutation must run before the field is written, so that the Epoxy base model can check
    // whether this model may still be changed.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(BottomSheetVerificationNoticeItem.Holder object) {
    // The base class unbinds first, so the listener is told only after that work has finished.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public BottomSheetVerificationNoticeItem_ onUnbind(
      OnModelUnboundListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BottomSheetVerificationNoticeItem.Holder object) {
    // The listener hears the new visibility state before the base class handles it; the next
    // visibility hook keeps the same order.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BottomSheetVerificationNoticeItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BottomSheetVerificationNoticeItem.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BottomSheetVerificationNoticeItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetVerificationNoticeItem_, BottomSheetVerificationNoticeItem.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ notice(CharSequence notice) {
    // The notice is stored through the base setter and read back by getNotice, which is the value
    // that equals, hashCode and toString use.
    onMutation();
    super.setNotice(notice);
    return this;
  }

  public CharSequence notice() {
    return super.getNotice();
  }

  /**
   * Each id overload only forwards to the base model and returns this as the concrete type, so a
   * chain can still call notice() afterwards.
   */
  @Override
  public BottomSheetVerificationNoticeItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
    super.spanSizeOverride(override);
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetVerificationNoticeItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BottomSheetVerificationNoticeItem.Holder createNewHolder() {
    return new BottomSheetVerificationNoticeItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout used unless layout() has been given another resource.
    return im.vector.riotx.R.layout.item_verification_notice;
  }

  @SuppressWarnings("unchecked")
  @Override
  public BottomSheetVerificationNoticeItem_ reset() {
    // Listeners and the notice are cleared before super.reset(), so a reused model keeps no
    // callback or text from its last use.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setNotice(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BottomSheetVerificationNoticeItem_)) return false;
    if (!super.equals(o)) return false;
    BottomSheetVerificationNoticeItem_ that = (BottomSheetVerificationNoticeItem_) o;
    // Listeners are compared only by whether they are set, not by identity. A new lambda passed on
    // each rebuild therefore does not make two otherwise equal models differ or force a rebind.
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
    // A null notice equals only another null notice; otherwise CharSequence.equals decides.
    if (getNotice() != null ? !getNotice().equals(that.getNotice()) : that.getNotice() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With base hash h, only boundListener set and a null notice, the result is
    // ((((h*31+1)*31)*31)*31)*31. Each listener adds 1 or 0, which matches the presence-only test
    // in equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getNotice() != null ? getNotice().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The notice is printed first and the base model's own description is appended after the
    // closing brace.
    return "BottomSheetVerificationNoticeItem_{"
        + "notice=" + getNotice()
        + "}"
        + super.toString();
  }
}
