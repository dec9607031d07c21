package im.vector.riotx.core.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.EmojiCompatFontProvider;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.pushers.PushersManager;
import im.vector.riotx.core.utils.AssetReader;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.configuration.VectorConfiguration;
import im.vector.riotx.features.grouplist.SelectedGroupDataSource;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.HomeRoomListDataSource;
import im.vector.riotx.features.home.room.filtered.FilteredRoomsActivity;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.html.VectorHtmlCompressor;
import im.vector.riotx.features.login.ReAuthHelper;
import im.vector.riotx.features.navigation.Navigator;
import im.vector.riotx.features.notifications.NotificationDrawerManager;
import im.vector.riotx.features.notifications.PushRuleTriggerListener;
import im.vector.riotx.features.popup.PopupAlertManager;
import im.vector.riotx.features.qrcode.QrCodeScannerActivity;
import im.vector.riotx.features.rageshake.BugReportActivity;
import im.vector.riotx.features.rageshake.BugReporter;
import im.vector.riotx.features.reactions.data.EmojiDataSource;
import im.vector.riotx.features.session.SessionListener;
import im.vector.riotx.features.settings.VectorPreferences;
import im.vector.riotx.features.share.IncomingShareActivity;
import im.vector.riotx.features.ui.UiStateRepository;

import javax.inject.Provider;

/**
 * Screen-level component that reads shared objects from a VectorComponent. Every nested provider
 * goes back to that parent on each get(), so this class keeps no copies of its own. Whether two
 * calls return the same object is decided entirely by the parent's accessor.
 */
public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * Parent component. It is final and set once, so a screen component can never be pointed at
   * another parent.
   */
  private final VectorComponent vectorComponent;

  /**
   * The four inject methods have empty bodies. Calling one sets nothing on the activity and never
   * touches the parent component.
   */
  @Override
  public void inject(FilteredRoomsActivity activity) {
  }

  @Override
  public void inject(QrCodeScannerActivity activity) {
  }

  @Override
  public void inject(BugReportActivity activity) {
  }

  @Override
  public void inject(IncomingShareActivity activity) {
  }

  /**
   * Entry point for building a screen component. Both arguments are required.
   */
  private static final class Factory implements ScreenComponent.Factory {
    @Override
    public ScreenComponent create(VectorComponent vectorComponent,
        AppCompatActivity contextParameter) {
      // Checking here throws NullPointerException at creation time, before any object exists.
      // Without it, the failure would come later, on the first lookup through a null parent.
      Preconditions.checkNotNull(vectorComponent);
      // The activity is checked too, so a null activity is rejected even when the parent is valid.
      Preconditions.checkNotNull(contextParameter);
      // Both values have passed the checks above, so the constructor only ever receives non-null
      // arguments.
      return new DaggerScreenComponent(vectorComponent, contextParameter);
    }
  }

  /**
   * Each provider class below follows one pattern: it keeps the parent and forwards get() to the
   * VectorComponent method named at the end of its class name. Nothing is fetched at construction,
   * so a missing dependency shows up only when get() is first called.
   */
  private static class im_vector_riotx_core_di_VectorComponent_authenticationService implements Provider<AuthenticationService> {
    private final VectorComponent vectorComponent;

    /**
     * The parent is stored as given. These classes are private, so only code inside
     * DaggerScreenComponent can construct them.
     */
    im_vector_riotx_core_di_VectorComponent_authenticationService(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public AuthenticationService get() {
      // A null from the parent throws NullPointerException with this message instead of handing
      // null to a caller that expects a value. The same rule holds for every provider below.
      return Preconditions.checkNotNull(vectorComponent.authenticationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Resources come from the parent, not from the activity passed to Factory.create.
   */
  private static class im_vector_riotx_core_di_VectorComponent_resources implements Provider<Resources> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_resources(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(vectorComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_assetReader implements Provider<AssetReader> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_assetReader(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public AssetReader get() {
      return Preconditions.checkNotNull(vectorComponent.assetReader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_avatarRenderer implements Provider<AvatarRenderer> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_avatarRenderer(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public AvatarRenderer get() {
      return Preconditions.checkNotNull(vectorComponent.avatarRenderer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_bugReporter implements Provider<BugReporter> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_bugReporter(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public BugReporter get() {
      return Preconditions.checkNotNull(vectorComponent.bugReporter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_dimensionConverter implements Provider<DimensionConverter> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_dimensionConverter(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public DimensionConverter get() {
      return Preconditions.checkNotNull(vectorComponent.dimensionConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_emojiCompatFontProvider implements Provider<EmojiCompatFontProvider> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_emojiCompatFontProvider(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public EmojiCompatFontProvider get() {
      return Preconditions.checkNotNull(vectorComponent.emojiCompatFontProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_activeSessionHolder implements Provider<ActiveSessionHolder> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_activeSessionHolder(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public ActiveSessionHolder get() {
      return Preconditions.checkNotNull(vectorComponent.activeSessionHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_reAuthHelper implements Provider<ReAuthHelper> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_reAuthHelper(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public ReAuthHelper get() {
      return Preconditions.checkNotNull(vectorComponent.reAuthHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_eventHtmlRenderer implements Provider<EventHtmlRenderer> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_eventHtmlRenderer(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public EventHtmlRenderer get() {
      return Preconditions.checkNotNull(vectorComponent.eventHtmlRenderer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_errorFormatter implements Provider<ErrorFormatter> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_errorFormatter(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public ErrorFormatter get() {
      return Preconditions.checkNotNull(vectorComponent.errorFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_emojiDataSource implements Provider<EmojiDataSource> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_emojiDataSource(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public EmojiDataSource get() {
      return Preconditions.checkNotNull(vectorComponent.emojiDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named after the parent method selectedGroupStore, not after the type SelectedGroupDataSource.
   * Renaming that method means renaming this class to keep the pattern.
   */
  private static class im_vector_riotx_core_di_VectorComponent_selectedGroupStore implements Provider<SelectedGroupDataSource> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_selectedGroupStore(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public SelectedGroupDataSource get() {
      return Preconditions.checkNotNull(vectorComponent.selectedGroupStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the parent's Context, not the AppCompatActivity passed to Factory.create. The two must
   * not be assumed interchangeable.
   */
  private static class im_vector_riotx_core_di_VectorComponent_appContext implements Provider<Context> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_appContext(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(vectorComponent.appContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The name follows the parent method homeRoomListObservableStore, while the type provided is
   * HomeRoomListDataSource.
   */
  private static class im_vector_riotx_core_di_VectorComponent_homeRoomListObservableStore implements Provider<HomeRoomListDataSource> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_homeRoomListObservableStore(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public HomeRoomListDataSource get() {
      return Preconditions.checkNotNull(vectorComponent.homeRoomListObservableStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_navigator implements Provider<Navigator> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_navigator(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(vectorComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_notificationDrawerManager implements Provider<NotificationDrawerManager> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_notificationDrawerManager(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public NotificationDrawerManager get() {
      return Preconditions.checkNotNull(vectorComponent.notificationDrawerManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The name follows the parent method alertManager. The type provided is PopupAlertManager.
   */
  private static class im_vector_riotx_core_di_VectorComponent_alertManager implements Provider<PopupAlertManager> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_alertManager(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public PopupAlertManager get() {
      return Preconditions.checkNotNull(vectorComponent.alertManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_pushRuleTriggerListener implements Provider<PushRuleTriggerListener> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_pushRuleTriggerListener(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public PushRuleTriggerListener get() {
      return Preconditions.checkNotNull(vectorComponent.pushRuleTriggerListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The name follows the parent method pusherManager, in the singular, while the type provided is
   * PushersManager.
   */
  private static class im_vector_riotx_core_di_VectorComponent_pusherManager implements Provider<PushersManager> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_pusherManager(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public PushersManager get() {
      return Preconditions.checkNotNull(vectorComponent.pusherManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_currentSession implements Provider<Session> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_currentSession(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public Session get() {
      // If the parent has no current session and returns null, this get() throws instead of
      // returning null. Callers should only ask for it while a session exists.
      return Preconditions.checkNotNull(vectorComponent.currentSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_sessionListener implements Provider<SessionListener> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_sessionListener(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public SessionListener get() {
      return Preconditions.checkNotNull(vectorComponent.sessionListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_uiStateRepository implements Provider<UiStateRepository> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_uiStateRepository(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public UiStateRepository get() {
      return Preconditions.checkNotNull(vectorComponent.uiStateRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_vectorConfiguration implements Provider<VectorConfiguration> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_vectorConfiguration(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public VectorConfiguration get() {
      return Preconditions.checkNotNull(vectorComponent.vectorConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_vectorHtmlCompressor implements Provider<VectorHtmlCompressor> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_vectorHtmlCompressor(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public VectorHtmlCompressor get() {
      return Preconditions.checkNotNull(vectorComponent.vectorHtmlCompressor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class im_vector_riotx_core_di_VectorComponent_vectorPreferences implements Provider<VectorPreferences> {
    private final VectorComponent vectorComponent;

    im_vector_riotx_core_di_VectorComponent_vectorPreferences(VectorComponent vectorComponent) {
      this.vectorComponent = vectorComponent;
    }

    @Override
    public VectorPreferences get() {
      return Preconditions.checkNotNull(vectorComponent.vectorPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
