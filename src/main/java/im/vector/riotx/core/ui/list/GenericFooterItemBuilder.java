package im.vector.riotx.core.ui.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not edit.
 */
public interface GenericFooterItemBuilder {

  GenericFooterItemBuilder id(long id);

  GenericFooterItemBuilder id(long id1, long id2);

  GenericFooterItemBuilder id(CharSequence key);

  GenericFooterItemBuilder id(CharSequence key1, CharSequence... keys);

  GenericFooterItemBuilder id(CharSequence key, long id);

  GenericFooterItemBuilder id(Number... ids);

  GenericFooterItemBuilder layout(int layoutRes);

  /**
   * Add a listener to receive a callback when a model is bound to a view.
   */
  GenericFooterItemBuilder onBind(
      OnModelBoundListener<GenericFooterItem_, GenericFooterItem.Holder> listener);

  /**
   * Add a listener to receive a callback when a model is unbound from a view.
   */
  GenericFooterItemBuilder onUnbind(
      OnModelUnboundListener<GenericFooterItem_, GenericFooterItem.Holder> listener);

  /**
   * Add a listener to receive a callback when the visibility state of the associated view changes.
   */
  GenericFooterItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericFooterItem_, GenericFooterItem.Holder> listener);

  /**
   * Add a listener to receive a callback any time the visibility of the associated view changes.
   */
  GenericFooterItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericFooterItem_, GenericFooterItem.Holder> listener);

  GenericFooterItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GenericFooterItemBuilder text(String text);

  GenericFooterItemBuilder style(GenericItem.STYLE style);

  GenericFooterItemBuilder itemClickAction(GenericItem.Action itemClickAction);

  GenericFooterItemBuilder centered(boolean centered);

  GenericFooterItemBuilder textColor(Integer textColor);
}
