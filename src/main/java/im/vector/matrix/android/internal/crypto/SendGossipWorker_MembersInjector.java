/*
 * Injects six fields into a SendGossipWorker that already exists: the send-to-device task, crypto
 * store, event bus and credentials, plus a message encrypter and the action that ensures olm
 * sessions for devices. injectMembers() resolves each provider once and writes the value through a
 * matching static inject method, in that order. Each static method assigns a worker field
 * directly, so those fields cannot be private. The first four fields match the ones set on
 * SendGossipRequestWorker, and the last two add the encryption pieces.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.MembersInjector;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendGossipWorker_MembersInjector implements MembersInjector<SendGossipWorker> {
  private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Credentials> credentialsProvider;

  /**
   * An extra dependency over the request worker's injector; its value lands in the worker's
   * messageEncrypter field.
   */
  private final Provider<MessageEncrypter> messageEncrypterProvider;

  /**
   * The second extra dependency, which injectMembers() writes to ensureOlmSessionsForDevicesAction
   * last of all.
   */
  private final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  public SendGossipWorker_MembersInjector(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<Credentials> credentialsProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider) {
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.credentialsProvider = credentialsProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
  }

  /**
   * Wraps the six providers in a new injector typed as MembersInjector; none of them is called
   * until injectMembers() runs.
   */
  public static MembersInjector<SendGossipWorker> create(
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<EventBus> eventBusProvider,
      Provider<Credentials> credentialsProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider) {
    return new SendGossipWorker_MembersInjector(sendToDeviceTaskProvider, cryptoStoreProvider, eventBusProvider, credentialsProvider, messageEncrypterProvider, ensureOlmSessionsForDevicesActionProvider);
  }

  @Override
  public void injectMembers(SendGossipWorker instance) {
    injectSendToDeviceTask(instance, sendToDeviceTaskProvider.get());
    injectCryptoStore(instance, cryptoStoreProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectCredentials(instance, credentialsProvider.get());
    injectMessageEncrypter(instance, messageEncrypterProvider.get());
    injectEnsureOlmSessionsForDevicesAction(instance, ensureOlmSessionsForDevicesActionProvider.get());
  }

  public static void injectSendToDeviceTask(SendGossipWorker instance,
      SendToDeviceTask sendToDeviceTask) {
    instance.sendToDeviceTask = sendToDeviceTask;
  }

  public static void injectCryptoStore(SendGossipWorker instance, IMXCryptoStore cryptoStore) {
    instance.cryptoStore = cryptoStore;
  }

  public static void injectEventBus(SendGossipWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectCredentials(SendGossipWorker instance, Credentials credentials) {
    instance.credentials = credentials;
  }

  /**
   * A plain field write with no null check, which can be used on its own to give a worker a chosen
   * encrypter.
   */
  public static void injectMessageEncrypter(SendGossipWorker instance,
      MessageEncrypter messageEncrypter) {
    instance.messageEncrypter = messageEncrypter;
  }

  public static void injectEnsureOlmSessionsForDevicesAction(SendGossipWorker instance,
      EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction) {
    instance.ensureOlmSessionsForDevicesAction = ensureOlmSessionsForDevicesAction;
  }
}
