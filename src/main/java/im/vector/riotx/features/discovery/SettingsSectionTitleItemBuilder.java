/*
 * Declares the chainable setters for a SettingsSectionTitleItem model. Each sets one attribute,
 * listener, the id or the layout and returns the builder, so the calls chain.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyModelBuilder for building SettingsSectionTitleItem models
 */
public interface SettingsSectionTitleItemBuilder {
  /**
   * The bound and unbound listeners receive the model and its Holder when Epoxy attaches the model
   * to a view or releases it.
   */
  SettingsSectionTitleItemBuilder onBind(OnModelBoundListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener);

  SettingsSectionTitleItemBuilder onUnbind(OnModelUnboundListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener);

  SettingsSectionTitleItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener);

  SettingsSectionTitleItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsSectionTitleItem_, SettingsSectionTitleItem.Holder> listener);

  SettingsSectionTitleItemBuilder title(String title);

  /**
   * A boxed Integer, so that null leaves title in use; a non-null id wins when the model binds.
   */
  SettingsSectionTitleItemBuilder titleResId(Integer titleResId);

  SettingsSectionTitleItemBuilder id(long id);

  SettingsSectionTitleItemBuilder id(Number... ids);

  SettingsSectionTitleItemBuilder id(long id1, long id2);

  SettingsSectionTitleItemBuilder id(CharSequence key);

  SettingsSectionTitleItemBuilder id(CharSequence key1, CharSequence... keys);

  SettingsSectionTitleItemBuilder id(CharSequence key, long id);

  /**
   * Swaps the annotation's layout; the new one needs the view id the Holder looks up.
   */
  SettingsSectionTitleItemBuilder layout(int layoutRes);

  SettingsSectionTitleItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
