/*
 * Builds NoticeEventFormatter objects from an ActiveSessionHolder provider and a StringProvider
 * provider. get() takes one value from each and passes them to newInstance, which runs the
 * constructor. create wraps the two providers in a new factory.
 */
package im.vector.riotx.features.home.room.detail.timeline.format;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class NoticeEventFormatter_Factory implements Factory<NoticeEventFormatter> {
  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  private final Provider<StringProvider> spProvider;

  public NoticeEventFormatter_Factory(Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<StringProvider> spProvider) {
    this.sessionHolderProvider = sessionHolderProvider;
    this.spProvider = spProvider;
  }

  @Override
  public NoticeEventFormatter get() {
    // The ActiveSessionHolder is injected rather than a Session, so get() itself never asks for a
    // Session. The holder is read before spProvider.
    return newInstance(sessionHolderProvider.get(), spProvider.get());
  }

  public static NoticeEventFormatter_Factory create(
      Provider<ActiveSessionHolder> sessionHolderProvider, Provider<StringProvider> spProvider) {
    return new NoticeEventFormatter_Factory(sessionHolderProvider, spProvider);
  }

  public static NoticeEventFormatter newInstance(ActiveSessionHolder sessionHolder,
      StringProvider spProvider) {
    return new NoticeEventFormatter(sessionHolder, spProvider);
  }
}
