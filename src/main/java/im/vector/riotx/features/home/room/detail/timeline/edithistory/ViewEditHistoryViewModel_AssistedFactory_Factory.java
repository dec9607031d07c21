/*
 * Supplies ViewEditHistoryViewModel_AssistedFactory objects for injection, each one wrapping the
 * same two providers this class was built with.
 */
package im.vector.riotx.features.home.room.detail.timeline.edithistory;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.date.VectorDateFormatter;

import javax.inject.Provider;

public final class ViewEditHistoryViewModel_AssistedFactory_Factory implements Factory<ViewEditHistoryViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<VectorDateFormatter> dateFormatterProvider;

  public ViewEditHistoryViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider,
      Provider<VectorDateFormatter> dateFormatterProvider) {
    this.sessionProvider = sessionProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ViewEditHistoryViewModel_AssistedFactory get() {
    // Passes the providers themselves, not their values, so no Session or formatter is resolved
    // here. That waits until the assisted factory's create runs.
    return newInstance(sessionProvider, dateFormatterProvider);
  }

  public static ViewEditHistoryViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider, Provider<VectorDateFormatter> dateFormatterProvider) {
    return new ViewEditHistoryViewModel_AssistedFactory_Factory(sessionProvider, dateFormatterProvider);
  }

  /**
   * Lets a caller build the assisted factory from its own providers without going through an
   * instance of this class.
   */
  public static ViewEditHistoryViewModel_AssistedFactory newInstance(Provider<Session> session,
      Provider<VectorDateFormatter> dateFormatter) {
    return new ViewEditHistoryViewModel_AssistedFactory(session, dateFormatter);
  }
}
