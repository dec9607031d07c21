package im.vector.riotx.core.epoxy.bottomsheet;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.riotx.EmojiCompatFontProvider;

import java.util.List;

/**
 * A builder interface to generate {@link BottomSheetQuickReactionsItem_ BottomSheetQuickReactionsItem_} instances.
 */
public interface BottomSheetQuickReactionsItemBuilder {

  /**
   * Set the value for the callback listener
   *
   * @param listener
   *     Model field setter
   */
  BottomSheetQuickReactionsItemBuilder listener(BottomSheetQuickReactionsItem.Listener listener);

  /**
   * Set the value for the texts
   *
   * @param texts
   *     Model field setter
   */
  BottomSheetQuickReactionsItemBuilder texts(List<String> texts);

  /**
   * Set the value for the selecteds
   *
   * @param selecteds
   *     Model field setter
   */
  BottomSheetQuickReactionsItemBuilder selecteds(List<Boolean> selecteds);

  /**
   * Set the value for the fontProvider
   *
   * @param fontProvider
   *     Model field setter
   */
  BottomSheetQuickReactionsItemBuilder fontProvider(EmojiCompatFontProvider fontProvider);

  /**
   * Set the layout resource used by the model.
   *
   * @param id
   *     A layout resource to use for the generated model when it is added to the adapter.
   */
  BottomSheetQuickReactionsItemBuilder layout(int id);

  /**
   * Specifies a listener to be notified when this model is bound to a row.
   * <p>
   * For performance reasons, avoid performing expensive work in this callback.
   */
  BottomSheetQuickReactionsItemBuilder onBind(
      OnModelBoundListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> listener);

  /**
   * Specifies a listener to be notified when this model is unbound from a row.
   * <p>
   * For performance reasons, avoid performing expensive work in this callback.
   */
  BottomSheetQuickReactionsItemBuilder onUnbind(
      OnModelUnboundListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> listener);

  /**
   * Specifies a listener to be notified when the visibility state of this model changes.
   * <p>
   * For performance reasons, avoid performing expensive work in this callback.
   */
  BottomSheetQuickReactionsItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> listener);

  /**
   * Specifies a listener to be notified when the visibility of this model on screen changes.
   * <p>
   * For performance reasons, avoid performing expensive work in this callback.
   */
  BottomSheetQuickReactionsItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BottomSheetQuickReactionsItem_, BottomSheetQuickReactionsItem.Holder> listener);

  /**
   * Set an id for the item. Should be unique for each item.
   *
   * @param id
   *     Model field setter.
   */
  BottomSheetQuickReactionsItemBuilder id(long id);

  /**
   * Set a string id for the item. Should be unique for each item.
   *
   * @param id
   *     Model field setter.
   */
  BottomSheetQuickReactionsItemBuilder id(CharSequence id);

  /**
   * Set an id for the model, using two longs. Should be unique for each item.
   *
   * @param key1
   *     Model field setter.
   * @param key2
   *     Model field setter.
   */
  BottomSheetQuickReactionsItemBuilder id(long key1, long key2);

  /**
   * Set an id for the model, using a CharSequence and a long. Should be unique for each item.
   *
   * @param key1
   *     Model field setter.
   * @param key2
   *     Model field setter.
   */
  BottomSheetQuickReactionsItemBuilder id(CharSequence key1, long key2);

  /**
   * Set an id for the model, using one or more CharSequences. Should be unique for each item.
   *
   * @param key1
   *     Model field setter.
   * @param key2
   *     Model field setter.
   */
  BottomSheetQuickReactionsItemBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * Set an id for the model, using any number of numbers. Should be unique for each item.
   *
   * @param ids
   *     The ids to combine
   */
  BottomSheetQuickReactionsItemBuilder id(Number... ids);

  /**
   * Specifies an override callback for how many spans this item uses.
   *
   * @param spanSizeOverride
   *     A callback that will return span size for the item.
   */
  BottomSheetQuickReactionsItemBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
