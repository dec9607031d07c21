/*
 * Builds VectorDateFormatter instances for Dagger. Each get() call pulls a Context and a
 * LocaleProvider from the stored providers and passes them to the constructor, so no formatter is
 * cached here.
 */
package im.vector.riotx.core.date;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.LocaleProvider;

import javax.inject.Provider;

public final class VectorDateFormatter_Factory implements Factory<VectorDateFormatter> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleProvider> localeProvider;

  public VectorDateFormatter_Factory(Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProvider) {
    this.contextProvider = contextProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public VectorDateFormatter get() {
    return newInstance(contextProvider.get(), localeProvider.get());
  }

  public static VectorDateFormatter_Factory create(Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProvider) {
    return new VectorDateFormatter_Factory(contextProvider, localeProvider);
  }

  /**
   * Constructs directly from already resolved dependencies without touching the providers; get()
   * routes through it, so construction lives in one place.
   */
  public static VectorDateFormatter newInstance(Context context, LocaleProvider localeProvider) {
    return new VectorDateFormatter(context, localeProvider);
  }
}
