/*
 * Builds DefaultAuthenticationService objects from ten providers covering networking, coroutine
 * dispatchers, session storage and creation, pending-session storage, login and discovery tasks,
 * and the task executor. The constructor and create only store the providers. get resolves nine of
 * them right away and wraps the OkHttpClient provider in a Lazy, then hands all ten values to
 * newInstance in constructor order. newInstance can also be called directly by code that already
 * has the values.
 */
package im.vector.matrix.android.internal.auth;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.internal.SessionManager;
import im.vector.matrix.android.internal.auth.login.DirectLoginTask;
import im.vector.matrix.android.internal.network.RetrofitFactory;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;
import im.vector.matrix.android.internal.wellknown.GetWellknownTask;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultAuthenticationService_Factory implements Factory<DefaultAuthenticationService> {
  /**
   * Unlike the other nine, this provider is never called by get itself; it is reached only through
   * the Lazy that get builds around it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionCreator> sessionCreatorProvider;

  private final Provider<PendingSessionStore> pendingSessionStoreProvider;

  private final Provider<GetWellknownTask> getWellknownTaskProvider;

  private final Provider<DirectLoginTask> directLoginTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultAuthenticationService_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCreator> sessionCreatorProvider,
      Provider<PendingSessionStore> pendingSessionStoreProvider,
      Provider<GetWellknownTask> getWellknownTaskProvider,
      Provider<DirectLoginTask> directLoginTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionCreatorProvider = sessionCreatorProvider;
    this.pendingSessionStoreProvider = pendingSessionStoreProvider;
    this.getWellknownTaskProvider = getWellknownTaskProvider;
    this.directLoginTaskProvider = directLoginTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  /**
   * DoubleCheck.lazy defers creating the OkHttpClient until the service first calls get on the
   * Lazy, and returns that same client on later calls, so building the service does not build the
   * HTTP client. The other providers are called left to right in argument order; if one throws,
   * construction stops before the later ones are asked. Each get call wraps the provider in a new
   * Lazy, so two services from separate calls do not share a client through this wrapper.
   */
  @Override
  public DefaultAuthenticationService get() {
    return newInstance(DoubleCheck.lazy(okHttpClientProvider), retrofitFactoryProvider.get(), coroutineDispatchersProvider.get(), sessionParamsStoreProvider.get(), sessionManagerProvider.get(), sessionCreatorProvider.get(), pendingSessionStoreProvider.get(), getWellknownTaskProvider.get(), directLoginTaskProvider.get(), taskExecutorProvider.get());
  }

  /**
   * Takes the same ten providers in the same order as the constructor and calls none of them.
   */
  public static DefaultAuthenticationService_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCreator> sessionCreatorProvider,
      Provider<PendingSessionStore> pendingSessionStoreProvider,
      Provider<GetWellknownTask> getWellknownTaskProvider,
      Provider<DirectLoginTask> directLoginTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultAuthenticationService_Factory(okHttpClientProvider, retrofitFactoryProvider, coroutineDispatchersProvider, sessionParamsStoreProvider, sessionManagerProvider, sessionCreatorProvider, pendingSessionStoreProvider, getWellknownTaskProvider, directLoginTaskProvider, taskExecutorProvider);
  }

  /**
   * Because all ten parameter types differ, passing arguments in the wrong order here fails to
   * compile rather than silently mixing up dependencies.
   */
  public static DefaultAuthenticationService newInstance(Lazy<OkHttpClient> okHttpClient,
      RetrofitFactory retrofitFactory, MatrixCoroutineDispatchers coroutineDispatchers,
      SessionParamsStore sessionParamsStore, SessionManager sessionManager,
      SessionCreator sessionCreator, PendingSessionStore pendingSessionStore,
      GetWellknownTask getWellknownTask, DirectLoginTask directLoginTask,
      TaskExecutor taskExecutor) {
    return new DefaultAuthenticationService(okHttpClient, retrofitFactory, coroutineDispatchers, sessionParamsStore, sessionManager, sessionCreator, pendingSessionStore, getWellknownTask, directLoginTask, taskExecutor);
  }
}
