/*
 * Supplies DefaultUploadsService_AssistedFactory instances by passing through the three Provider
 * objects for TaskExecutor, GetUploadsTask and CryptoService rather than their values. Resolution
 * is thus deferred to the assisted factory's create, which runs once per room id. This factory
 * itself only stores providers and wraps them.
 */
package im.vector.matrix.android.internal.session.room.uploads;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.crypto.CryptoService;
import im.vector.matrix.android.internal.task.TaskExecutor;

import javax.inject.Provider;

public final class DefaultUploadsService_AssistedFactory_Factory implements Factory<DefaultUploadsService_AssistedFactory> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<GetUploadsTask> getUploadsTaskProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  public DefaultUploadsService_AssistedFactory_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetUploadsTask> getUploadsTaskProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.getUploadsTaskProvider = getUploadsTaskProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  @Override
  public DefaultUploadsService_AssistedFactory get() {
    // No provider's get is called here; the returned assisted factory keeps the providers and
    // fetches the services each time it builds an uploads service.
    return newInstance(taskExecutorProvider, getUploadsTaskProvider, cryptoServiceProvider);
  }

  public static DefaultUploadsService_AssistedFactory_Factory create(
      Provider<TaskExecutor> taskExecutorProvider, Provider<GetUploadsTask> getUploadsTaskProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    return new DefaultUploadsService_AssistedFactory_Factory(taskExecutorProvider, getUploadsTaskProvider, cryptoServiceProvider);
  }

  /**
   * Static entry point for callers that already hold the providers; it does the same as get
   * without needing a factory object.
   */
  public static DefaultUploadsService_AssistedFactory newInstance(
      Provider<TaskExecutor> taskExecutorProvider, Provider<GetUploadsTask> getUploadsTaskProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    return new DefaultUploadsService_AssistedFactory(taskExecutorProvider, getUploadsTaskProvider, cryptoServiceProvider);
  }
}
