/*
 * Builds EventHtmlRenderer objects from an Android Context and a MatrixHtmlPluginConfigure. get()
 * pulls both values from their providers and forwards them to newInstance; create only keeps the
 * providers.
 */
package im.vector.riotx.features.html;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventHtmlRenderer_Factory implements Factory<EventHtmlRenderer> {
  private final Provider<Context> contextProvider;

  private final Provider<MatrixHtmlPluginConfigure> htmlConfigureProvider;

  public EventHtmlRenderer_Factory(Provider<Context> contextProvider,
      Provider<MatrixHtmlPluginConfigure> htmlConfigureProvider) {
    this.contextProvider = contextProvider;
    this.htmlConfigureProvider = htmlConfigureProvider;
  }

  @Override
  public EventHtmlRenderer get() {
    // Both values are fetched on every call, context first. Whether renderers share one
    // configuration object depends on the scope behind htmlConfigureProvider.
    return newInstance(contextProvider.get(), htmlConfigureProvider.get());
  }

  public static EventHtmlRenderer_Factory create(Provider<Context> contextProvider,
      Provider<MatrixHtmlPluginConfigure> htmlConfigureProvider) {
    return new EventHtmlRenderer_Factory(contextProvider, htmlConfigureProvider);
  }

  public static EventHtmlRenderer newInstance(Context context,
      MatrixHtmlPluginConfigure htmlConfigure) {
    return new EventHtmlRenderer(context, htmlConfigure);
  }
}
