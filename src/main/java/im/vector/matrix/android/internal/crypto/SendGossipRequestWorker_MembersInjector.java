/*
 * Injects four fields into a SendGossipRequestWorker that already exists: the send-to-device task,
 * the crypto store, the event bus and the credentials. injectMembers() resolves each provider once
 * and writes the value through a matching static inject method, in that order. Because the static
 * methods assign the fields directly, those fields cannot be private to the worker.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.MembersInjector;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendGossipRequestWorker_MembersInjector implements MembersInjector<SendGossipRequestWorker> {
  private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Credentials> credentialsProvider;

  public SendGossipRequestWorker_MembersInjector(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<Credentials> credentialsProvider) {
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.credentialsProvider = credentialsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so a caller holding the result works through
   * injectMembers().
   */
  public static MembersInjector<SendGossipRequestWorker> create(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<Credentials> credentialsProvider) {
    return new SendGossipRequestWorker_MembersInjector(sendToDeviceTaskProvider, cryptoStoreProvider, eventBusProvider, credentialsProvider);
  }

  @Override
  public void injectMembers(SendGossipRequestWorker instance) {
    injectSendToDeviceTask(instance, sendToDeviceTaskProvider.get());
    injectCryptoStore(instance, cryptoStoreProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectCredentials(instance, credentialsProvider.get());
  }

  /**
   * Assigns the field exactly as given, with no null check, and a second call overwrites the
   * earlier value.
   */
  public static void injectSendToDeviceTask(SendGossipRequestWorker instance,
      SendToDeviceTask sendToDeviceTask) {
    instance.sendToDeviceTask = sendToDeviceTask;
  }

  public static void injectCryptoStore(SendGossipRequestWorker instance,
      IMXCryptoStore cryptoStore) {
    instance.cryptoStore = cryptoStore;
  }

  public static void injectEventBus(SendGossipRequestWorker instance, EventBus eventBus) {
    // Same direct write as the other inject methods; it can also be called on its own to set just
    // the event bus.
    instance.eventBus = eventBus;
  }

  public static void injectCredentials(SendGossipRequestWorker instance, Credentials credentials) {
    instance.credentials = credentials;
  }
}
