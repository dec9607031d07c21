/*
 * Chained builder for LocaleItem_ models. It has a setter for each of the three LocaleItem
 * attributes, plus the Epoxy listeners, layout, span size and the forms of id.
 */
package im.vector.riotx.features.settings.locale;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface LocaleItemBuilder {
  LocaleItemBuilder onBind(OnModelBoundListener<LocaleItem_, LocaleItem.Holder> listener);

  LocaleItemBuilder onUnbind(OnModelUnboundListener<LocaleItem_, LocaleItem.Holder> listener);

  LocaleItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LocaleItem_, LocaleItem.Holder> listener);

  LocaleItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LocaleItem_, LocaleItem.Holder> listener);

  LocaleItemBuilder title(String title);

  LocaleItemBuilder subtitle(String subtitle);

  /**
   * Receives the Kotlin () -> Unit click action as a Function0.
   */
  LocaleItemBuilder clickListener(Function0<Unit> clickListener);

  LocaleItemBuilder id(long id);

  /**
   * All the keys are combined into one id; ids must differ within one build, so the controller
   * uses language tags.
   */
  LocaleItemBuilder id(Number... ids);

  LocaleItemBuilder id(long id1, long id2);

  LocaleItemBuilder id(CharSequence key);

  LocaleItemBuilder id(CharSequence key1, CharSequence... other);

  LocaleItemBuilder id(CharSequence key, long id);

  LocaleItemBuilder layout(int layoutRes);

  LocaleItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
