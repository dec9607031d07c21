/*
 * Builds and holds the object graph for the library's top-level component from an Android Context
 * and a MatrixConfiguration. The nested Factory null-checks both arguments and hands them to the
 * constructor, which stores them and then wires Providers in initialize. Providers wrapped in
 * DoubleCheck.provider give one shared instance per component, while the other providers and the
 * private get* helpers build a new object on each call. Accessors and inject hand out either those
 * shared instances or freshly built objects, and each authentication request assembles a new tree
 * of stores, mappers and tasks around the shared OkHttpClient, SessionManager, dispatchers and
 * TaskExecutor.
 */
package im.vector.matrix.android.internal.di;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.Matrix;
import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.api.Matrix_MembersInjector;
import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.internal.SessionManager;
import im.vector.matrix.android.internal.SessionManager_Factory;
import im.vector.matrix.android.internal.auth.AuthModule_ProvidesRealmConfigurationFactory;
import im.vector.matrix.android.internal.auth.DefaultAuthenticationService;
import im.vector.matrix.android.internal.auth.DefaultSessionCreator;
import im.vector.matrix.android.internal.auth.SessionParamsStore;
import im.vector.matrix.android.internal.auth.db.PendingSessionMapper;
import im.vector.matrix.android.internal.auth.db.RealmPendingSessionStore;
import im.vector.matrix.android.internal.auth.db.RealmSessionParamsStore;
import im.vector.matrix.android.internal.auth.db.RealmSessionParamsStore_Factory;
import im.vector.matrix.android.internal.auth.db.SessionParamsMapper;
import im.vector.matrix.android.internal.auth.db.SessionParamsMapper_Factory;
import im.vector.matrix.android.internal.auth.login.DefaultDirectLoginTask;
import im.vector.matrix.android.internal.database.RealmKeysUtils;
import im.vector.matrix.android.internal.database.RealmKeysUtils_Factory;
import im.vector.matrix.android.internal.network.RetrofitFactory;
import im.vector.matrix.android.internal.network.TimeOutInterceptor_Factory;
import im.vector.matrix.android.internal.network.UserAgentHolder;
import im.vector.matrix.android.internal.network.UserAgentHolder_Factory;
import im.vector.matrix.android.internal.network.UserAgentInterceptor;
import im.vector.matrix.android.internal.network.UserAgentInterceptor_Factory;
import im.vector.matrix.android.internal.session.securestorage.SecretStoringUtils;
import im.vector.matrix.android.internal.session.securestorage.SecretStoringUtils_Factory;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.task.TaskExecutor_Factory;
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver;
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver_Factory;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.matrix.olm.OlmManager;

public final class DaggerMatrixComponent implements MatrixComponent {
  /**
   * Wraps the constructor's Context so that factories which take Providers can depend on it;
   * InstanceFactory hands back the same object on every get.
   */
  private Provider<Context> contextProvider;

  private Provider<MatrixConfiguration> matrixConfigurationProvider;

  private Provider<RealmKeysUtils> realmKeysUtilsProvider;

  private Provider<SecretStoringUtils> secretStoringUtilsProvider;

  /**
   * Not memoized, so each get builds a new RealmConfiguration through a new RealmKeysUtils and
   * SecretStoringUtils.
   */
  private Provider<RealmConfiguration> providesRealmConfigurationProvider;

  private Provider<RealmSessionParamsStore> realmSessionParamsStoreProvider;

  /**
   * A Provider of this component itself, passed to the SessionManager factory so the
   * SessionManager can reach the graph.
   */
  private Provider<MatrixComponent> matrixComponentProvider;

  /**
   * Memoized, so accessors, injectMatrix and every DefaultSessionCreator share one SessionManager.
   */
  private Provider<SessionManager> sessionManagerProvider;

  private Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  private Provider<MatrixCoroutineDispatchers> providesMatrixCoroutineDispatchersProvider;

  private Provider<SessionParamsMapper> sessionParamsMapperProvider;

  private Provider<UserAgentHolder> userAgentHolderProvider;

  /**
   * Not memoized, but only the OkHttpClient factory reads it, and that client is built once per
   * component.
   */
  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<OlmManager> providesOlmManagerProvider;

  private Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Kept directly so the get* helpers and the resources and directory accessors can call module
   * methods without going through contextProvider.
   */
  private final Context context;

  private final MatrixConfiguration matrixConfiguration;

  /**
   * Reached only through Factory.create, so both arguments are already known to be non-null here.
   */
  private DaggerMatrixComponent(Context contextParam, MatrixConfiguration matrixConfigurationParam) {
    this.context = contextParam;
    this.matrixConfiguration = matrixConfigurationParam;
    // Must run before any accessor is used, because every provider field stays null until
    // initialize assigns it.
    initialize(contextParam, matrixConfigurationParam);
  }

  public static MatrixComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Each call makes a new RetrofitFactory around the Moshi returned by
   * NetworkModule_ProvidesMoshiFactory.providesMoshi.
   */
  private RetrofitFactory getRetrofitFactory() {
    return new RetrofitFactory(NetworkModule_ProvidesMoshiFactory.providesMoshi());
  }

  private SessionParamsMapper getSessionParamsMapper() {
    return new SessionParamsMapper(NetworkModule_ProvidesMoshiFactory.providesMoshi());
  }

  private SecretStoringUtils getSecretStoringUtils() {
    return new SecretStoringUtils(context);
  }

  /**
   * A fresh SecretStoringUtils is built for each RealmKeysUtils, matching the unscoped provider
   * chain in initialize.
   */
  private RealmKeysUtils getRealmKeysUtils() {
    return new RealmKeysUtils(context, getSecretStoringUtils());
  }

  /**
   * Each call produces a new RealmConfiguration from context and a new RealmKeysUtils, by way of
   * AuthModule's provider method.
   */
  private RealmConfiguration getAuthDatabaseRealmConfiguration() {
    return AuthModule_ProvidesRealmConfigurationFactory.providesRealmConfiguration(context, getRealmKeysUtils());
  }

  /**
   * Builds a new store with its own mapper and configuration; sessionParamsStore() returns this
   * rather than the instance held by realmSessionParamsStoreProvider.
   */
  private RealmSessionParamsStore getRealmSessionParamsStore() {
    return new RealmSessionParamsStore(getSessionParamsMapper(), getAuthDatabaseRealmConfiguration());
  }

  private PendingSessionMapper getPendingSessionMapper() {
    return new PendingSessionMapper(NetworkModule_ProvidesMoshiFactory.providesMoshi());
  }

  private RealmPendingSessionStore getRealmPendingSessionStore() {
    return new RealmPendingSessionStore(getPendingSessionMapper(), getAuthDatabaseRealmConfiguration());
  }

  /**
   * Combines a new params store and a new pending-session store with the shared SessionManager.
   */
  private DefaultSessionCreator getDefaultSessionCreator() {
    return new DefaultSessionCreator(getRealmSessionParamsStore(), sessionManagerProvider.get(), getRealmPendingSessionStore());
  }

  private DefaultGetWellknownTask getDefaultGetWellknownTask() {
    // DoubleCheck.lazy defers resolving the client until the task first asks for it; because the
    // provider is memoized, it is the same client okHttpClient() returns.
    return new DefaultGetWellknownTask(DoubleCheck.lazy(providesOkHttpClientProvider), getRetrofitFactory());
  }

  private DefaultDirectLoginTask getDefaultDirectLoginTask() {
    return new DefaultDirectLoginTask(DoubleCheck.lazy(providesOkHttpClientProvider), getRetrofitFactory(), getDefaultSessionCreator());
  }

  /**
   * getDefaultSessionCreator runs here and again inside getDefaultDirectLoginTask, so the service
   * and its login task hold separate creators and stores that share one SessionManager.
   */
  private DefaultAuthenticationService getDefaultAuthenticationService() {
    return new DefaultAuthenticationService(DoubleCheck.lazy(providesOkHttpClientProvider), getRetrofitFactory(), providesMatrixCoroutineDispatchersProvider.get(), getRealmSessionParamsStore(), sessionManagerProvider.get(), getDefaultSessionCreator(), getRealmPendingSessionStore(), getDefaultGetWellknownTask(), getDefaultDirectLoginTask(), taskExecutorProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Context contextParam, final MatrixConfiguration matrixConfigurationParam) {
    // Order matters: each provider has to be assigned before it is passed to a later factory. For
    // example, the user agent holder comes before its interceptor, and that interceptor comes
    // before the client. A provider captured while still null would fail on its first get.
    this.providesMatrixCoroutineDispatchersProvider = DoubleCheck.provider(MatrixModule_ProvidesMatrixCoroutineDispatchersFactory.create());
    this.matrixConfigurationProvider = InstanceFactory.create(matrixConfigurationParam);
    this.contextProvider = InstanceFactory.create(contextParam);
    this.userAgentHolderProvider = DoubleCheck.provider(UserAgentHolder_Factory.create(contextProvider, matrixConfigurationProvider));
    this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(userAgentHolderProvider);
    // The logging, Stetho and OkReplay interceptor factories are not memoized, but their get is
    // called only while the memoized client is being built, which happens once per component.
    this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(matrixConfigurationProvider, NetworkModule_ProvidesStethoInterceptorFactory.create(), TimeOutInterceptor_Factory.create(), userAgentInterceptorProvider, NetworkModule_ProvidesHttpLoggingInterceptorFactory.create(), NetworkModule_ProvidesCurlLoggingInterceptorFactory.create(), NetworkModule_ProvidesOkReplayInterceptorFactory.create()));
    // Lets the SessionManager reach this component; the SessionManager itself is only created on
    // its first get, after construction has finished.
    this.matrixComponentProvider = InstanceFactory.create(this);
    this.sessionParamsMapperProvider = SessionParamsMapper_Factory.create(NetworkModule_ProvidesMoshiFactory.create());
    this.secretStoringUtilsProvider = SecretStoringUtils_Factory.create(contextProvider);
    this.realmKeysUtilsProvider = RealmKeysUtils_Factory.create(contextProvider, secretStoringUtilsProvider);
    this.providesRealmConfigurationProvider = AuthModule_ProvidesRealmConfigurationFactory.create(contextProvider, realmKeysUtilsProvider);
    this.realmSessionParamsStoreProvider = RealmSessionParamsStore_Factory.create(sessionParamsMapperProvider, providesRealmConfigurationProvider);
    // The raw Provider cast adapts the store provider to the parameter type SessionManager_Factory
    // expects, which is why initialize suppresses unchecked warnings.
    this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(matrixComponentProvider, (Provider) realmSessionParamsStoreProvider));
    this.taskExecutorProvider = DoubleCheck.provider(TaskExecutor_Factory.create(providesMatrixCoroutineDispatchersProvider));
    this.providesOlmManagerProvider = DoubleCheck.provider(MatrixModule_ProvidesOlmManagerFactory.create());
    this.backgroundDetectionObserverProvider = DoubleCheck.provider(BackgroundDetectionObserver_Factory.create());
  }

  @Override
  public MatrixCoroutineDispatchers matrixCoroutineDispatchers() {
    return providesMatrixCoroutineDispatchersProvider.get();
  }

  @Override
  public Moshi moshi() {
    return NetworkModule_ProvidesMoshiFactory.providesMoshi();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return providesOkHttpClientProvider.get();
  }

  @Override
  public AuthenticationService authenticationService() {
    // Unlike the nearby accessors, which return shared instances, this builds a whole new
    // authentication service on each call.
    return getDefaultAuthenticationService();
  }

  @Override
  public Context context() {
    return context;
  }

  @Override
  public MatrixConfiguration matrixConfiguration() {
    return matrixConfiguration;
  }

  @Override
  public Resources resources() {
    // Resources and cacheDir are read from context on each call and rejected if null by the
    // factory's check.
    return MatrixModule_ProvidesResourcesFactory.providesResources(context);
  }

  @Override
  public File cacheDir() {
    return MatrixModule_ProvidesCacheDirFactory.providesCacheDir(context);
  }

  @Override
  public File externalFilesDir() {
    // Calls the module directly without the non-null check used for cacheDir, so whatever the
    // module returns, null included, is passed through.
    return MatrixModule.INSTANCE.providesExternalFilesDir(context);
  }

  @Override
  public OlmManager olmManager() {
    return providesOlmManagerProvider.get();
  }

  @Override
  public TaskExecutor taskExecutor() {
    return taskExecutorProvider.get();
  }

  @Override
  public SessionParamsStore sessionParamsStore() {
    // Returns a newly built store that is configured the same way as the one SessionManager
    // receives, but is a separate instance.
    return getRealmSessionParamsStore();
  }

  @Override
  public BackgroundDetectionObserver backgroundDetectionObserver() {
    return backgroundDetectionObserverProvider.get();
  }

  @Override
  public SessionManager sessionManager() {
    return sessionManagerProvider.get();
  }

  @Override
  public void inject(Matrix matrix) {
    injectMatrix(matrix);
  }

  /**
   * Sets five fields on the Matrix. The authentication service is freshly built, while the user
   * agent holder, observer, OlmManager and SessionManager are the component's shared instances.
   */
  private Matrix injectMatrix(Matrix instance) {
    Matrix_MembersInjector.injectAuthenticationService(instance, getDefaultAuthenticationService());
    Matrix_MembersInjector.injectUserAgentHolder(instance, userAgentHolderProvider.get());
    Matrix_MembersInjector.injectBackgroundDetectionObserver(instance, backgroundDetectionObserverProvider.get());
    Matrix_MembersInjector.injectOlmManager(instance, providesOlmManagerProvider.get());
    Matrix_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    return instance;
  }

  /**
   * Each create call yields an independent component with its own set of memoized instances.
   */
  private static final class Factory implements MatrixComponent.Factory {
    @Override
    public MatrixComponent create(Context contextParam, MatrixConfiguration matrixConfigurationParam) {
      // Fails with NullPointerException before anything is constructed, so no provider is ever
      // built around a null Context or configuration.
      Preconditions.checkNotNull(contextParam);
      Preconditions.checkNotNull(matrixConfigurationParam);
      return new DaggerMatrixComponent(contextParam, matrixConfigurationParam);
    }
  }
}
