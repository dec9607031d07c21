/*
 * Builds SessionManager objects for Dagger: get asks the component provider and the session-params
 * store provider for one value each and passes both to the SessionManager constructor.
 */
package im.vector.matrix.android.internal;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.auth.SessionParamsStore;
import im.vector.matrix.android.internal.di.MatrixComponent;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<MatrixComponent> matrixComponentProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  public SessionManager_Factory(
      Provider<MatrixComponent> matrixComponentProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider) {
    this.matrixComponentProvider = matrixComponentProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
  }

  /**
   * Both providers are resolved again on every call, and newInstance always constructs a fresh
   * SessionManager from them.
   */
  @Override
  public SessionManager get() {
    return newInstance(matrixComponentProvider.get(), sessionParamsStoreProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<MatrixComponent> matrixComponentProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider) {
    return new SessionManager_Factory(matrixComponentProvider, sessionParamsStoreProvider);
  }

  /**
   * Lets code that already holds both values build a SessionManager without going through
   * providers.
   */
  public static SessionManager newInstance(
      MatrixComponent matrixComponent, SessionParamsStore sessionParamsStore) {
    return new SessionManager(matrixComponent, sessionParamsStore);
  }
}
