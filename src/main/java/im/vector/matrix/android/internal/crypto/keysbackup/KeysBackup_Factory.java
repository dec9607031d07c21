/*
 * Builds KeysBackup objects by pulling 23 collaborators from injected providers and passing them
 * to the KeysBackup constructor in one fixed positional order. The constructor and create() only
 * store the providers and fetch nothing. Each get() call asks every provider for a value once, in
 * the listed order, then hands the values to newInstance. newInstance always calls new, so every
 * get() returns a distinct KeysBackup. Whether the collaborators are shared between those objects
 * depends entirely on how each provider is scoped.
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
 * Implements Dagger's Factory contract, so the object graph can ask this class for a KeysBackup
 * through get() without knowing its constructor.
 */
public final class KeysBackup_Factory implements Factory<KeysBackup> {
  /**
   * Supplies the user ID string, which becomes the first constructor argument. It is the only
   * provider typed as a bare String.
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
   * The field is named in the singular, but it holds the plural DeleteSessionsDataTask. The value
   * goes wherever this field sits in the argument lists, whatever its name says.
   */
  private final Provider<DeleteSessionsDataTask> deleteSessionDataTaskProvider;

  private final Provider<GetKeysBackupLastVersionTask> getKeysBackupLastVersionTaskProvider;

  private final Provider<GetKeysBackupVersionTask> getKeysBackupVersionTaskProvider;

  private final Provider<GetRoomSessionDataTask> getRoomSessionDataTaskProvider;

  private final Provider<GetRoomSessionsDataTask> getRoomSessionsDataTaskProvider;

  private final Provider<GetSessionsDataTask> getSessionsDataTaskProvider;

  private final Provider<StoreRoomSessionDataTask> storeRoomSessionDataTaskProvider;

  /**
   * The field name leaves out "Room", yet it carries StoreRoomSessionsDataTask. Keep it in the
   * eighteenth argument slot, where the room-level task is expected.
   */
  private final Provider<StoreRoomSessionsDataTask> storeSessionsDataTaskProvider;

  /**
   * The field is named in the singular, but it holds StoreSessionsDataTask, and it feeds the
   * nineteenth argument. Keep its name and its type in mind separately when reordering or
   * renaming.
   */
  private final Provider<StoreSessionsDataTask> storeSessionDataTaskProvider;

  private final Provider<UpdateKeysBackupVersionTask> updateKeysBackupVersionTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Supplies the coroutine scope that becomes the last constructor argument. Whatever lifetime
   * that scope has is fixed by its provider, not here.
   */
  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  /**
   * Only stores references and resolves no dependency, so building the factory has no side
   * effects. Nothing is null-checked here. A null provider surfaces only later, as a
   * NullPointerException when get() dereferences it.
   */
  public KeysBackup_Factory(
      Provider<String> userIdProvider,
      Provider<Credentials> credentialsProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider,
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
    // The assignments are independent of each other, so their order has no effect. Each field must
    // still receive the parameter of the same type, because get() reads them by name.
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

  @Override
  public KeysBackup get() {
    // Java evaluates arguments left to right, so the providers are queried from userId down to the
    // coroutine scope. If one provider throws, the ones after it are never asked, and no
    // KeysBackup is built.
    return newInstance(
        userIdProvider.get(),
        credentialsProvider.get(),
        cryptoStoreProvider.get(),
        olmDeviceProvider.get(),
        objectSignerProvider.get(),
        megolmSessionDataImporterProvider.get(),
        createKeysBackupVersionTaskProvider.get(),
        deleteBackupTaskProvider.get(),
        deleteRoomSessionDataTaskProvider.get(),
        deleteRoomSessionsDataTaskProvider.get(),
        deleteSessionDataTaskProvider.get(),
        getKeysBackupLastVersionTaskProvider.get(),
        getKeysBackupVersionTaskProvider.get(),
        getRoomSessionDataTaskProvider.get(),
        getRoomSessionsDataTaskProvider.get(),
        getSessionsDataTaskProvider.get(),
        storeRoomSessionDataTaskProvider.get(),
        storeSessionsDataTaskProvider.get(),
        storeSessionDataTaskProvider.get(),
        updateKeysBackupVersionTaskProvider.get(),
        taskExecutorProvider.get(),
        coroutineDispatchersProvider.get(),
        cryptoCoroutineScopeProvider.get());
  }

  /**
   * Static entry point the object graph uses to obtain the factory. It performs exactly the same
   * storing as the constructor and resolves nothing.
   */
  public static KeysBackup_Factory create(
      Provider<String> userIdProvider,
      Provider<Credentials> credentialsProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider,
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
    // Parameters are forwarded in the same order the constructor declares them. Adding a
    // dependency means extending this list, the constructor, the fields and get() together.
    return new KeysBackup_Factory(
        userIdProvider,
        credentialsProvider,
        cryptoStoreProvider,
        olmDeviceProvider,
        objectSignerProvider,
        megolmSessionDataImporterProvider,
        createKeysBackupVersionTaskProvider,
        deleteBackupTaskProvider,
        deleteRoomSessionDataTaskProvider,
        deleteRoomSessionsDataTaskProvider,
        deleteSessionDataTaskProvider,
        getKeysBackupLastVersionTaskProvider,
        getKeysBackupVersionTaskProvider,
        getRoomSessionDataTaskProvider,
        getRoomSessionsDataTaskProvider,
        getSessionsDataTaskProvider,
        storeRoomSessionDataTaskProvider,
        storeSessionsDataTaskProvider,
        storeSessionDataTaskProvider,
        updateKeysBackupVersionTaskProvider,
        taskExecutorProvider,
        coroutineDispatchersProvider,
        cryptoCoroutineScopeProvider);
  }

  /**
   * Builds a KeysBackup from already-resolved objects, bypassing providers entirely. get() routes
   * through this method, so both paths construct the object the same way.
   */
  public static KeysBackup newInstance(String userId, Credentials credentials,
      IMXCryptoStore cryptoStore, MXOlmDevice olmDevice, ObjectSigner objectSigner,
      MegolmSessionDataImporter megolmSessionDataImporter,
      CreateKeysBackupVersionTask createKeysBackupVersionTask,
      DeleteBackupTask deleteBackupTask, DeleteRoomSessionDataTask deleteRoomSessionDataTask,
      DeleteRoomSessionsDataTask deleteRoomSessionsDataTask,
      DeleteSessionsDataTask deleteSessionDataTask,
      GetKeysBackupLastVersionTask getKeysBackupLastVersionTask,
      GetKeysBackupVersionTask getKeysBackupVersionTask,
      GetRoomSessionDataTask getRoomSessionDataTask, GetRoomSessionsDataTask getRoomSessionsDataTask,
      GetSessionsDataTask getSessionsDataTask, StoreRoomSessionDataTask storeRoomSessionDataTask,
      StoreRoomSessionsDataTask storeSessionsDataTask,
      StoreSessionsDataTask storeSessionDataTask,
      UpdateKeysBackupVersionTask updateKeysBackupVersionTask, TaskExecutor taskExecutor,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope) {
    // The mapping to the KeysBackup constructor is purely positional: the argument at index 17
    // (storeSessionsDataTask) is the StoreRoomSessionsDataTask. A change to the KeysBackup
    // constructor signature requires matching this order exactly.
    return new KeysBackup(userId, credentials, cryptoStore, olmDevice, objectSigner, megolmSessionDataImporter, createKeysBackupVersionTask, deleteBackupTask, deleteRoomSessionDataTask, deleteRoomSessionsDataTask, deleteSessionDataTask, getKeysBackupLastVersionTask, getKeysBackupVersionTask, getRoomSessionDataTask, getRoomSessionsDataTask, getSessionsDataTask, storeRoomSessionDataTask, storeSessionsDataTask, storeSessionDataTask, updateKeysBackupVersionTask, taskExecutor, coroutineDispatchers, cryptoCoroutineScope);
  }
}
