/*
 * Builds DefaultKeysBackupService objects for Dagger from twenty-three javax.inject providers, one
 * for each constructor argument. The constructor, or the static create method, only stores the
 * providers and calls none of them. Each get call then asks every provider for a value, in
 * constructor order, and hands the results to newInstance, which calls the service constructor.
 * The factory keeps no instance of its own, so every get yields a new service; whether its
 * dependencies are shared depends on how each provider is bound. newInstance can also be called
 * directly with values that are already resolved, skipping the providers.
 */
package im.vector.matrix.android.internal.crypto.keysbackup;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.ObjectSigner;
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.CreateKeysBackupVersionTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DeleteBackupTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DeleteRoomSessionDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DeleteRoomSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DeleteSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetKeysBackupLastVersionTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetKeysBackupVersionTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetRoomSessionDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetRoomSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.GetSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.StoreRoomSessionDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.StoreRoomSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.StoreSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.UpdateKeysBackupVersionTask;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements dagger.internal.Factory, which extends Provider, so a component can use it wherever a
 * Provider of the service is expected. All fields are final and set only in the constructor, so
 * one factory can serve any number of get calls.
 */
public final class DefaultKeysBackupService_Factory implements Factory<DefaultKeysBackupService> {
  /**
   * Supplies the user id string that goes first to the service constructor, ahead of the
   * Credentials from the next provider.
   */
  private final Provider<String> userIdProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<ObjectSigner> objectSignerProvider;

  private final Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider;

  private final Provider<CreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider;

  private final Provider<DeleteBackupTask> deleteBackupTaskProvider;

  private final Provider<DeleteRoomSessionDataTask> deleteRoomSessionDataTaskProvider;

  private final Provider<DeleteRoomSessionsDataTask> deleteRoomSessionsDataTaskProvider;

  /**
   * Supplies the DeleteSessionsDataTask; its value becomes the eleventh argument, the
   * deleteSessionsDataTask parameter of newInstance.
   */
  private final Provider<DeleteSessionsDataTask> deleteSessionDataTaskProvider;

  private final Provider<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider;

  private final Provider<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider;

  private final Provider<GetRoomSessionDataTask> getRoomSessionDataTaskProvider;

  private final Provider<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider;

  private final Provider<GetSessionsDataTask> getSessionsDataTaskProvider;

  private final Provider<StoreRoomSessionDataTask> storeRoomSessionDataTaskProvider;

  /**
   * Supplies the StoreRoomSessionsDataTask, not the StoreSessionsDataTask; its value becomes the
   * eighteenth argument, storeRoomSessionsDataTask.
   */
  private final Provider<StoreRoomSessionsDataTask> storeSessionsDataTaskProvider;

  /**
   * Supplies the StoreSessionsDataTask, the nineteenth argument, which is passed right after the
   * value of the provider above.
   */
  private final Provider<StoreSessionsDataTask> storeSessionDataTaskProvider;

  private final Provider<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider;

  /**
   * Supplies the TaskExecutor, the twenty-first argument, which the service receives together with
   * the dispatchers and the scope from the next two providers.
   */
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Supplies the CoroutineScope passed last; the service gets whatever scope this provider returns
   * at the moment get runs.
   */
  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  /**
   * Takes the providers in the same order as the service constructor's parameters and stores them
   * unchanged. It neither null-checks nor calls them, so a null provider shows up only later, as a
   * NullPointerException inside get.
   */
  public DefaultKeysBackupService_Factory(
      Provider<String> userIdProvider, Provider<Credentials> credentialsProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<MXOlmDevice> olmDeviceProvider,
      Provider<ObjectSigner> objectSignerProvider,
      Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      Provider<CreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider,
      Provider<DeleteBackupTask> deleteBackupTaskProvider,
      Provider<DeleteRoomSessionDataTask> deleteRoomSessionDataTaskProvider,
      Provider<DeleteRoomSessionsDataTask> deleteRoomSessionsDataTaskProvider,
      Provider<DeleteSessionsDataTask> deleteSessionDataTaskProvider,
      Provider<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider,
      Provider<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider,
      Provider<GetRoomSessionDataTask> getRoomSessionDataTaskProvider,
      Provider<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider,
      Provider<GetSessionsDataTask> getSessionsDataTaskProvider,
      Provider<StoreRoomSessionDataTask> storeRoomSessionDataTaskProvider,
      Provider<StoreRoomSessionsDataTask> storeSessionsDataTaskProvider,
      Provider<StoreSessionsDataTask> storeSessionDataTaskProvider,
      Provider<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    this.userIdProvider = userIdProvider;
    this.credentialsProvider = credentialsProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.objectSignerProvider = objectSignerProvider;
    this.megolmSessionDataImporterProvider = megolmSessionDataImporterProvider;
    this.createKeysBackupVersionTaskProvider = createKeysBackupVersionTaskProvider;
    this.deleteBackupTaskProvider = deleteBackupTaskProvider;
    this.deleteRoomSessionDataTaskProvider = deleteRoomSessionDataTaskProvider;
    this.deleteRoomSessionsDataTaskProvider = deleteRoomSessionsDataTaskProvider;
    this.deleteSessionDataTaskProvider = deleteSessionDataTaskProvider;
    this.getKeysBackupLastVersionTaskProvider = getKeysBackupLastVersionTaskProvider;
    this.getKeysBackupVersionTaskProvider = getKeysBackupVersionTaskProvider;
    this.getRoomSessionDataTaskProvider = getRoomSessionDataTaskProvider;
    this.getRoomSessionsDataTaskProvider = getRoomSessionsDataTaskProvider;
    this.getSessionsDataTaskProvider = getSessionsDataTaskProvider;
    this.storeRoomSessionDataTaskProvider = storeRoomSessionDataTaskProvider;
    this.storeSessionsDataTaskProvider = storeSessionsDataTaskProvider;
    this.storeSessionDataTaskProvider = storeSessionDataTaskProvider;
    this.updateKeysBackupVersionTaskProvider = updateKeysBackupVersionTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
  }

  /**
   * Resolves all twenty-three providers again on every call and builds a new service from them;
   * the factory reuses nothing from an earlier call.
   */
  @Override
  public DefaultKeysBackupService get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order,
    // from the user id to the coroutine scope. If one of them throws, the later providers are not
    // called and no service is built.
    return newInstance(userIdProvider.get(), credentialsProvider.get(), cryptoStoreProvider.get(), olmDeviceProvider.get(), objectSignerProvider.get(), megolmSessionDataImporterProvider.get(), createKeysBackupVersionTaskProvider.get(), deleteBackupTaskProvider.get(), deleteRoomSessionDataTaskProvider.get(), deleteRoomSessionsDataTaskProvider.get(), deleteSessionDataTaskProvider.get(), getKeysBackupLastVersionTaskProvider.get(), getKeysBackupVersionTaskProvider.get(), getRoomSessionDataTaskProvider.get(), getRoomSessionsDataTaskProvider.get(), getSessionsDataTaskProvider.get(), storeRoomSessionDataTaskProvider.get(), storeSessionsDataTaskProvider.get(), storeSessionDataTaskProvider.get(), updateKeysBackupVersionTaskProvider.get(), taskExecutorProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, with no checks or caching; two calls
   * give two separate factories over the same providers.
   */
  public static DefaultKeysBackupService_Factory create(
      Provider<String> userIdProvider, Provider<Credentials> credentialsProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<MXOlmDevice> olmDeviceProvider,
      Provider<ObjectSigner> objectSignerProvider,
      Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      Provider<CreateKeysBackupVersionTask> createKeysBackupVersionTaskProvider,
      Provider<DeleteBackupTask> deleteBackupTaskProvider,
      Provider<DeleteRoomSessionDataTask> deleteRoomSessionDataTaskProvider,
      Provider<DeleteRoomSessionsDataTask> deleteRoomSessionsDataTaskProvider,
      Provider<DeleteSessionsDataTask> deleteSessionDataTaskProvider,
      Provider<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider,
      Provider<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider,
      Provider<GetRoomSessionDataTask> getRoomSessionDataTaskProvider,
      Provider<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider,
      Provider<GetSessionsDataTask> getSessionsDataTaskProvider,
      Provider<StoreRoomSessionDataTask> storeRoomSessionDataTaskProvider,
      Provider<StoreRoomSessionsDataTask> storeSessionsDataTaskProvider,
      Provider<StoreSessionsDataTask> storeSessionDataTaskProvider,
      Provider<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    return new DefaultKeysBackupService_Factory(userIdProvider, credentialsProvider, cryptoStoreProvider, olmDeviceProvider, objectSignerProvider, megolmSessionDataImporterProvider, createKeysBackupVersionTaskProvider, deleteBackupTaskProvider, deleteRoomSessionDataTaskProvider, deleteRoomSessionsDataTaskProvider, deleteSessionDataTaskProvider, getKeysBackupLastVersionTaskProvider, getKeysBackupVersionTaskProvider, getRoomSessionDataTaskProvider, getRoomSessionsDataTaskProvider, getSessionsDataTaskProvider, storeRoomSessionDataTaskProvider, storeSessionsDataTaskProvider, storeSessionDataTaskProvider, updateKeysBackupVersionTaskProvider, taskExecutorProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider);
  }

  /**
   * Builds the service from values that are already resolved, so code that holds the objects can
   * build it without wrapping them in providers. Because get delegates here, the service
   * constructor is called only in this method within the file.
   */
  public static DefaultKeysBackupService newInstance(
      String userId, Credentials credentials, IMXCryptoStore cryptoStore, MXOlmDevice olmDevice,
      ObjectSigner objectSigner, MegolmSessionDataImporter megolmSessionDataImporter,
      CreateKeysBackupVersionTask createKeysBackupVersionTask, DeleteBackupTask deleteBackupTask,
      DeleteRoomSessionDataTask deleteRoomSessionDataTask,
      DeleteRoomSessionsDataTask deleteRoomSessionsDataTask,
      DeleteSessionsDataTask deleteSessionsDataTask,
      GetKeysBackupLastVersionTask getKeysBackupLastVersionTask,
      GetKeysBackupVersionTask getKeysBackupVersionTask,
      GetRoomSessionDataTask getRoomSessionDataTask,
      GetRoomSessionsDataTask getRoomSessionsDataTask, GetSessionsDataTask getSessionsDataTask,
      StoreRoomSessionDataTask storeRoomSessionDataTask,
      StoreRoomSessionsDataTask storeRoomSessionsDataTask,
      StoreSessionsDataTask storeSessionsDataTask,
      UpdateKeysBackupVersionTask updateKeysBackupVersionTask, TaskExecutor taskExecutor,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope) {
    // Passes every value through unchanged and in the same order; a null value is not checked here
    // and reaches the service constructor as it is.
    return new DefaultKeysBackupService(userId, credentials, cryptoStore, olmDevice, objectSigner, megolmSessionDataImporter, createKeysBackupVersionTask, deleteBackupTask, deleteRoomSessionDataTask, deleteRoomSessionsDataTask, deleteSessionsDataTask, getKeysBackupLastVersionTask, getKeysBackupVersionTask, getRoomSessionDataTask, getRoomSessionsDataTask, getSessionsDataTask, storeRoomSessionDataTask, storeRoomSessionsDataTask, storeSessionsDataTask, updateKeysBackupVersionTask, taskExecutor, coroutineDispatchers, cryptoCoroutineScope);
  }
}
