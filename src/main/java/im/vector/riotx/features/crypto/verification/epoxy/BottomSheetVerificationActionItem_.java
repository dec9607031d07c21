/*
 * Wraps BottomSheetVerificationActionItem as an Epoxy model. Its chainable setters fill an icon
 * resource, a title, a subtitle, a title colour, an icon colour and a Function0 listener,
 * alongside the same four bind, unbind and visibility callbacks. Each setter calls onMutation()
 * and then writes through a superclass setter or the listener field. The matching no-argument
 * method reads the value back. equals and hashCode cover every display field and the Function0
 * listener, but they count the four lifecycle listeners only as set or unset. reset returns every
 * field to zero or null before the superclass reset runs.
 */
package im.vector.riotx.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BottomSheetVerificationActionItem_ extends BottomSheetVerificationActionItem
    implements GeneratedModel<BottomSheetVerificationActionItem.Holder>, BottomSheetVerificationActionItemBuilder {
  private OnModelBoundListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing needs preparing before the bind, even though this model carries several attributes.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final BottomSheetVerificationActionItem.Holder object, final int position_epoxyGeneratedModel) {
  }

  @Override
  public void handlePostBind(final BottomSheetVerificationActionItem.Holder object,
      final int position_epoxyGeneratedModel) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Fires only after the base bind, with the adapter position passed through unchanged.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position_epoxyGeneratedModel);
    }
  }

  @Override
  public BottomSheetVerificationActionItem_ onBind(
      OnModelBoundListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> listener) {
    // Runs before the field changes so that Epoxy can detect edits to a model that has already
    // been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BottomSheetVerificationActionItem.Holder object) {
    // The superclass unbind runs first and the listener second, which is the reverse of the
    // visibility order below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BottomSheetVerificationActionItem_ onUnbind(
      OnModelUnboundListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BottomSheetVerificationActionItem.Holder object) {
    // The listener is notified before the superclass sees the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public BottomSheetVerificationActionItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BottomSheetVerificationActionItem.Holder object) {
    // The listener receives the percentages and pixel sizes first, and then the superclass
    // receives them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BottomSheetVerificationActionItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetVerificationActionItem_, BottomSheetVerificationActionItem.Holder> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) supplies a different resource.
    return im.vector.riotx.R.layout.item_verification_action;
  }

  @Override
  public BottomSheetVerificationActionItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ iconRes(int iconRes) {
    onMutation();
    super.setIconRes(iconRes);
    return this;
  }

  /**
   * A plain read of the superclass value; unlike the setter, it does not call onMutation().
   */
  public int iconRes() {
    return super.getIconRes();
  }

  @Override
  public BottomSheetVerificationActionItem_ title(CharSequence title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public CharSequence title() {
    return super.getTitle();
  }

  @Override
  public BottomSheetVerificationActionItem_ subTitle(CharSequence subTitle) {
    onMutation();
    super.setSubTitle(subTitle);
    return this;
  }

  public CharSequence subTitle() {
    return super.getSubTitle();
  }

  @Override
  public BottomSheetVerificationActionItem_ titleColor(int titleColor) {
    onMutation();
    super.setTitleColor(titleColor);
    return this;
  }

  public int titleColor() {
    return super.getTitleColor();
  }

  @Override
  public BottomSheetVerificationActionItem_ iconColor(int iconColor) {
    onMutation();
    super.setIconColor(iconColor);
    return this;
  }

  public int iconColor() {
    return super.getIconColor();
  }

  @Override
  public BottomSheetVerificationActionItem_ listener(Function0<Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public Function0<Unit> listener() {
    return listener;
  }

  @Override
  public BottomSheetVerificationActionItem_ show() {
    super.show();
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BottomSheetVerificationActionItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BottomSheetVerificationActionItem.Holder createNewHolder() {
    return new BottomSheetVerificationActionItem.Holder();
  }

  @Override
  public BottomSheetVerificationActionItem_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setIconRes(0);
    super.setTitle(null);
    super.setSubTitle(null);
    super.setTitleColor(0);
    super.setIconColor(0);
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BottomSheetVerificationActionItem_)) return false;
    // Base state is compared first. The four lifecycle listeners are then compared only by whether
    // they are null, while the display fields below are compared by value.
    if (!super.equals(o)) return false;
    BottomSheetVerificationActionItem_ that = (BottomSheetVerificationActionItem_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // A change in any display field makes the models unequal, so Epoxy's diffing sees a change and
    // the model is bound again.
    if (getIconRes() != that.getIconRes()) return false;
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) return false;
    if (getSubTitle() != null ? !getSubTitle().equals(that.getSubTitle()) : that.getSubTitle() != null) return false;
    if (getTitleColor() != that.getTitleColor()) return false;
    if (getIconColor() != that.getIconColor()) return false;
    // Unlike the four lifecycle listeners, this listener is compared by its own equals, not only
    // by whether it is set.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set lifecycle listener adds 1, which matches their null-only treatment in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Int fields are added as they are. For example, with iconRes, titleColor and iconColor all 0,
    // those three steps only multiply the running result by 31.
    result = 31 * result + getIconRes();
    // Null title, subtitle and listener each add 0, which keeps the hash consistent with the
    // null-safe checks in equals.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubTitle() != null ? getSubTitle().hashCode() : 0);
    result = 31 * result + getTitleColor();
    result = 31 * result + getIconColor();
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners and the Function0 listener are left out of the text; only the
    // five display values are printed.
    return "BottomSheetVerificationActionItem_{"
        + "iconRes=" + getIconRes()
        + ", title=" + getTitle()
        + ", subTitle=" + getSubTitle()
        + ", titleColor=" + getTitleColor()
        + ", iconColor=" + getIconColor()
        + "}"
        + super.toString();
  }
}
