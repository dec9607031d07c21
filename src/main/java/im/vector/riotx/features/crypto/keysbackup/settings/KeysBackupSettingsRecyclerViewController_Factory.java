/*
 * Dagger factory that constructs KeysBackupSettingsRecyclerViewController from a StringProvider,
 * the VectorPreferences and the session. get resolves the three providers and hands the results to
 * newInstance, which calls the constructor in that fixed argument order.
 */
package im.vector.riotx.features.crypto.keysbackup.settings;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class KeysBackupSettingsRecyclerViewController_Factory implements Factory<KeysBackupSettingsRecyclerViewController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<Session> sessionProvider;

  public KeysBackupSettingsRecyclerViewController_Factory(Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Every call builds a new controller and resolves all three providers again. Whether the
   * dependencies are shared between controllers depends on the providers' scopes.
   */
  @Override
  public KeysBackupSettingsRecyclerViewController get() {
    return newInstance(stringProvider.get(), vectorPreferencesProvider.get(), sessionProvider.get());
  }

  public static KeysBackupSettingsRecyclerViewController_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<Session> sessionProvider) {
    return new KeysBackupSettingsRecyclerViewController_Factory(stringProvider, vectorPreferencesProvider, sessionProvider);
  }

  /**
   * Static path for callers that have already resolved the dependencies. The argument order must
   * match the controller's constructor.
   */
  public static KeysBackupSettingsRecyclerViewController newInstance(StringProvider stringProvider,
      VectorPreferences vectorPreferences, Session session) {
    return new KeysBackupSettingsRecyclerViewController(stringProvider, vectorPreferences, session);
  }
}
