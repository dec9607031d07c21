/*
 * Declares the chained setters of a device row model as Java sees them; each returns the builder
 * so calls can chain. Besides one setter per DeviceItem attribute, it offers hooks for bind,
 * unbind and visibility changes, the Epoxy id overloads, the layout, and the span size in a grid.
 */
package im.vector.riotx.features.settings.devices;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel;
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.utils.DimensionConverter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DeviceItemBuilder {
  DeviceItemBuilder onBind(OnModelBoundListener<DeviceItem_, DeviceItem.Holder> listener);

  DeviceItemBuilder onUnbind(OnModelUnboundListener<DeviceItem_, DeviceItem.Holder> listener);

  DeviceItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DeviceItem_, DeviceItem.Holder> listener);

  DeviceItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DeviceItem_, DeviceItem.Holder> listener);

  DeviceItemBuilder deviceInfo(DeviceInfo deviceInfo);

  DeviceItemBuilder currentDevice(boolean currentDevice);

  /**
   * Function0<Unit> is the Kotlin type of a no-argument lambda as seen from Java.
   */
  DeviceItemBuilder itemClickAction(Function0<Unit> itemClickAction);

  DeviceItemBuilder detailedMode(boolean detailedMode);

  /**
   * May be null; DeviceItem then treats the device as not verified.
   */
  DeviceItemBuilder trusted(DeviceTrustLevel trusted);

  DeviceItemBuilder e2eCapable(boolean e2eCapable);

  DeviceItemBuilder legacyMode(boolean legacyMode);

  DeviceItemBuilder trustedSession(boolean trustedSession);

  DeviceItemBuilder colorProvider(ColorProvider colorProvider);

  DeviceItemBuilder dimensionConverter(DimensionConverter dimensionConverter);

  DeviceItemBuilder id(long id);

  /**
   * The id overloads turn numbers, keys or a mix of them into one model id; rows in one list need
   * different ids.
   */
  DeviceItemBuilder id(Number... ids);

  DeviceItemBuilder id(long id1, long id2);

  DeviceItemBuilder id(CharSequence key);

  DeviceItemBuilder id(CharSequence key, CharSequence... otherKeys);

  DeviceItemBuilder id(CharSequence key, long id);

  DeviceItemBuilder layout(int layoutRes);

  DeviceItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
