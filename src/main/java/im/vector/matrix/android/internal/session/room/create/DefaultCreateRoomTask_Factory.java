/*
 * Builds DefaultCreateRoomTask for Dagger from nine dependencies, each held behind its own
 * Provider: the room REST API, Monarchy, direct-chat and account-data helpers, the read-marker
 * task, a Realm configuration, the cross-signing service, the device list manager and an EventBus.
 * Control runs from get, which resolves all nine providers, to newInstance, which passes them
 * positionally to the task constructor. The constructor, create, get and newInstance all use the
 * same argument order, so adding or reordering a dependency means changing all four together.
 */
package im.vector.matrix.android.internal.session.room.create;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.crypto.crosssigning.CrossSigningService;
import im.vector.matrix.android.internal.crypto.DeviceListManager;
import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.room.read.SetReadMarkersTask;
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper;
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultCreateRoomTask_Factory implements Factory<DefaultCreateRoomTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<DirectChatsHelper> directChatsHelperProvider;

  private final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  private final Provider<SetReadMarkersTask> readMarkersTaskProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<CrossSigningService> crossSigningServiceProvider;

  private final Provider<DeviceListManager> deviceListManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultCreateRoomTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<SetReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CrossSigningService> crossSigningServiceProvider,
      Provider<DeviceListManager> deviceListManagerProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.monarchyProvider = monarchyProvider;
    this.directChatsHelperProvider = directChatsHelperProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.readMarkersTaskProvider = readMarkersTaskProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.crossSigningServiceProvider = crossSigningServiceProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultCreateRoomTask get() {
    // Providers are resolved left to right in constructor order, so if one throws, the later ones
    // are never asked and no task is built. Nothing is stored, so each call yields a new task
    // object even when the providers hand back shared dependencies.
    return newInstance(roomAPIProvider.get(), monarchyProvider.get(), directChatsHelperProvider.get(), updateUserAccountDataTaskProvider.get(), readMarkersTaskProvider.get(), realmConfigurationProvider.get(), crossSigningServiceProvider.get(), deviceListManagerProvider.get(), eventBusProvider.get());
  }

  public static DefaultCreateRoomTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<Monarchy> monarchyProvider, Provider<DirectChatsHelper> directChatsHelperProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<SetReadMarkersTask> readMarkersTaskProvider,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CrossSigningService> crossSigningServiceProvider,
      Provider<DeviceListManager> deviceListManagerProvider, Provider<EventBus> eventBusProvider) {
    // Only wraps the given providers without calling any of them, so no Realm, API or crypto
    // object is obtained until get runs.
    return new DefaultCreateRoomTask_Factory(roomAPIProvider, monarchyProvider, directChatsHelperProvider, updateUserAccountDataTaskProvider, readMarkersTaskProvider, realmConfigurationProvider, crossSigningServiceProvider, deviceListManagerProvider, eventBusProvider);
  }

  public static DefaultCreateRoomTask newInstance(RoomAPI roomAPI, Monarchy monarchy,
      DirectChatsHelper directChatsHelper,
      UpdateUserAccountDataTask updateUserAccountDataTask, SetReadMarkersTask readMarkersTask,
      RealmConfiguration realmConfiguration, CrossSigningService crossSigningService,
      DeviceListManager deviceListManager, EventBus eventBus) {
    // Lets callers that already hold all nine objects build the task directly, bypassing the
    // providers. The argument order must stay in step with the DefaultCreateRoomTask constructor.
    return new DefaultCreateRoomTask(roomAPI, monarchy, directChatsHelper, updateUserAccountDataTask, readMarkersTask, realmConfiguration, crossSigningService, deviceListManager, eventBus);
  }
}
