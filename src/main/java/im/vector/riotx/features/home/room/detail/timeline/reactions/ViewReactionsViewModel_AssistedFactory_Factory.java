/*
 * Supplies ViewReactionsViewModel_AssistedFactory objects to a dependency graph. Unlike the
 * controller factory, get() hands over the Provider objects themselves rather than values taken
 * from them. As a result, no session or date formatter is resolved here. That lookup waits until
 * the assisted factory's create is called with an initial state.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.date.VectorDateFormatter;

import javax.inject.Provider;

public final class ViewReactionsViewModel_AssistedFactory_Factory implements Factory<ViewReactionsViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<VectorDateFormatter> dateFormatterProvider;

  public ViewReactionsViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider,
      Provider<VectorDateFormatter> dateFormatterProvider) {
    this.sessionProvider = sessionProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ViewReactionsViewModel_AssistedFactory get() {
    // Passing providers instead of calling get() keeps the lookup lazy; every call returns a new
    // assisted factory, but all of them share the same two providers.
    return newInstance(sessionProvider, dateFormatterProvider);
  }

  public static ViewReactionsViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider, Provider<VectorDateFormatter> dateFormatterProvider) {
    return new ViewReactionsViewModel_AssistedFactory_Factory(sessionProvider, dateFormatterProvider);
  }

  public static ViewReactionsViewModel_AssistedFactory newInstance(Provider<Session> sessionProvider,
      Provider<VectorDateFormatter> dateFormatterProvider) {
    return new ViewReactionsViewModel_AssistedFactory(sessionProvider, dateFormatterProvider);
  }
}
