/*
 * Builds DefaultNavigator objects from four dependencies: an ActiveSessionHolder, a
 * VectorPreferences, a WidgetArgsBuilder and a SupportedVerificationMethodsProvider. Each
 * dependency is held as a provider, so nothing is resolved when the factory is created. get
 * resolves all four at once and passes them to newInstance, which calls the constructor. create
 * and newInstance give static entry points: the first wires up providers, and the second builds
 * directly from ready objects.
 */
package im.vector.riotx.features.navigation;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.riotx.features.settings.VectorPreferences;
import im.vector.riotx.features.widgets.WidgetArgsBuilder;

import javax.inject.Provider;

public final class DefaultNavigator_Factory implements Factory<DefaultNavigator> {
  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<WidgetArgsBuilder> widgetArgsBuilderProvider;

  /**
   * Despite its type name, this is a javax Provider wrapping a
   * SupportedVerificationMethodsProvider, and calling get on it yields that object.
   */
  private final Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;

  public DefaultNavigator_Factory(Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<WidgetArgsBuilder> widgetArgsBuilderProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider) {
    this.sessionHolderProvider = sessionHolderProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.widgetArgsBuilderProvider = widgetArgsBuilderProvider;
    this.supportedVerificationMethodsProvider = supportedVerificationMethodsProvider;
  }

  @Override
  public DefaultNavigator get() {
    // Providers are called left to right in constructor order, so any change to the
    // DefaultNavigator constructor must be matched here, in create and in newInstance.
    return newInstance(sessionHolderProvider.get(), vectorPreferencesProvider.get(), widgetArgsBuilderProvider.get(), supportedVerificationMethodsProvider.get());
  }

  public static DefaultNavigator_Factory create(
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<WidgetArgsBuilder> widgetArgsBuilderProvider,
      Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider) {
    return new DefaultNavigator_Factory(sessionHolderProvider, vectorPreferencesProvider, widgetArgsBuilderProvider, supportedVerificationMethodsProvider);
  }

  public static DefaultNavigator newInstance(ActiveSessionHolder sessionHolder,
      VectorPreferences vectorPreferences, WidgetArgsBuilder widgetArgsBuilder,
      SupportedVerificationMethodsProvider supportedVerificationMethodsProvider) {
    return new DefaultNavigator(sessionHolder, vectorPreferences, widgetArgsBuilder, supportedVerificationMethodsProvider);
  }
}
