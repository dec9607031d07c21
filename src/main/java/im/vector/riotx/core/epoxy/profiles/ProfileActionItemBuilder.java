/*
 * Declares the fluent setters for a profile action row model. Each returns the builder so calls
 * can chain. The setters cover identity keys, layout, span size, display properties and listeners.
 * The lifecycle listener types are tied to ProfileActionItem_ and its Holder, so callbacks receive
 * the concrete model.
 */
package im.vector.riotx.core.epoxy.profiles;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ProfileActionItemBuilder {

  ProfileActionItemBuilder id(long id);

  ProfileActionItemBuilder id(long id1, long id2);

  ProfileActionItemBuilder id(CharSequence key);

  /**
   * Accepts any number of numeric parts, which together form a single key.
   */
  ProfileActionItemBuilder id(Number... ids);

  ProfileActionItemBuilder id(CharSequence key1, CharSequence... keys);

  ProfileActionItemBuilder id(CharSequence key, long id);

  ProfileActionItemBuilder layout(int layoutRes);

  ProfileActionItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ProfileActionItemBuilder accessoryRes(int accessoryRes);

  ProfileActionItemBuilder destructive(boolean destructive);

  ProfileActionItemBuilder editable(boolean editable);

  ProfileActionItemBuilder editableRes(int editableRes);

  ProfileActionItemBuilder iconRes(int iconRes);

  /**
   * This click overload passes the model and holder to the callback, unlike the plain View
   * overload below.
   */
  ProfileActionItemBuilder listener(
      OnModelClickListener<ProfileActionItem_, ProfileActionItem.Holder> listener);

  /**
   * Takes a standard view click listener that receives only the clicked View.
   */
  ProfileActionItemBuilder listener(
      View.OnClickListener listener);

  ProfileActionItemBuilder onBind(
      OnModelBoundListener<ProfileActionItem_, ProfileActionItem.Holder> listener);

  ProfileActionItemBuilder onUnbind(
      OnModelUnboundListener<ProfileActionItem_, ProfileActionItem.Holder> listener);

  ProfileActionItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileActionItem_, ProfileActionItem.Holder> listener);

  ProfileActionItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileActionItem_, ProfileActionItem.Holder> listener);

  ProfileActionItemBuilder subtitle(String subtitle);

  ProfileActionItemBuilder title(String title);

  ProfileActionItemBuilder tintIcon(boolean tintIcon);
}
