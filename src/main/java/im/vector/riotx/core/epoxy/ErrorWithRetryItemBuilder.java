/*
 * Declares the chainable setters for an error list model that carries a message and a callback.
 * Besides Epoxy's ids, layout, span size and lifecycle listeners, it takes a String text and a
 * Kotlin no-argument function. Each method returns the builder. The listener types are keyed to
 * ErrorWithRetryItem_ and ErrorWithRetryItem.Holder, so callbacks get the concrete model and
 * holder.
 */
package im.vector.riotx.core.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ErrorWithRetryItemBuilder {

  ErrorWithRetryItemBuilder id(long id);

  ErrorWithRetryItemBuilder id(long id1, long id2);

  ErrorWithRetryItemBuilder id(CharSequence key);

  ErrorWithRetryItemBuilder id(CharSequence key, long id);

  ErrorWithRetryItemBuilder id(CharSequence key1, CharSequence... otherKeys);

  ErrorWithRetryItemBuilder id(Number... ids);

  ErrorWithRetryItemBuilder layout(int layoutRes);

  ErrorWithRetryItemBuilder onBind(OnModelBoundListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> listener);

  ErrorWithRetryItemBuilder onUnbind(OnModelUnboundListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> listener);

  ErrorWithRetryItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> listener);

  ErrorWithRetryItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorWithRetryItem_, ErrorWithRetryItem.Holder> listener);

  /**
   * Sets the message string the model holds.
   */
  ErrorWithRetryItemBuilder text(String text);

  /**
   * Takes a Kotlin Function0<Unit>, a function with no arguments whose result is Unit, so a Kotlin
   * lambda can be passed directly.
   */
  ErrorWithRetryItemBuilder listener(Function0<Unit> listener);

  ErrorWithRetryItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
