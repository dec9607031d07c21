/*
 * Builds DefaultIdentityService from twenty Dagger Provider fields that cover the identity tasks,
 * storage, networking, account data, capabilities, session parameters and task execution. The
 * constructor and create() only store the providers. get() resolves eighteen of them at once and
 * wraps the two OkHttpClient providers in Lazy handles, then passes everything to newInstance,
 * which calls the service constructor. The argument order is fixed by position across the
 * constructor, create(), get() and newInstance, and it must stay in step with the
 * DefaultIdentityService constructor.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilitiesService;
import im.vector.matrix.android.internal.network.RetrofitFactory;
import im.vector.matrix.android.internal.session.identity.data.IdentityStore;
import im.vector.matrix.android.internal.session.openid.GetOpenIdTokenTask;
import im.vector.matrix.android.internal.session.profile.BindThreePidsTask;
import im.vector.matrix.android.internal.session.profile.UnbindThreePidsTask;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource;
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultIdentityService_Factory implements Factory<DefaultIdentityService> {
  private final Provider<IdentityStore> identityStoreProvider;

  private final Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

  private final Provider<IdentityBulkLookupTask> identityBulkLookupTaskProvider;

  private final Provider<IdentityRegisterTask> identityRegisterTaskProvider;

  private final Provider<IdentityPingTask> identityPingTaskProvider;

  private final Provider<IdentityDisconnectTask> identityDisconnectTaskProvider;

  private final Provider<IdentityRequestTokenForBindingTask> identityRequestTokenForBindingTaskProvider;

  /**
   * This field and the next both have the type Provider<OkHttpClient>, so the compiler cannot tell
   * them apart; swapping their positions in the constructor or create() would quietly hand the
   * service the wrong client.
   */
  private final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  private final Provider<BindThreePidsTask> bindThreePidsTaskProvider;

  private final Provider<IdentitySubmitTokenForBindingTask> submitTokenForBindingTaskProvider;

  private final Provider<UnbindThreePidsTask> unbindThreePidsTaskProvider;

  /**
   * Holds a Provider of IdentityApiProvider; get() passes the resolved IdentityApiProvider object,
   * not this Provider, to the service.
   */
  private final Provider<IdentityApiProvider> identityApiProvider;

  private final Provider<AccountDataDataSource> accountDataDataSourceProvider;

  private final Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider;

  private final Provider<SessionParams> sessionParamsProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Only stores the providers; none is called here, so building the factory triggers no dependency
   * construction.
   */
  public DefaultIdentityService_Factory(Provider<IdentityStore> identityStoreProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityBulkLookupTask> identityBulkLookupTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider,
      Provider<IdentityPingTask> identityPingTaskProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<IdentityRequestTokenForBindingTask> identityRequestTokenForBindingTaskProvider,
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<BindThreePidsTask> bindThreePidsTaskProvider,
      Provider<IdentitySubmitTokenForBindingTask> submitTokenForBindingTaskProvider,
      Provider<UnbindThreePidsTask> unbindThreePidsTaskProvider,
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider<SessionParams> sessionParamsProvider, Provider<TaskExecutor> taskExecutorProvider) {
    this.identityStoreProvider = identityStoreProvider;
    this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
    this.identityBulkLookupTaskProvider = identityBulkLookupTaskProvider;
    this.identityRegisterTaskProvider = identityRegisterTaskProvider;
    this.identityPingTaskProvider = identityPingTaskProvider;
    this.identityDisconnectTaskProvider = identityDisconnectTaskProvider;
    this.identityRequestTokenForBindingTaskProvider = identityRequestTokenForBindingTaskProvider;
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.bindThreePidsTaskProvider = bindThreePidsTaskProvider;
    this.submitTokenForBindingTaskProvider = submitTokenForBindingTaskProvider;
    this.unbindThreePidsTaskProvider = unbindThreePidsTaskProvider;
    this.identityApiProvider = identityApiProvider;
    this.accountDataDataSourceProvider = accountDataDataSourceProvider;
    this.homeServerCapabilitiesServiceProvider = homeServerCapabilitiesServiceProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultIdentityService get() {
    // DoubleCheck.lazy defers each OkHttpClient provider until the service first calls Lazy.get(),
    // then caches that one result with thread-safe double-checked locking. Building the service
    // therefore never forces either client to exist. New Lazy wrappers are made on every call, so
    // the caching applies to each service instance separately. All other providers are resolved
    // right away, and a new DefaultIdentityService is returned each time.
    return newInstance(identityStoreProvider.get(), getOpenIdTokenTaskProvider.get(), identityBulkLookupTaskProvider.get(), identityRegisterTaskProvider.get(), identityPingTaskProvider.get(), identityDisconnectTaskProvider.get(), identityRequestTokenForBindingTaskProvider.get(), DoubleCheck.lazy(unauthenticatedOkHttpClientProvider), DoubleCheck.lazy(okHttpClientProvider), retrofitFactoryProvider.get(), coroutineDispatchersProvider.get(), updateUserAccountDataTaskProvider.get(), bindThreePidsTaskProvider.get(), submitTokenForBindingTaskProvider.get(), unbindThreePidsTaskProvider.get(), identityApiProvider.get(), accountDataDataSourceProvider.get(), homeServerCapabilitiesServiceProvider.get(), sessionParamsProvider.get(), taskExecutorProvider.get());
  }

  /**
   * Static entry point that takes the same twenty providers in the same order as the constructor
   * and wraps them in a new factory.
   */
  public static DefaultIdentityService_Factory create(Provider<IdentityStore> identityStoreProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityBulkLookupTask> identityBulkLookupTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider,
      Provider<IdentityPingTask> identityPingTaskProvider,
      Provider<IdentityDisconnectTask> identityDisconnectTaskProvider,
      Provider<IdentityRequestTokenForBindingTask> identityRequestTokenForBindingTaskProvider,
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<BindThreePidsTask> bindThreePidsTaskProvider,
      Provider<IdentitySubmitTokenForBindingTask> submitTokenForBindingTaskProvider,
      Provider<UnbindThreePidsTask> unbindThreePidsTaskProvider,
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider<SessionParams> sessionParamsProvider, Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultIdentityService_Factory(identityStoreProvider, getOpenIdTokenTaskProvider, identityBulkLookupTaskProvider, identityRegisterTaskProvider, identityPingTaskProvider, identityDisconnectTaskProvider, identityRequestTokenForBindingTaskProvider, unauthenticatedOkHttpClientProvider, okHttpClientProvider, retrofitFactoryProvider, coroutineDispatchersProvider, updateUserAccountDataTaskProvider, bindThreePidsTaskProvider, submitTokenForBindingTaskProvider, unbindThreePidsTaskProvider, identityApiProvider, accountDataDataSourceProvider, homeServerCapabilitiesServiceProvider, sessionParamsProvider, taskExecutorProvider);
  }

  /**
   * Takes resolved values for every dependency except the two OkHttpClients, which arrive as Lazy
   * handles, so direct callers can also put off building the clients.
   */
  public static DefaultIdentityService newInstance(IdentityStore identityStore,
      GetOpenIdTokenTask getOpenIdTokenTask, IdentityBulkLookupTask identityBulkLookupTask,
      IdentityRegisterTask identityRegisterTask, IdentityPingTask identityPingTask,
      IdentityDisconnectTask identityDisconnectTask,
      IdentityRequestTokenForBindingTask identityRequestTokenForBindingTask,
      Lazy<OkHttpClient> unauthenticatedOkHttpClient, Lazy<OkHttpClient> okHttpClient,
      RetrofitFactory retrofitFactory, MatrixCoroutineDispatchers coroutineDispatchers,
      UpdateUserAccountDataTask updateUserAccountDataTask, BindThreePidsTask bindThreePidsTask,
      IdentitySubmitTokenForBindingTask submitTokenForBindingTask,
      UnbindThreePidsTask unbindThreePidsTask, IdentityApiProvider identityApiProvider,
      AccountDataDataSource accountDataDataSource,
      HomeServerCapabilitiesService homeServerCapabilitiesService, SessionParams sessionParams,
      TaskExecutor taskExecutor) {
    // Arguments are forwarded by position; the unauthenticated client Lazy comes before the plain
    // okHttpClient Lazy.
    return new DefaultIdentityService(identityStore, getOpenIdTokenTask, identityBulkLookupTask, identityRegisterTask, identityPingTask, identityDisconnectTask, identityRequestTokenForBindingTask, unauthenticatedOkHttpClient, okHttpClient, retrofitFactory, coroutineDispatchers, updateUserAccountDataTask, bindThreePidsTask, submitTokenForBindingTask, unbindThreePidsTask, identityApiProvider, accountDataDataSource, homeServerCapabilitiesService, sessionParams, taskExecutor);
  }
}
