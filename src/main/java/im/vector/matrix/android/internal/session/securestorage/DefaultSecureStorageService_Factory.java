/*
 * Supplies DefaultSecureStorageService objects built around a single SecretStoringUtils
 * dependency. get fetches that dependency from its provider at call time and passes it to
 * newInstance. create wraps a provider, and newInstance serves callers that already hold a
 * SecretStoringUtils.
 */
package im.vector.matrix.android.internal.session.securestorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSecureStorageService_Factory implements Factory<DefaultSecureStorageService> {
  private final Provider<SecretStoringUtils> secretStoringUtilsProvider;

  public DefaultSecureStorageService_Factory(
      Provider<SecretStoringUtils> secretStoringUtilsProvider) {
    this.secretStoringUtilsProvider = secretStoringUtilsProvider;
  }

  @Override
  public DefaultSecureStorageService get() {
    // The provider is consulted on each get, so the service receives whatever SecretStoringUtils
    // the provider yields at that point.
    return newInstance(secretStoringUtilsProvider.get());
  }

  public static DefaultSecureStorageService_Factory create(
      Provider<SecretStoringUtils> secretStoringUtilsProvider) {
    return new DefaultSecureStorageService_Factory(secretStoringUtilsProvider);
  }

  public static DefaultSecureStorageService newInstance(SecretStoringUtils secretStoringUtils) {
    return new DefaultSecureStorageService(secretStoringUtils);
  }
}
