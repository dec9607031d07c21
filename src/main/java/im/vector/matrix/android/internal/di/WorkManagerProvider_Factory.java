/*
 * Turns providers of the context and the session id into WorkManagerProvider instances.
 */
package im.vector.matrix.android.internal.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WorkManagerProvider on every get(), from the context and the session id.
 */
public final class WorkManagerProvider_Factory implements Factory<WorkManagerProvider> {
  /**
   * The factory stores providers rather than values, so the context and session id are fetched at
   * each get, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<String> sessionIdProvider;

  public WorkManagerProvider_Factory(Provider<Context> contextProvider,
      Provider<String> sessionIdProvider) {
    this.contextProvider = contextProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public WorkManagerProvider get() {
    return newInstance(contextProvider.get(), sessionIdProvider.get());
  }

  public static WorkManagerProvider_Factory create(Provider<Context> contextProvider,
      Provider<String> sessionIdProvider) {
    // Unlike the stateless factories, this one holds its providers, so each create returns a new
    // factory.
    return new WorkManagerProvider_Factory(contextProvider, sessionIdProvider);
  }

  public static WorkManagerProvider newInstance(Context context, String sessionId) {
    return new WorkManagerProvider(context, sessionId);
  }
}
