/*
 * Declares the chainable setters for a SettingsInfoItem model. Each sets the attribute of the same
 * name that SettingsInfoItem.bind reads and returns the builder, so the calls chain.
 */
package im.vector.riotx.features.discovery;

import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyModelBuilder for building SettingsInfoItem models
 */
public interface SettingsInfoItemBuilder {
  SettingsInfoItemBuilder onBind(OnModelBoundListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener);

  SettingsInfoItemBuilder onUnbind(OnModelUnboundListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener);

  SettingsInfoItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener);

  SettingsInfoItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener);

  SettingsInfoItemBuilder helperText(String helperText);

  /**
   * Takes a boxed Integer so that null leaves the plain helperText in use; a non-null id wins over
   * it in bind.
   */
  SettingsInfoItemBuilder helperTextResId(Integer helperTextResId);

  /**
   * Epoxy wraps this listener into the model's View.OnClickListener and hands it the clicked
   * model, its holder, the view and its position. The overload below sets a plain listener
   * instead.
   */
  SettingsInfoItemBuilder itemClickListener(OnModelClickListener<SettingsInfoItem_, SettingsInfoItem.Holder> listener);

  SettingsInfoItemBuilder itemClickListener(View.OnClickListener listener);

  SettingsInfoItemBuilder compoundDrawable(int drawableResId);

  /**
   * Unless this is true, bind shows no icon, whatever compoundDrawable holds.
   */
  SettingsInfoItemBuilder showCompoundDrawable(boolean show);

  SettingsInfoItemBuilder id(long id);

  SettingsInfoItemBuilder id(Number... ids);

  SettingsInfoItemBuilder id(long id1, long id2);

  SettingsInfoItemBuilder id(CharSequence key);

  SettingsInfoItemBuilder id(CharSequence key1, CharSequence... keys);

  SettingsInfoItemBuilder id(CharSequence key1, long key2);

  SettingsInfoItemBuilder layout(int layoutRes);

  SettingsInfoItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
