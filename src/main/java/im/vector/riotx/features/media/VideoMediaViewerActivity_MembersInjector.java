/*
 * Fills three fields of a VideoMediaViewerActivity: the session, an image renderer and a video
 * renderer, each drawn from its own provider. create and the constructor only store the providers,
 * and nothing is fetched until injectMembers runs. injectMembers then calls each provider once and
 * passes the result to a static setter. The setters write package-visible fields directly and can
 * be called separately, for example to inject a single renderer.
 */
package im.vector.riotx.features.media;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class VideoMediaViewerActivity_MembersInjector implements MembersInjector<VideoMediaViewerActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  private final Provider<VideoContentRenderer> videoContentRendererProvider;

  public VideoMediaViewerActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<VideoContentRenderer> videoContentRendererProvider) {
    this.sessionProvider = sessionProvider;
    this.imageContentRendererProvider = imageContentRendererProvider;
    this.videoContentRendererProvider = videoContentRendererProvider;
  }

  public static MembersInjector<VideoMediaViewerActivity> create(
      Provider<Session> sessionProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<VideoContentRenderer> videoContentRendererProvider) {
    return new VideoMediaViewerActivity_MembersInjector(sessionProvider, imageContentRendererProvider, videoContentRendererProvider);
  }

  @Override
  public void injectMembers(VideoMediaViewerActivity instance) {
    // Fields are set in a fixed order: session, then image renderer, then video renderer. A
    // provider that throws leaves the later fields unset.
    injectSession(instance, sessionProvider.get());
    injectImageContentRenderer(instance, imageContentRendererProvider.get());
    injectVideoContentRenderer(instance, videoContentRendererProvider.get());
  }

  public static void injectSession(VideoMediaViewerActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectImageContentRenderer(VideoMediaViewerActivity instance,
      ImageContentRenderer imageContentRenderer) {
    instance.imageContentRenderer = imageContentRenderer;
  }

  public static void injectVideoContentRenderer(VideoMediaViewerActivity instance,
      VideoContentRenderer videoContentRenderer) {
    instance.videoContentRenderer = videoContentRenderer;
  }
}
