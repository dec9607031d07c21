/*
 * Builds DisplayReadReceiptsController objects for Dagger from three providers: a date formatter,
 * a session and an avatar renderer. Each get call queries all three providers in that order and
 * passes the results to the controller's constructor, so the scope of each provider decides
 * whether instances are shared. newInstance builds a controller from values the caller already
 * holds, without going through providers.
 */
package im.vector.riotx.features.home.room.detail.readreceipts;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.date.VectorDateFormatter;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class DisplayReadReceiptsController_Factory implements Factory<DisplayReadReceiptsController> {
  private final Provider<VectorDateFormatter> dateFormatterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRenderProvider;

  public DisplayReadReceiptsController_Factory(
      Provider<VectorDateFormatter> dateFormatterProvider, Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRenderProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.sessionProvider = sessionProvider;
    this.avatarRenderProvider = avatarRenderProvider;
  }

  @Override
  public DisplayReadReceiptsController get() {
    // Provider lookups happen here and not in the constructor, so a controller's dependencies are
    // resolved only when a controller is requested.
    return newInstance(dateFormatterProvider.get(), sessionProvider.get(), avatarRenderProvider.get());
  }

  public static DisplayReadReceiptsController_Factory create(
      Provider<VectorDateFormatter> dateFormatterProvider, Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRenderProvider) {
    return new DisplayReadReceiptsController_Factory(dateFormatterProvider, sessionProvider, avatarRenderProvider);
  }

  public static DisplayReadReceiptsController newInstance(VectorDateFormatter dateFormatter,
      Session session, AvatarRenderer avatarRenderer) {
    return new DisplayReadReceiptsController(dateFormatter, session, avatarRenderer);
  }
}
