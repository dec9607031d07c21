/*
 * Builds MatrixHtmlPluginConfigure objects from four dependencies: a Context, a ColorProvider, an
 * AvatarRenderer and an ActiveSessionHolder. The constructor and create only store the providers.
 * Nothing is resolved until get(), which fetches all four values and passes them through
 * newInstance to the constructor.
 */
package im.vector.riotx.features.html;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class MatrixHtmlPluginConfigure_Factory implements Factory<MatrixHtmlPluginConfigure> {
  private final Provider<Context> contextProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  /**
   * Despite its name, this field yields an ActiveSessionHolder, not a Session; newInstance
   * receives the value as sessionHolder.
   */
  private final Provider<ActiveSessionHolder> sessionProvider;

  public MatrixHtmlPluginConfigure_Factory(Provider<Context> contextProvider,
      Provider<ColorProvider> colorProvider, Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ActiveSessionHolder> sessionProvider) {
    this.contextProvider = contextProvider;
    this.colorProvider = colorProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MatrixHtmlPluginConfigure get() {
    // All four providers are resolved in constructor argument order on each call, so every call
    // returns a new object.
    return newInstance(contextProvider.get(), colorProvider.get(), avatarRendererProvider.get(), sessionProvider.get());
  }

  public static MatrixHtmlPluginConfigure_Factory create(Provider<Context> contextProvider,
      Provider<ColorProvider> colorProvider, Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ActiveSessionHolder> sessionProvider) {
    return new MatrixHtmlPluginConfigure_Factory(contextProvider, colorProvider, avatarRendererProvider, sessionProvider);
  }

  public static MatrixHtmlPluginConfigure newInstance(Context context,
      ColorProvider colorProvider, AvatarRenderer avatarRenderer, ActiveSessionHolder sessionHolder) {
    return new MatrixHtmlPluginConfigure(context, colorProvider, avatarRenderer, sessionHolder);
  }
}
