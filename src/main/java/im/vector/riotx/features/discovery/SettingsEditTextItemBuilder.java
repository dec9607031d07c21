/*
 * Declares the chainable setters through which a settings list describes a SettingsEditTextItem
 * model. Every method returns the builder itself, so attributes, listeners and the id are set in
 * one chain of calls before the model is added.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyModelBuilder for building SettingsEditTextItem models
 */
public interface SettingsEditTextItemBuilder {
  /**
   * The listener gets the model and its Holder whenever Epoxy binds the model to a view; onUnbind
   * below is its counterpart for release.
   */
  SettingsEditTextItemBuilder onBind(OnModelBoundListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> listener);

  SettingsEditTextItemBuilder onUnbind(OnModelUnboundListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> listener);

  SettingsEditTextItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> listener);

  SettingsEditTextItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsEditTextItem_, SettingsEditTextItem.Holder> listener);

  SettingsEditTextItemBuilder descriptionText(String descriptionText);

  SettingsEditTextItemBuilder errorText(String errorText);

  SettingsEditTextItemBuilder inProgress(boolean inProgress);

  SettingsEditTextItemBuilder interactionListener(SettingsEditTextItem.Listener interactionListener);

  /**
   * Every id overload sets the model's stable id, which Epoxy uses to match a rebuilt model to the
   * row it replaces.
   */
  SettingsEditTextItemBuilder id(long id);

  SettingsEditTextItemBuilder id(Number... ids);

  SettingsEditTextItemBuilder id(long id1, long id2);

  SettingsEditTextItemBuilder id(CharSequence key);

  SettingsEditTextItemBuilder id(CharSequence key1, CharSequence... key2s);

  SettingsEditTextItemBuilder id(CharSequence key, long id);

  SettingsEditTextItemBuilder layout(int layoutRes);

  SettingsEditTextItemBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
