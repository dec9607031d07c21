/*
 * Declares the chainable setters for a SettingsItem model. Each call sets one attribute, listener,
 * the layout or the id and returns the builder, so a row is described in one chain.
 */
package im.vector.riotx.features.discovery;

import android.view.View;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyModelBuilder for building SettingsItem models
 */
public interface SettingsItemBuilder {
  SettingsItemBuilder onBind(OnModelBoundListener<SettingsItem_, SettingsItem.Holder> listener);

  SettingsItemBuilder onUnbind(OnModelUnboundListener<SettingsItem_, SettingsItem.Holder> listener);

  SettingsItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsItem_, SettingsItem.Holder> listener);

  SettingsItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsItem_, SettingsItem.Holder> listener);

  SettingsItemBuilder title(String title);

  /**
   * titleResId and descriptionResId take nullable Integer ids; a non-null id wins over the plain
   * title or description when SettingsItem binds.
   */
  SettingsItemBuilder titleResId(@Nullable Integer titleResId);

  SettingsItemBuilder descriptionResId(@Nullable Integer descriptionResId);

  SettingsItemBuilder description(@Nullable CharSequence description);

  /**
   * Epoxy wraps this listener into the model's View.OnClickListener, passing the clicked model,
   * holder, view and position. With the plain overload below, null makes the row non-clickable.
   */
  SettingsItemBuilder itemClickListener(OnModelClickListener<SettingsItem_, SettingsItem.Holder> clickListener);

  SettingsItemBuilder itemClickListener(@Nullable View.OnClickListener clickListener);

  SettingsItemBuilder id(long id);

  SettingsItemBuilder id(@Nullable Number... ids);

  SettingsItemBuilder id(long id1, long id2);

  SettingsItemBuilder id(@Nullable CharSequence key);

  SettingsItemBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  SettingsItemBuilder id(@Nullable CharSequence key, long id);

  /**
   * Replaces the layout given in the model's annotation; the new layout still needs the view ids
   * that the Holder binds.
   */
  SettingsItemBuilder layout(@LayoutRes int layoutRes);

  SettingsItemBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
