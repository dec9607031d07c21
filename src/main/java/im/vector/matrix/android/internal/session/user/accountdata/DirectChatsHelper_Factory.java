/*
 * Supplies DirectChatsHelper instances to Dagger. Unlike the Monarchy-based factories in this
 * package, it hands the helper a RealmConfiguration, read from the provider on each get().
 * newInstance then builds a new helper with it.
 */
package im.vector.matrix.android.internal.session.user.accountdata;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DirectChatsHelper_Factory implements Factory<DirectChatsHelper> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DirectChatsHelper_Factory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public DirectChatsHelper get() {
    return newInstance(realmConfigurationProvider.get());
  }

  public static DirectChatsHelper_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DirectChatsHelper_Factory(realmConfigurationProvider);
  }

  /**
   * Builds the helper directly when a RealmConfiguration is already available.
   */
  public static DirectChatsHelper newInstance(RealmConfiguration realmConfiguration) {
    return new DirectChatsHelper(realmConfiguration);
  }
}
