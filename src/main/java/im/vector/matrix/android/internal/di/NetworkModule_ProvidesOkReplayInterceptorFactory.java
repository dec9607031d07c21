/*
 * Supplies the OkReplay interceptor from NetworkModule and rejects a null result with
 * NullPointerException. The factory keeps no state, so create returns one instance held by a
 * lazily loaded holder class, and get re-runs the module method on each call.
 */
package im.vector.matrix.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okreplay.OkReplayInterceptor;

public final class NetworkModule_ProvidesOkReplayInterceptorFactory implements Factory<OkReplayInterceptor> {
  @Override
  public OkReplayInterceptor get() {
    return providesOkReplayInterceptor();
  }

  public static NetworkModule_ProvidesOkReplayInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkReplayInterceptor providesOkReplayInterceptor() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.providesOkReplayInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesOkReplayInterceptorFactory INSTANCE = new NetworkModule_ProvidesOkReplayInterceptorFactory();
  }
}
