/*
 * Supplies WidgetArgsBuilder objects built around an ActiveSessionHolder. get() takes the holder
 * from its provider and passes it to newInstance, which runs the constructor. create only wraps
 * the provider and does no lookup itself.
 */
package im.vector.riotx.features.widgets;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Provider;

public final class WidgetArgsBuilder_Factory implements Factory<WidgetArgsBuilder> {
  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  public WidgetArgsBuilder_Factory(Provider<ActiveSessionHolder> sessionHolderProvider) {
    this.sessionHolderProvider = sessionHolderProvider;
  }

  @Override
  public WidgetArgsBuilder get() {
    // The holder is fetched on every call, and a separate builder is made each time.
    return newInstance(sessionHolderProvider.get());
  }

  public static WidgetArgsBuilder_Factory create(
      Provider<ActiveSessionHolder> sessionHolderProvider) {
    return new WidgetArgsBuilder_Factory(sessionHolderProvider);
  }

  public static WidgetArgsBuilder newInstance(ActiveSessionHolder sessionHolder) {
    return new WidgetArgsBuilder(sessionHolder);
  }
}
