/*
 * Declares the chained setters for building SettingsContinueCancelItem models; each returns the
 * builder, so the calls can be strung together.
 */
package im.vector.riotx.features.discovery;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyModelBuilder for building SettingsContinueCancelItem models
 */
public interface SettingsContinueCancelItemBuilder {
  /**
   * Hooks on binding, unbinding and visibility changes, each handed the model and its Holder.
   */
  SettingsContinueCancelItemBuilder onBind(OnModelBoundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener);

  SettingsContinueCancelItemBuilder onUnbind(OnModelUnboundListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener);

  SettingsContinueCancelItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener);

  SettingsContinueCancelItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsContinueCancelItem_, SettingsContinueCancelItem.Holder> listener);

  /**
   * The only attribute: the listener that both buttons report to.
   */
  SettingsContinueCancelItemBuilder interactionListener(SettingsContinueCancelItem.Listener interactionListener);

  /**
   * Epoxy identity for the model, from a number, numbers or keys; it matches models across
   * rebuilds of the list.
   */
  SettingsContinueCancelItemBuilder id(long id);

  SettingsContinueCancelItemBuilder id(Number... ids);

  SettingsContinueCancelItemBuilder id(long id1, long id2);

  SettingsContinueCancelItemBuilder id(CharSequence key);

  SettingsContinueCancelItemBuilder id(CharSequence key1, CharSequence... key2s);

  SettingsContinueCancelItemBuilder id(CharSequence key, long id);

  /**
   * Overrides the layout named in the model class annotation.
   */
  SettingsContinueCancelItemBuilder layout(int layoutRes);

  SettingsContinueCancelItemBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
