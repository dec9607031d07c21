/*
 * Creates DefaultTermsService instances from nine providers: an unauthenticated OkHttpClient,
 * account data access, the terms API, a Retrofit factory, three tasks, coroutine dispatchers and a
 * task executor. get() resolves eight of these at once but hands the service the OkHttpClient only
 * as a Lazy, so the client is obtained when the service first asks for it. create() and the
 * constructor only store the providers, and newInstance() is the one place where the service
 * constructor is called.
 */
package im.vector.matrix.android.internal.session.terms;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.internal.network.RetrofitFactory;
import im.vector.matrix.android.internal.session.identity.IdentityRegisterTask;
import im.vector.matrix.android.internal.session.openid.GetOpenIdTokenTask;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource;
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultTermsService_Factory implements Factory<DefaultTermsService> {
  /**
   * This is the only provider that get() does not call directly. It is wrapped with
   * DoubleCheck.lazy instead, so its get() is put off.
   */
  private final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  private final Provider<AccountDataDataSource> accountDataDataSourceProvider;

  private final Provider<TermsAPI> termsAPIProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

  private final Provider<IdentityRegisterTask> identityRegisterTaskProvider;

  private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultTermsService_Factory(Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<TermsAPI> termsAPIProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.accountDataDataSourceProvider = accountDataDataSourceProvider;
    this.termsAPIProvider = termsAPIProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
    this.identityRegisterTaskProvider = identityRegisterTaskProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultTermsService get() {
    // Every call builds a new service and a new Lazy around the client provider. That Lazy calls
    // the provider at most once and then keeps returning the same client, but separate services
    // share a client only if the provider itself returns one. The other eight providers are
    // queried now, left to right, so their failures show up here. A failure in building the client
    // shows up only when the service first calls Lazy.get().
    return newInstance(
        DoubleCheck.lazy(unauthenticatedOkHttpClientProvider),
        accountDataDataSourceProvider.get(),
        termsAPIProvider.get(),
        retrofitFactoryProvider.get(),
        getOpenIdTokenTaskProvider.get(),
        identityRegisterTaskProvider.get(),
        updateUserAccountDataTaskProvider.get(),
        coroutineDispatchersProvider.get(),
        taskExecutorProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same result. It keeps the nine providers in the
   * same order as the fields.
   */
  public static DefaultTermsService_Factory create(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<TermsAPI> termsAPIProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultTermsService_Factory(
        unauthenticatedOkHttpClientProvider,
        accountDataDataSourceProvider,
        termsAPIProvider,
        retrofitFactoryProvider,
        getOpenIdTokenTaskProvider,
        identityRegisterTaskProvider,
        updateUserAccountDataTaskProvider,
        coroutineDispatchersProvider,
        taskExecutorProvider);
  }

  /**
   * Takes the client already wrapped as a Lazy, so a caller can supply any deferred source. The
   * arguments reach the DefaultTermsService constructor unchanged, so their order must match its
   * parameters.
   */
  public static DefaultTermsService newInstance(Lazy<OkHttpClient> unauthenticatedOkHttpClient,
      AccountDataDataSource accountDataDataSource, TermsAPI termsAPI,
      RetrofitFactory retrofitFactory, GetOpenIdTokenTask getOpenIdTokenTask,
      IdentityRegisterTask identityRegisterTask,
      UpdateUserAccountDataTask updateUserAccountDataTask,
      MatrixCoroutineDispatchers coroutineDispatchers, TaskExecutor taskExecutor) {
    return new DefaultTermsService(unauthenticatedOkHttpClient, accountDataDataSource, termsAPI, retrofitFactory, getOpenIdTokenTask, identityRegisterTask, updateUserAccountDataTask, coroutineDispatchers, taskExecutor);
  }
}
