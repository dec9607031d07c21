/*
 * Declares chained setters for configuring a GenericButtonItem model. Each setter returns the
 * builder so calls can be strung together. They cover the model's identity, its displayed content,
 * its layout and span, and callbacks for binding, visibility and clicks.
 */
package im.vector.riotx.core.ui.list;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * EpoxyModelBuilder for building GenericButtonItem models
 */
public interface GenericButtonItemBuilder {
  GenericButtonItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The id overloads all set the model's identity from differently shaped keys. Epoxy matches
   * models between list rebuilds by this id, so items in one list should not share keys.
   */
  GenericButtonItemBuilder id(long id);

  GenericButtonItemBuilder id(long id1, long id2);

  GenericButtonItemBuilder id(CharSequence key);

  GenericButtonItemBuilder id(CharSequence key1, long key2);

  GenericButtonItemBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericButtonItemBuilder id(Number... keys);

  GenericButtonItemBuilder iconRes(Integer iconRes);

  GenericButtonItemBuilder text(String text);

  GenericButtonItemBuilder textColor(Integer textColor);

  GenericButtonItemBuilder layout(int layoutRes);

  /**
   * The bound, unbound and visibility listeners are typed on the generated model and its Holder,
   * so they receive both.
   */
  GenericButtonItemBuilder onBind(OnModelBoundListener<GenericButtonItem_, GenericButtonItem.Holder> listener);

  GenericButtonItemBuilder onUnbind(OnModelUnboundListener<GenericButtonItem_, GenericButtonItem.Holder> listener);

  GenericButtonItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericButtonItem_, GenericButtonItem.Holder> listener);

  GenericButtonItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericButtonItem_, GenericButtonItem.Holder> listener);

  /**
   * The model-aware listener also receives the item and its holder. The View.OnClickListener
   * overload below receives only the clicked view.
   */
  GenericButtonItemBuilder itemClickAction(OnModelClickListener<GenericButtonItem_, GenericButtonItem.Holder> itemClickAction);

  GenericButtonItemBuilder itemClickAction(View.OnClickListener itemClickAction);
}
