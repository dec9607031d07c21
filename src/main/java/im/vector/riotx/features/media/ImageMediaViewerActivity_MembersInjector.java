/*
 * Sets the session and imageContentRenderer fields of an ImageMediaViewerActivity from two
 * providers. injectMembers fetches one value from each provider and passes it to the matching
 * static setter. The setters write the fields directly and can also be used on their own.
 */
package im.vector.riotx.features.media;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class ImageMediaViewerActivity_MembersInjector implements MembersInjector<ImageMediaViewerActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  public ImageMediaViewerActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider) {
    this.sessionProvider = sessionProvider;
    this.imageContentRendererProvider = imageContentRendererProvider;
  }

  public static MembersInjector<ImageMediaViewerActivity> create(
      Provider<Session> sessionProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider) {
    return new ImageMediaViewerActivity_MembersInjector(sessionProvider, imageContentRendererProvider);
  }

  @Override
  public void injectMembers(ImageMediaViewerActivity instance) {
    // The session is assigned before the renderer, and each provider is asked once per
    // injectMembers call, so injecting the same activity twice replaces both fields.
    injectSession(instance, sessionProvider.get());
    injectImageContentRenderer(instance, imageContentRendererProvider.get());
  }

  public static void injectSession(ImageMediaViewerActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectImageContentRenderer(ImageMediaViewerActivity instance,
      ImageContentRenderer imageContentRenderer) {
    instance.imageContentRenderer = imageContentRenderer;
  }
}
