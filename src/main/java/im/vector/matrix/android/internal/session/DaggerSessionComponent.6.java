package im.vector.matrix.android.internal.session;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;
import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.api.session.Session;
import im.vector.matrix.android.internal.SessionManager;
import im.vector.matrix.android.internal.auth.SessionParamsStore;
import im.vector.matrix.android.internal.crypto.CancelGossipRequestWorker;
import im.vector.matrix.android.internal.crypto.CancelGossipRequestWorker_MembersInjector;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.crypto.SendGossipRequestWorker;
import im.vector.matrix.android.internal.crypto.SendGossipRequestWorker_MembersInjector;
import im.vector.matrix.android.internal.crypto.SendGossipWorker;
import im.vector.matrix.android.internal.crypto.SendGossipWorker_MembersInjector;
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStore;
import im.vector.matrix.android.internal.crypto.verification.SendVerificationMessageWorker;
import im.vector.matrix.android.internal.crypto.verification.SendVerificationMessageWorker_MembersInjector;
import im.vector.matrix.android.internal.di.MatrixComponent;
import im.vector.matrix.android.internal.network.DefaultNetworkConnectivityChecker;
import im.vector.matrix.android.internal.network.NetworkConnectivityChecker;
import im.vector.matrix.android.internal.session.content.DefaultContentUploadStateTracker;
import im.vector.matrix.android.internal.session.content.UploadContentWorker;
import im.vector.matrix.android.internal.session.content.UploadContentWorker_MembersInjector;
import im.vector.matrix.android.internal.session.group.GetGroupDataWorker;
import im.vector.matrix.android.internal.session.group.GetGroupDataWorker_MembersInjector;
import im.vector.matrix.android.internal.session.pushers.AddHttpPusherWorker;
import im.vector.matrix.android.internal.session.pushers.AddHttpPusherWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.room.relation.SendRelationWorker;
import im.vector.matrix.android.internal.session.room.relation.SendRelationWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.send.EncryptEventWorker;
import im.vector.matrix.android.internal.session.room.send.EncryptEventWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.send.MultipleEventSendingDispatcherWorker;
import im.vector.matrix.android.internal.session.room.send.MultipleEventSendingDispatcherWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.send.RedactEventWorker;
import im.vector.matrix.android.internal.session.room.send.RedactEventWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.send.SendEventWorker;
import im.vector.matrix.android.internal.session.room.send.SendEventWorker_MembersInjector;
import im.vector.matrix.android.internal.session.sync.SyncTask;
import im.vector.matrix.android.internal.session.sync.SyncTokenStore;
import im.vector.matrix.android.internal.session.sync.job.SyncWorker;
import im.vector.matrix.android.internal.session.sync.job.SyncWorker_MembersInjector;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.matrix.olm.OlmManager;

/**
 * Session-level object graph layered on a MatrixComponent. App-wide objects such as the task
 * executor, context and HTTP client come from the parent, while session objects are reached
 * through the provider fields below.
 */
public final class DaggerSessionComponent implements SessionComponent {
  /**
   * Parent component. The adapter classes below ask it again on every get() instead of reading it
   * once when they are created.
   */
  private final MatrixComponent matrixComponent;

  /**
   * Providers are kept as fields so one provider serves every accessor and every injection;
   * whether get() hands back a shared instance or a new one is decided by the provider, not by the
   * call site.
   */
  private Provider<DefaultNetworkConnectivityChecker> defaultNetworkConnectivityCheckerProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<Monarchy> providesMonarchyProvider;

  private Provider<RoomAPI> providesRoomAPIProvider;

  private Provider<RealmCryptoStore> realmCryptoStoreProvider;

  private Provider<DefaultCryptoService> defaultCryptoServiceProvider;

  private Provider<DefaultContentUploadStateTracker> defaultContentUploadStateTrackerProvider;

  private Provider<DefaultSession> defaultSessionProvider;

  /**
   * The parent's answer must be non-null; a null from matrixComponent surfaces here as a
   * NullPointerException carrying the message below instead of reaching the caller.
   */
  @Override
  public MatrixCoroutineDispatchers coroutineDispatchers() {
    return Preconditions.checkNotNull(matrixComponent.matrixCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Session session() {
    return defaultSessionProvider.get();
  }

  /**
   * Obtained through getDefaultSyncTask, the same route SyncWorker uses for its sync task.
   */
  @Override
  public SyncTask syncTask() {
    return getDefaultSyncTask();
  }

  /**
   * A new SyncTokenStore is built on every call, but each wraps whatever Monarchy
   * providesMonarchyProvider returns, so its token reads and writes go through that Monarchy.
   */
  @Override
  public SyncTokenStore syncTokenStore() {
    return new SyncTokenStore(providesMonarchyProvider.get());
  }

  @Override
  public NetworkConnectivityChecker networkConnectivityChecker() {
    return defaultNetworkConnectivityCheckerProvider.get();
  }

  /**
   * The executor is fetched from the parent on each access, with null rejected as in
   * coroutineDispatchers.
   */
  @Override
  public TaskExecutor taskExecutor() {
    return Preconditions.checkNotNull(matrixComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The inject overloads fill the members of a worker that was constructed elsewhere; each must
   * run before the worker uses those members, otherwise it sees them uninitialised.
   */
  @Override
  public void inject(SendEventWorker worker) {
    injectSendEventWorker(worker);
  }

  @Override
  public void inject(SendRelationWorker worker) {
    injectSendRelationWorker(worker);
  }

  @Override
  public void inject(EncryptEventWorker worker) {
    injectEncryptEventWorker(worker);
  }

  @Override
  public void inject(MultipleEventSendingDispatcherWorker worker) {
    injectMultipleEventSendingDispatcherWorker(worker);
  }

  @Override
  public void inject(RedactEventWorker worker) {
    injectRedactEventWorker(worker);
  }

  @Override
  public void inject(GetGroupDataWorker worker) {
    injectGetGroupDataWorker(worker);
  }

  @Override
  public void inject(UploadContentWorker worker) {
    injectUploadContentWorker(worker);
  }

  @Override
  public void inject(SyncWorker worker) {
    injectSyncWorker(worker);
  }

  @Override
  public void inject(AddHttpPusherWorker worker) {
    injectAddHttpPusherWorker(worker);
  }

  @Override
  public void inject(SendVerificationMessageWorker worker) {
    injectSendVerificationMessageWorker(worker);
  }

  @Override
  public void inject(SendGossipRequestWorker worker) {
    injectSendGossipRequestWorker(worker);
  }

  @Override
  public void inject(CancelGossipRequestWorker worker) {
    injectCancelGossipRequestWorker(worker);
  }

  @Override
  public void inject(SendGossipWorker worker) {
    injectSendGossipWorker(worker);
  }

  /**
   * Each step assigns one member and calls its provider again, so every injected worker gets
   * whatever the provider returns at that moment.
   */
  private SendEventWorker injectSendEventWorker(SendEventWorker worker) {
    SendEventWorker_MembersInjector.injectLocalEchoUpdater(worker, getLocalEchoUpdater());
    SendEventWorker_MembersInjector.injectRoomAPI(worker, providesRoomAPIProvider.get());
    SendEventWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    return worker;
  }

  private SendRelationWorker injectSendRelationWorker(SendRelationWorker worker) {
    SendRelationWorker_MembersInjector.injectRoomAPI(worker, providesRoomAPIProvider.get());
    SendRelationWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    return worker;
  }

  private EncryptEventWorker injectEncryptEventWorker(EncryptEventWorker worker) {
    EncryptEventWorker_MembersInjector.injectCrypto(worker, defaultCryptoServiceProvider.get());
    EncryptEventWorker_MembersInjector.injectLocalEchoUpdater(worker, getLocalEchoUpdater());
    return worker;
  }

  private MultipleEventSendingDispatcherWorker injectMultipleEventSendingDispatcherWorker(MultipleEventSendingDispatcherWorker worker) {
    MultipleEventSendingDispatcherWorker_MembersInjector.injectWorkManagerProvider(worker, getWorkManagerProvider());
    MultipleEventSendingDispatcherWorker_MembersInjector.injectTimelineSendEventWorkCommon(worker, getTimelineSendEventWorkCommon());
    MultipleEventSendingDispatcherWorker_MembersInjector.injectLocalEchoUpdater(worker, getLocalEchoUpdater());
    return worker;
  }

  private RedactEventWorker injectRedactEventWorker(RedactEventWorker worker) {
    RedactEventWorker_MembersInjector.injectRoomAPI(worker, providesRoomAPIProvider.get());
    RedactEventWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    return worker;
  }

  private GetGroupDataWorker injectGetGroupDataWorker(GetGroupDataWorker worker) {
    GetGroupDataWorker_MembersInjector.injectGetGroupDataTask(worker, getDefaultGetGroupDataTask());
    return worker;
  }

  private UploadContentWorker injectUploadContentWorker(UploadContentWorker worker) {
    UploadContentWorker_MembersInjector.injectFileUploader(worker, getFileUploader());
    UploadContentWorker_MembersInjector.injectContentUploadStateTracker(worker, defaultContentUploadStateTrackerProvider.get());
    return worker;
  }

  /**
   * The task executor is read straight from the parent here rather than through a provider field,
   * with the same null check as taskExecutor().
   */
  private SyncWorker injectSyncWorker(SyncWorker worker) {
    SyncWorker_MembersInjector.injectSyncTask(worker, getDefaultSyncTask());
    SyncWorker_MembersInjector.injectTaskExecutor(worker, Preconditions.checkNotNull(matrixComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method"));
    SyncWorker_MembersInjector.injectNetworkConnectivityChecker(worker, defaultNetworkConnectivityCheckerProvider.get());
    return worker;
  }

  private AddHttpPusherWorker injectAddHttpPusherWorker(AddHttpPusherWorker worker) {
    AddHttpPusherWorker_MembersInjector.injectPushersAPI(worker, getPushersAPI());
    AddHttpPusherWorker_MembersInjector.injectMonarchy(worker, providesMonarchyProvider.get());
    AddHttpPusherWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    return worker;
  }

  private SendVerificationMessageWorker injectSendVerificationMessageWorker(SendVerificationMessageWorker worker) {
    SendVerificationMessageWorker_MembersInjector.injectSendVerificationMessageTask(worker, getDefaultSendVerificationMessageTask());
    SendVerificationMessageWorker_MembersInjector.injectCryptoService(worker, defaultCryptoServiceProvider.get());
    return worker;
  }

  /**
   * The three gossip workers receive the same four members: send-to-device task, crypto store,
   * event bus and credentials, in that order.
   */
  private SendGossipRequestWorker injectSendGossipRequestWorker(SendGossipRequestWorker worker) {
    SendGossipRequestWorker_MembersInjector.injectSendToDeviceTask(worker, getDefaultSendToDeviceTask());
    SendGossipRequestWorker_MembersInjector.injectCryptoStore(worker, realmCryptoStoreProvider.get());
    SendGossipRequestWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    SendGossipRequestWorker_MembersInjector.injectCredentials(worker, getCredentials());
    return worker;
  }

  private CancelGossipRequestWorker injectCancelGossipRequestWorker(CancelGossipRequestWorker worker) {
    CancelGossipRequestWorker_MembersInjector.injectSendToDeviceTask(worker, getDefaultSendToDeviceTask());
    CancelGossipRequestWorker_MembersInjector.injectCryptoStore(worker, realmCryptoStoreProvider.get());
    CancelGossipRequestWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    CancelGossipRequestWorker_MembersInjector.injectCredentials(worker, getCredentials());
    return worker;
  }

  /**
   * Adds the message encrypter and the Olm-session action on top of the four members shared with
   * the other gossip workers.
   */
  private SendGossipWorker injectSendGossipWorker(SendGossipWorker worker) {
    SendGossipWorker_MembersInjector.injectSendToDeviceTask(worker, getDefaultSendToDeviceTask());
    SendGossipWorker_MembersInjector.injectCryptoStore(worker, realmCryptoStoreProvider.get());
    SendGossipWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    SendGossipWorker_MembersInjector.injectCredentials(worker, getCredentials());
    SendGossipWorker_MembersInjector.injectMessageEncrypter(worker, getMessageEncrypter());
    SendGossipWorker_MembersInjector.injectEnsureOlmSessionsForDevicesAction(worker, getEnsureOlmSessionsForDevicesAction());
    return worker;
  }

  /**
   * Each adapter turns one parent accessor into a Provider, deferring the call until get() and
   * rejecting a null result with a NullPointerException.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_matrixCoroutineDispatchers implements Provider<MatrixCoroutineDispatchers> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_matrixCoroutineDispatchers(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public MatrixCoroutineDispatchers get() {
      return Preconditions.checkNotNull(matrixComponent.matrixCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_context implements Provider<Context> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_context(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(matrixComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_sessionManager implements Provider<SessionManager> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_sessionManager(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(matrixComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_taskExecutor implements Provider<TaskExecutor> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_taskExecutor(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(matrixComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_cacheDir implements Provider<File> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_cacheDir(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public File get() {
      return Preconditions.checkNotNull(matrixComponent.cacheDir(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_resources implements Provider<Resources> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_resources(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(matrixComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_externalFilesDir implements Provider<File> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_externalFilesDir(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    /**
     * Unlike every other adapter here, this one does not pass the value through
     * Preconditions.checkNotNull, so get() may return null and whatever receives this File must
     * cope with a missing external files directory.
     */
    @Override
    public File get() {
      return matrixComponent.externalFilesDir();
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_olmManager implements Provider<OlmManager> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_olmManager(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public OlmManager get() {
      return Preconditions.checkNotNull(matrixComponent.olmManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_sessionParamsStore implements Provider<SessionParamsStore> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_sessionParamsStore(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public SessionParamsStore get() {
      return Preconditions.checkNotNull(matrixComponent.sessionParamsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_okHttpClient implements Provider<OkHttpClient> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_okHttpClient(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(matrixComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_matrixConfiguration implements Provider<MatrixConfiguration> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_matrixConfiguration(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public MatrixConfiguration get() {
      return Preconditions.checkNotNull(matrixComponent.matrixConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_backgroundDetectionObserver implements Provider<BackgroundDetectionObserver> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_backgroundDetectionObserver(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public BackgroundDetectionObserver get() {
      return Preconditions.checkNotNull(matrixComponent.backgroundDetectionObserver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_matrix_android_internal_di_MatrixComponent_moshi implements Provider<Moshi> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_moshi(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(matrixComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Builds a session component; each create call returns a new, independent component for the
   * given parent and session parameters.
   */
  private static final class Factory implements SessionComponent.Factory {
    @Override
    public SessionComponent create(MatrixComponent matrixComponent, SessionParams sessionParams) {
      // Both arguments are checked before construction, so a null fails here with a
      // NullPointerException instead of later inside some provider's get().
      Preconditions.checkNotNull(matrixComponent);
      Preconditions.checkNotNull(sessionParams);
      return new DaggerSessionComponent(matrixComponent, sessionParams);
    }
  }
}
