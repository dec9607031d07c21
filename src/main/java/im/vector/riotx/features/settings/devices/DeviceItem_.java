/*
 * Epoxy model for one device row, inflated from R.layout.item_device and built on DeviceItem.
 * Fluent setters record the device info, display flags, trust level, click action, color provider
 * and dimension converter. Each setter calls onMutation first, and getters read the same values
 * back. During binding, Epoxy calls handlePreBind, handlePostBind, unbind and the visibility
 * callbacks, and these forward to optional listeners. equals and hashCode cover every attribute
 * plus whether each listener is set, so Epoxy's diffing rebinds a row when any of them changes.
 */
package im.vector.riotx.features.settings.devices;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel;
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo;
import im.vector.riotx.R;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.utils.DimensionConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DeviceItem_ extends DeviceItem
    implements GeneratedModel<DeviceItem.Holder>, DeviceItemBuilder {
  /**
   * Optional callback run after each bind; set through onBind and cleared to null by reset.
   */
  private OnModelBoundListener<DeviceItem_, Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DeviceItem_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DeviceItem_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DeviceItem_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty: this model has no step to run before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object,
      final int position) {
  }

  /**
   * Epoxy calls this after the holder has been bound, so the listener sees the views already
   * filled in for this position.
   */
  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Setting a listener counts as a mutation. equals only checks whether a listener is present, so
   * swapping one non-null listener for another does not make two models differ.
   */
  public DeviceItem_ onBind(
      OnModelBoundListener<DeviceItem_, Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent unbind runs first and the listener second, so the listener receives the holder
   * after DeviceItem's own unbind work.
   */
  @Override
  public void unbind(Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public DeviceItem_ onUnbind(
      OnModelUnboundListener<DeviceItem_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Here the listener is notified before the parent handler, the reverse of the order used in
   * unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public DeviceItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeviceItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same order as the state callback: the listener gets the visible percentages and pixel sizes
   * first, then the parent handler runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public DeviceItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeviceItem_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Writes the field directly, while the other attributes go through DeviceItem's setters. Null is
   * allowed, and reset uses null as the default.
   */
  public DeviceItem_ deviceInfo(DeviceInfo deviceInfo) {
    onMutation();
    this.deviceInfo = deviceInfo;
    return this;
  }

  @Nullable
  public DeviceInfo deviceInfo() {
    return deviceInfo;
  }

  /**
   * Like every attribute setter, this calls onMutation before writing, so Epoxy can reject changes
   * to a model already in use, and returns this for chaining.
   */
  public DeviceItem_ currentDevice(boolean currentDevice) {
    onMutation();
    super.setCurrentDevice(currentDevice);
    return this;
  }

  public boolean currentDevice() {
    return super.getCurrentDevice();
  }

  /**
   * May be null, which is the value reset restores.
   */
  public DeviceItem_ itemClickAction(
      @Nullable Function0<Unit> itemClickAction) {
    onMutation();
    super.setItemClickAction(itemClickAction);
    return this;
  }

  @Nullable
  public Function0<Unit> itemClickAction() {
    return super.getItemClickAction();
  }

  public DeviceItem_ detailedMode(boolean detailedMode) {
    onMutation();
    super.setDetailedMode(detailedMode);
    return this;
  }

  public boolean detailedMode() {
    return super.getDetailedMode();
  }

  /**
   * The trust level may be null. equals and hashCode treat null as its own distinct value.
   */
  public DeviceItem_ trusted(DeviceTrustLevel trusted) {
    onMutation();
    super.setTrusted(trusted);
    return this;
  }

  @Nullable
  public DeviceTrustLevel trusted() {
    return super.getTrusted();
  }

  public DeviceItem_ e2eCapable(boolean e2eCapable) {
    onMutation();
    super.setE2eCapable(e2eCapable);
    return this;
  }

  public boolean e2eCapable() {
    return super.getE2eCapable();
  }

  public DeviceItem_ legacyMode(boolean legacyMode) {
    onMutation();
    super.setLegacyMode(legacyMode);
    return this;
  }

  public boolean legacyMode() {
    return super.getLegacyMode();
  }

  public DeviceItem_ trustedSession(boolean trustedSession) {
    onMutation();
    super.setTrustedSession(trustedSession);
    return this;
  }

  public boolean trustedSession() {
    return super.getTrustedSession();
  }

  /**
   * equals compares this provider and the dimension converter through their own equals, so passing
   * a different instance can make the model differ and force a rebind.
   */
  public DeviceItem_ colorProvider(ColorProvider colorProvider) {
    onMutation();
    super.setColorProvider(colorProvider);
    return this;
  }

  public ColorProvider colorProvider() {
    return super.getColorProvider();
  }

  public DeviceItem_ dimensionConverter(DimensionConverter dimensionConverter) {
    onMutation();
    super.setDimensionConverter(dimensionConverter);
    return this;
  }

  public DimensionConverter dimensionConverter() {
    return super.getDimensionConverter();
  }

  /**
   * These id overloads, like layout, show and hide below, only forward to the base model and
   * narrow the return type to DeviceItem_ so chained calls keep access to this class's setters.
   */
  @Override
  public DeviceItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeviceItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeviceItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeviceItem_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeviceItem_ id(@Nullable CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DeviceItem_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A layout set here replaces the R.layout.item_device default that getDefaultLayout supplies.
   */
  @Override
  public DeviceItem_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeviceItem_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DeviceItem_ show() {
    super.show();
    return this;
  }

  @Override
  public DeviceItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeviceItem_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy asks for a fresh Holder each time it needs a new view holder for this model.
   */
  @Override
  protected Holder createNewHolder() {
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_device;
  }

  /**
   * Restores every attribute to its default: the four listeners, deviceInfo, the click action, the
   * trust level and both providers become null, and every flag becomes false. super.reset then
   * clears the base model's state.
   */
  @Override
  public DeviceItem_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.deviceInfo = null;
    super.setCurrentDevice(false);
    super.setItemClickAction(null);
    super.setDetailedMode(false);
    super.setTrusted(null);
    super.setE2eCapable(false);
    super.setLegacyMode(false);
    super.setTrustedSession(false);
    super.setColorProvider(null);
    super.setDimensionConverter(null);
    super.reset();
    return this;
  }

  /**
   * Epoxy compares models with equals to decide whether a row must be rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeviceItem_)) {
      return false;
    }
    // Checks the base model's own fields before any DeviceItem attribute.
    if (!super.equals(o)) {
      return false;
    }
    DeviceItem_ that = (DeviceItem_) o;
    // Listeners are compared only by whether they are present, never by identity.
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
    if (deviceInfo != null ? !deviceInfo.equals(that.deviceInfo) : that.deviceInfo != null) {
      return false;
    }
    if (getCurrentDevice() != that.getCurrentDevice()) {
      return false;
    }
    // Null on both sides counts as equal; null on only one side does not.
    if (getItemClickAction() != null ? !getItemClickAction().equals(that.getItemClickAction()) : that.getItemClickAction() != null) {
      return false;
    }
    if (getDetailedMode() != that.getDetailedMode()) {
      return false;
    }
    if (getTrusted() != null ? !getTrusted().equals(that.getTrusted()) : that.getTrusted() != null) {
      return false;
    }
    if (getE2eCapable() != that.getE2eCapable()) {
      return false;
    }
    if (getLegacyMode() != that.getLegacyMode()) {
      return false;
    }
    if (getTrustedSession() != that.getTrustedSession()) {
      return false;
    }
    if (getColorProvider() != null ? !getColorProvider().equals(that.getColorProvider()) : that.getColorProvider() != null) {
      return false;
    }
    if (getDimensionConverter() != null ? !getDimensionConverter().equals(that.getDimensionConverter()) : that.getDimensionConverter() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the same attributes as equals, in the same order. Each flag and each listener's
   * presence adds 1 or 0, so equal models hash alike. For example, with a base hash of 1 and only
   * the bound listener set, the four listener steps give 32, 992, 30752 and 953312. Larger
   * products wrap around silently in int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (deviceInfo != null ? deviceInfo.hashCode() : 0);
    result = 31 * result + (getCurrentDevice() ? 1 : 0);
    result = 31 * result + (getItemClickAction() != null ? getItemClickAction().hashCode() : 0);
    result = 31 * result + (getDetailedMode() ? 1 : 0);
    result = 31 * result + (getTrusted() != null ? getTrusted().hashCode() : 0);
    result = 31 * result + (getE2eCapable() ? 1 : 0);
    result = 31 * result + (getLegacyMode() ? 1 : 0);
    result = 31 * result + (getTrustedSession() ? 1 : 0);
    result = 31 * result + (getColorProvider() != null ? getColorProvider().hashCode() : 0);
    result = 31 * result + (getDimensionConverter() != null ? getDimensionConverter().hashCode() : 0);
    return result;
  }

  /**
   * Lists deviceInfo, the flags, the trust level and both providers, then appends the base model's
   * string. It leaves out the four listeners and itemClickAction.
   */
  @Override
  public String toString() {
    return "DeviceItem_{" +
        "deviceInfo=" + deviceInfo +
        ", currentDevice=" + getCurrentDevice() +
        ", detailedMode=" + getDetailedMode() +
        ", trusted=" + getTrusted() +
        ", e2eCapable=" + getE2eCapable() +
        ", legacyMode=" + getLegacyMode() +
        ", trustedSession=" + getTrustedSession() +
        ", colorProvider=" + getColorProvider() +
        ", dimensionConverter=" + getDimensionConverter() +
        "}" + super.toString();
  }
}
