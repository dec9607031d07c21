/*
 * Declares the chainable setters for a SettingsInformationItem model. Every call sets one
 * attribute, listener or the id and returns the builder itself.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import im.vector.riotx.core.resources.ColorProvider;

/**
 * EpoxyModelBuilder for building SettingsInformationItem models
 */
public interface SettingsInformationItemBuilder {
  SettingsInformationItemBuilder onBind(OnModelBoundListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener);

  SettingsInformationItemBuilder onUnbind(OnModelUnboundListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener);

  SettingsInformationItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener);

  SettingsInformationItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsInformationItem_, SettingsInformationItem.Holder> listener);

  /**
   * colorProvider and message fill lateinit attributes, so both need a call before the model is
   * bound; textColorId may be left at its default.
   */
  SettingsInformationItemBuilder colorProvider(ColorProvider colorProvider);

  SettingsInformationItemBuilder message(String message);

  /**
   * Takes a colour resource id, not a colour value; bind resolves it through colorProvider.
   */
  SettingsInformationItemBuilder textColorId(int textColorId);

  /**
   * The id overloads give the model the stable id by which Epoxy matches it to the row it replaces
   * when the list is rebuilt.
   */
  SettingsInformationItemBuilder id(long id);

  SettingsInformationItemBuilder id(Number... ids);

  SettingsInformationItemBuilder id(long id1, long id2);

  SettingsInformationItemBuilder id(CharSequence key);

  SettingsInformationItemBuilder id(CharSequence key1, CharSequence... keys);

  SettingsInformationItemBuilder id(CharSequence key1, long key2);

  SettingsInformationItemBuilder layout(int layoutRes);

  SettingsInformationItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
