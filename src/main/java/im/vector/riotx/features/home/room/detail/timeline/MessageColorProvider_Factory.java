/*
 * Builds MessageColorProvider objects for Dagger from two stored providers. Nothing is resolved
 * when the factory is created. Each get call asks both providers for a value and passes them to
 * newInstance, color provider first, which calls the constructor with the same parameter order.
 */
package im.vector.riotx.features.home.room.detail.timeline;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class MessageColorProvider_Factory implements Factory<MessageColorProvider> {
  private final Provider<ColorProvider> colorProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public MessageColorProvider_Factory(Provider<ColorProvider> colorProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.colorProvider = colorProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public MessageColorProvider get() {
    // Both lookups run on every call, and newInstance always uses new, so each call returns a
    // separate MessageColorProvider.
    return newInstance(colorProvider.get(), vectorPreferencesProvider.get());
  }

  public static MessageColorProvider_Factory create(Provider<ColorProvider> colorProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new MessageColorProvider_Factory(colorProvider, vectorPreferencesProvider);
  }

  public static MessageColorProvider newInstance(ColorProvider colorProvider,
      VectorPreferences vectorPreferences) {
    return new MessageColorProvider(colorProvider, vectorPreferences);
  }
}
