/*
 * Fills four fields of an already constructed CancelGossipRequestWorker: a SendToDeviceTask, an
 * IMXCryptoStore, an EventBus and the Credentials. injectMembers() takes one value from each
 * provider and passes it to a static setter that assigns the field directly, which the language
 * allows only if those fields are not private. Nothing here runs at construction, so the worker
 * must go through injectMembers() before it reads any of these fields.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.MembersInjector;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CancelGossipRequestWorker_MembersInjector implements MembersInjector<CancelGossipRequestWorker> {
  private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Credentials> credentialsProvider;

  /**
   * Keeps only the providers; no value is resolved until injectMembers() is called.
   */
  public CancelGossipRequestWorker_MembersInjector(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<Credentials> credentialsProvider) {
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.credentialsProvider = credentialsProvider;
  }

  public static MembersInjector<CancelGossipRequestWorker> create(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<Credentials> credentialsProvider) {
    return new CancelGossipRequestWorker_MembersInjector(sendToDeviceTaskProvider, cryptoStoreProvider, eventBusProvider, credentialsProvider);
  }

  @Override
  public void injectMembers(CancelGossipRequestWorker instance) {
    // Each provider is read once per call, in the order task, store, bus, credentials; injecting
    // the same worker twice overwrites all four fields with newly resolved values.
    injectSendToDeviceTask(instance, sendToDeviceTaskProvider.get());
    injectCryptoStore(instance, cryptoStoreProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectCredentials(instance, credentialsProvider.get());
  }

  /**
   * Each static setter assigns one field and nothing else, so a single dependency can be set
   * without reading any provider.
   */
  public static void injectSendToDeviceTask(CancelGossipRequestWorker instance,
      SendToDeviceTask sendToDeviceTask) {
    instance.sendToDeviceTask = sendToDeviceTask;
  }

  public static void injectCryptoStore(CancelGossipRequestWorker instance,
      IMXCryptoStore cryptoStore) {
    instance.cryptoStore = cryptoStore;
  }

  public static void injectEventBus(CancelGossipRequestWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCredentials(CancelGossipRequestWorker instance,
      Credentials credentials) {
    instance.credentials = credentials;
  }
}
