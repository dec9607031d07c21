/*
 * Builds MessageInformationDataFactory objects from a Session, a VectorDateFormatter and a
 * ColorProvider, each taken from a Dagger provider. create keeps the three providers. get() reads
 * them in that order and passes the values to newInstance, which runs the constructor.
 */
package im.vector.riotx.features.home.room.detail.timeline.helper;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.date.VectorDateFormatter;
import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class MessageInformationDataFactory_Factory implements Factory<MessageInformationDataFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<VectorDateFormatter> dateFormatterProvider;

  private final Provider<ColorProvider> colorProvider;

  public MessageInformationDataFactory_Factory(Provider<Session> sessionProvider,
      Provider<VectorDateFormatter> dateFormatterProvider, Provider<ColorProvider> colorProvider) {
    this.sessionProvider = sessionProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public MessageInformationDataFactory get() {
    // The Session is obtained directly, not through a holder, so each get() call needs the session
    // provider to supply a Session at that moment. The new object gets whichever Session is
    // returned.
    return newInstance(sessionProvider.get(), dateFormatterProvider.get(), colorProvider.get());
  }

  public static MessageInformationDataFactory_Factory create(Provider<Session> sessionProvider,
      Provider<VectorDateFormatter> dateFormatterProvider, Provider<ColorProvider> colorProvider) {
    return new MessageInformationDataFactory_Factory(sessionProvider, dateFormatterProvider, colorProvider);
  }

  public static MessageInformationDataFactory newInstance(Session session,
      VectorDateFormatter dateFormatter, ColorProvider colorProvider) {
    return new MessageInformationDataFactory(session, dateFormatter, colorProvider);
  }
}
