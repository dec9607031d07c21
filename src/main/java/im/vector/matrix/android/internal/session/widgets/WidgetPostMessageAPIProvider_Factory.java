/*
 * Creates WidgetPostMessageAPIProvider objects from an Android Context, fetching the Context from
 * its provider on each get() and passing it to newInstance(), which calls the constructor.
 */
package im.vector.matrix.android.internal.session.widgets;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetPostMessageAPIProvider_Factory implements Factory<WidgetPostMessageAPIProvider> {
  /**
   * The only dependency; the built object receives exactly the Context this provider is bound to.
   */
  private final Provider<Context> contextProvider;

  public WidgetPostMessageAPIProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetPostMessageAPIProvider get() {
    return newInstance(contextProvider.get());
  }

  public static WidgetPostMessageAPIProvider_Factory create(Provider<Context> contextProvider) {
    return new WidgetPostMessageAPIProvider_Factory(contextProvider);
  }

  public static WidgetPostMessageAPIProvider newInstance(Context context) {
    return new WidgetPostMessageAPIProvider(context);
  }
}
