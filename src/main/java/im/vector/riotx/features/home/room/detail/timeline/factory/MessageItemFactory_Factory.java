/*
 * Supplies MessageItemFactory objects, which need fourteen collaborators: colors, dimension
 * conversion, media sizing, HTML rendering and compression, strings, image rendering, message
 * information and attributes, upload state tracking, the default and notice item factories, avatar
 * size and the Session. All are held as providers. get resolves thirteen of them at once but wraps
 * the EventHtmlRenderer provider in a Lazy, so the renderer is obtained only when the
 * MessageItemFactory first asks for it. create mirrors the constructor, and newInstance forwards
 * straight to the MessageItemFactory constructor.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.core.utils.DimensionConverter;
import im.vector.riotx.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.html.VectorHtmlCompressor;
import im.vector.riotx.features.media.ImageContentRenderer;

import javax.inject.Provider;

public final class MessageItemFactory_Factory implements Factory<MessageItemFactory> {
  /**
   * Each field stores the provider passed in and nothing is resolved at construction, so building
   * this class cannot fail on a missing dependency value.
   */
  private final Provider<ColorProvider> colorProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider;

  /**
   * Kept as a provider and never read directly here; get turns it into a Lazy instead of calling
   * get on it.
   */
  private final Provider<EventHtmlRenderer> htmlRendererProvider;

  private final Provider<VectorHtmlCompressor> htmlCompressorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  private final Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  private final Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider;

  private final Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider;

  /**
   * Resolving this provider and the notice item factory provider below builds those item
   * factories, with their own dependencies, before the MessageItemFactory itself is constructed.
   */
  private final Provider<DefaultItemFactory> defaultItemFactoryProvider;

  private final Provider<NoticeItemFactory> noticeItemFactoryProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  /**
   * The Session is fetched on each get, so every MessageItemFactory holds whichever session the
   * provider returned when that factory was made.
   */
  private final Provider<Session> sessionProvider;

  public MessageItemFactory_Factory(Provider<ColorProvider> colorProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider,
      Provider<EventHtmlRenderer> htmlRendererProvider,
      Provider<VectorHtmlCompressor> htmlCompressorProvider,
      Provider<StringProvider> stringProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider,
      Provider<DefaultItemFactory> defaultItemFactoryProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider, Provider<Session> sessionProvider) {
    this.colorProvider = colorProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.timelineMediaSizeProvider = timelineMediaSizeProvider;
    this.htmlRendererProvider = htmlRendererProvider;
    this.htmlCompressorProvider = htmlCompressorProvider;
    this.stringProvider = stringProvider;
    this.imageContentRendererProvider = imageContentRendererProvider;
    this.messageInformationDataFactoryProvider = messageInformationDataFactoryProvider;
    this.messageItemAttributesFactoryProvider = messageItemAttributesFactoryProvider;
    this.contentUploadStateTrackerBinderProvider = contentUploadStateTrackerBinderProvider;
    this.defaultItemFactoryProvider = defaultItemFactoryProvider;
    this.noticeItemFactoryProvider = noticeItemFactoryProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MessageItemFactory get() {
    // DoubleCheck.lazy returns a Lazy that calls the renderer provider on its first get and caches
    // that value for later calls. It uses locking, so concurrent first calls still resolve only
    // once, and a MessageItemFactory that never renders HTML never triggers it. The other
    // providers are resolved eagerly in parameter order, and a new MessageItemFactory is built on
    // every call.
    return newInstance(colorProvider.get(), dimensionConverterProvider.get(), timelineMediaSizeProvider.get(), DoubleCheck.lazy(htmlRendererProvider), htmlCompressorProvider.get(), stringProvider.get(), imageContentRendererProvider.get(), messageInformationDataFactoryProvider.get(), messageItemAttributesFactoryProvider.get(), contentUploadStateTrackerBinderProvider.get(), defaultItemFactoryProvider.get(), noticeItemFactoryProvider.get(), avatarSizeProvider.get(), sessionProvider.get());
  }

  /**
   * Static form of the constructor. The fourteen providers must be given in the same order in
   * which the fields are declared.
   */
  public static MessageItemFactory_Factory create(Provider<ColorProvider> colorProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider,
      Provider<EventHtmlRenderer> htmlRendererProvider,
      Provider<VectorHtmlCompressor> htmlCompressorProvider,
      Provider<StringProvider> stringProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider,
      Provider<DefaultItemFactory> defaultItemFactoryProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider, Provider<Session> sessionProvider) {
    return new MessageItemFactory_Factory(colorProvider, dimensionConverterProvider, timelineMediaSizeProvider, htmlRendererProvider, htmlCompressorProvider, stringProvider, imageContentRendererProvider, messageInformationDataFactoryProvider, messageItemAttributesFactoryProvider, contentUploadStateTrackerBinderProvider, defaultItemFactoryProvider, noticeItemFactoryProvider, avatarSizeProvider, sessionProvider);
  }

  /**
   * The renderer arrives as Lazy<EventHtmlRenderer>, so a caller building the factory by hand must
   * wrap its renderer or provider itself. All other arguments are plain resolved values in the
   * order of the MessageItemFactory constructor.
   */
  public static MessageItemFactory newInstance(ColorProvider colorProvider,
      DimensionConverter dimensionConverter, TimelineMediaSizeProvider timelineMediaSizeProvider,
      Lazy<EventHtmlRenderer> htmlRenderer, VectorHtmlCompressor htmlCompressor,
      StringProvider stringProvider, ImageContentRenderer imageContentRenderer,
      MessageInformationDataFactory messageInformationDataFactory,
      MessageItemAttributesFactory messageItemAttributesFactory,
      ContentUploadStateTrackerBinder contentUploadStateTrackerBinder,
      DefaultItemFactory defaultItemFactory, NoticeItemFactory noticeItemFactory,
      AvatarSizeProvider avatarSizeProvider, Session session) {
    // No checks or defaults are added; every argument, null included, goes unchanged into the
    // constructor.
    return new MessageItemFactory(colorProvider, dimensionConverter, timelineMediaSizeProvider, htmlRenderer, htmlCompressor, stringProvider, imageContentRenderer, messageInformationDataFactory, messageItemAttributesFactory, contentUploadStateTrackerBinder, defaultItemFactory, noticeItemFactory, avatarSizeProvider, session);
  }
}
