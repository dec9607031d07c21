/*
 * Declares the chained setters for building SettingsButtonItem models; each returns the builder,
 * so attributes, id and hooks can be set in one expression, and the attribute setters match the
 * item's fields in their Java types.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.epoxy.attributes.ButtonStyle;
import im.vector.riotx.core.resources.ColorProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * EpoxyModelBuilder for building SettingsButtonItem models
 */
public interface SettingsButtonItemBuilder {
  /**
   * The bind, unbind and visibility hooks receive the model as SettingsButtonItem_ along with its
   * Holder.
   */
  SettingsButtonItemBuilder onBind(OnModelBoundListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener);

  SettingsButtonItemBuilder onUnbind(OnModelUnboundListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener);

  SettingsButtonItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener);

  SettingsButtonItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsButtonItem_, SettingsButtonItem.Holder> listener);

  SettingsButtonItemBuilder colorProvider(ColorProvider colorProvider);

  SettingsButtonItemBuilder buttonTitle(String buttonTitle);

  /**
   * A boxed Integer because the attribute is nullable; null leaves the label to buttonTitle.
   */
  SettingsButtonItemBuilder buttonTitleId(Integer buttonTitleId);

  SettingsButtonItemBuilder buttonStyle(ButtonStyle buttonStyle);

  /**
   * The Java form of the item's Kotlin () -> Unit click listener.
   */
  SettingsButtonItemBuilder buttonClickListener(Function0<Unit> buttonClickListener);

  /**
   * The id overloads give the model its Epoxy identity from a number, several numbers or keys,
   * which Epoxy uses to match models between builds.
   */
  SettingsButtonItemBuilder id(long id);

  SettingsButtonItemBuilder id(Number... ids);

  SettingsButtonItemBuilder id(long id1, long id2);

  SettingsButtonItemBuilder id(CharSequence key);

  SettingsButtonItemBuilder id(CharSequence key1, CharSequence... keys);

  SettingsButtonItemBuilder id(CharSequence key, long id);

  SettingsButtonItemBuilder layout(int layoutRes);

  SettingsButtonItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
