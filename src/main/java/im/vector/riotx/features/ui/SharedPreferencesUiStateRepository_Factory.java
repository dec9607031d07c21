/*
 * Supplies SharedPreferencesUiStateRepository instances to a Dagger graph. create wraps a
 * SharedPreferences provider in a new factory, and get pulls a SharedPreferences from that
 * provider on every call. newInstance performs the constructor call, so code that already holds a
 * plain SharedPreferences can build a repository without a provider.
 */
package im.vector.riotx.features.ui;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesUiStateRepository_Factory implements Factory<SharedPreferencesUiStateRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesUiStateRepository_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesUiStateRepository get() {
    // No caching happens here, so each get builds a new repository.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesUiStateRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesUiStateRepository_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesUiStateRepository newInstance(
      SharedPreferences sharedPreferences) {
    return new SharedPreferencesUiStateRepository(sharedPreferences);
  }
}
