/*
 * Builds VectorSettingsHelpAboutFragment with a VersionProvider for Dagger. create stores a
 * provider of VersionProvider; each get draws one from it and passes it to newInstance, which
 * calls the fragment constructor, so every call yields a new fragment.
 */
package im.vector.riotx.features.settings;

import dagger.internal.Factory;

import im.vector.riotx.features.version.VersionProvider;

import javax.inject.Provider;

public final class VectorSettingsHelpAboutFragment_Factory implements Factory<VectorSettingsHelpAboutFragment> {
  private final Provider<VersionProvider> versionProvider;

  public VectorSettingsHelpAboutFragment_Factory(Provider<VersionProvider> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public VectorSettingsHelpAboutFragment get() {
    return newInstance(versionProvider.get());
  }

  public static VectorSettingsHelpAboutFragment_Factory create(Provider<VersionProvider> versionProvider) {
    return new VectorSettingsHelpAboutFragment_Factory(versionProvider);
  }

  /**
   * Lets callers that already hold a VersionProvider build the fragment directly, without going
   * through the provider.
   */
  public static VectorSettingsHelpAboutFragment newInstance(VersionProvider versionProvider) {
    return new VectorSettingsHelpAboutFragment(versionProvider);
  }
}
