/*
 * Declares the chainable setters for a SettingsProgressItem model, which has no attributes of its
 * own. Only listeners, the id, the layout and the span size can be set, each call returning the
 * builder.
 */
package im.vector.riotx.features.discovery;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyModelBuilder for building SettingsProgressItem models
 */
public interface SettingsProgressItemBuilder {
  SettingsProgressItemBuilder onBind(OnModelBoundListener<SettingsProgressItem_, SettingsProgressItem.Holder> listener);

  SettingsProgressItemBuilder onUnbind(OnModelUnboundListener<SettingsProgressItem_, SettingsProgressItem.Holder> listener);

  SettingsProgressItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsProgressItem_, SettingsProgressItem.Holder> listener);

  SettingsProgressItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsProgressItem_, SettingsProgressItem.Holder> listener);

  /**
   * The id overloads give the spinner row the stable id by which Epoxy matches it across rebuilds
   * of the list.
   */
  SettingsProgressItemBuilder id(long id);

  SettingsProgressItemBuilder id(@Nullable Number... ids);

  SettingsProgressItemBuilder id(long id1, long id2);

  SettingsProgressItemBuilder id(@Nullable CharSequence key);

  SettingsProgressItemBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  SettingsProgressItemBuilder id(@Nullable CharSequence key, long id);

  SettingsProgressItemBuilder layout(@LayoutRes int layoutRes);

  /**
   * Lets the spinner span a different number of grid columns than the layout manager would give
   * it.
   */
  SettingsProgressItemBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
