/*
 * Builds VideoContentRenderer objects from an ActiveSessionHolder and an ErrorFormatter supplied
 * by providers. get reads both providers and delegates to newInstance, which only calls the
 * constructor. Code that already has both objects can call newInstance and skip the providers
 * entirely.
 */
package im.vector.riotx.features.media;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.error.ErrorFormatter;

import javax.inject.Provider;

public final class VideoContentRenderer_Factory implements Factory<VideoContentRenderer> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public VideoContentRenderer_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public VideoContentRenderer get() {
    // Argument order matches the constructor, with the session holder first and the error
    // formatter second; each call builds a separate renderer.
    return newInstance(activeSessionHolderProvider.get(), errorFormatterProvider.get());
  }

  public static VideoContentRenderer_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    return new VideoContentRenderer_Factory(activeSessionHolderProvider, errorFormatterProvider);
  }

  public static VideoContentRenderer newInstance(ActiveSessionHolder activeSessionHolder,
      ErrorFormatter errorFormatter) {
    return new VideoContentRenderer(activeSessionHolder, errorFormatter);
  }
}
