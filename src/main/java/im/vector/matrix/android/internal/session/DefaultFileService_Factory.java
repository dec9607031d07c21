/*
 * Supplies DefaultFileService instances by holding one Provider per constructor argument: three
 * directories, a ContentUrlResolver, an OkHttpClient, coroutine dispatchers and a TaskExecutor.
 * The constructor only stores the providers, and nothing is resolved until get runs, which fetches
 * a value from every provider and hands them to newInstance. create is the static route for wiring
 * the factory, and newInstance builds the service from values a caller already holds.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.content.ContentUrlResolver;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultFileService_Factory implements Factory<DefaultFileService> {
  /**
   * Three providers share the type Provider<File>, so the cache, external files and session cache
   * directories are told apart only by position. Swapping two of them in create or in the
   * constructor still compiles but hands the service the wrong folder.
   */
  private final Provider<File> cacheDirectoryProvider;

  private final Provider<File> externalFilesDirectoryProvider;

  private final Provider<File> sessionCacheDirectoryProvider;

  private final Provider<ContentUrlResolver> contentUrlResolverProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  public DefaultFileService_Factory(Provider<File> cacheDirectoryProvider,
      Provider<File> externalFilesDirectoryProvider, Provider<File> sessionCacheDirectoryProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.cacheDirectoryProvider = cacheDirectoryProvider;
    this.externalFilesDirectoryProvider = externalFilesDirectoryProvider;
    this.sessionCacheDirectoryProvider = sessionCacheDirectoryProvider;
    this.contentUrlResolverProvider = contentUrlResolverProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public DefaultFileService get() {
    // Arguments are evaluated left to right, so the seven providers are queried in declaration
    // order, and an exception from one stops the later ones from being asked. Each call yields a
    // new DefaultFileService.
    return newInstance(cacheDirectoryProvider.get(), externalFilesDirectoryProvider.get(), sessionCacheDirectoryProvider.get(), contentUrlResolverProvider.get(), okHttpClientProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get());
  }

  public static DefaultFileService_Factory create(Provider<File> cacheDirectoryProvider,
      Provider<File> externalFilesDirectoryProvider, Provider<File> sessionCacheDirectoryProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new DefaultFileService_Factory(cacheDirectoryProvider, externalFilesDirectoryProvider, sessionCacheDirectoryProvider, contentUrlResolverProvider, okHttpClientProvider, coroutineDispatchersProvider, taskExecutorProvider);
  }

  public static DefaultFileService newInstance(File cacheDirectory, File externalFilesDirectory,
      File sessionCacheDirectory, ContentUrlResolver contentUrlResolver, OkHttpClient okHttpClient,
      MatrixCoroutineDispatchers coroutineDispatchers, TaskExecutor taskExecutor) {
    return new DefaultFileService(cacheDirectory, externalFilesDirectory, sessionCacheDirectory, contentUrlResolver, okHttpClient, coroutineDispatchers, taskExecutor);
  }
}
