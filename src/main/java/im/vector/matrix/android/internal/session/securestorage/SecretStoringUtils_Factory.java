/*
 * Supplies SecretStoringUtils objects from an Android Context provider, resolving the Context only
 * when get is called and passing it to newInstance. create and newInstance are static shortcuts
 * for callers holding either a provider or a ready Context.
 */
package im.vector.matrix.android.internal.session.securestorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretStoringUtils_Factory implements Factory<SecretStoringUtils> {
  private final Provider<Context> contextProvider;

  public SecretStoringUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecretStoringUtils get() {
    return newInstance(contextProvider.get());
  }

  public static SecretStoringUtils_Factory create(Provider<Context> contextProvider) {
    return new SecretStoringUtils_Factory(contextProvider);
  }

  public static SecretStoringUtils newInstance(Context context) {
    return new SecretStoringUtils(context);
  }
}
