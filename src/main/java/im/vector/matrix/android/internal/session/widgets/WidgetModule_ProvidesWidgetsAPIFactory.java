/*
 * Supplies WidgetsAPI by calling the static WidgetModule.providesWidgetsAPI() with a Retrofit
 * taken from the single stored provider, which is resolved anew on every get().
 */
package im.vector.matrix.android.internal.session.widgets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WidgetModule_ProvidesWidgetsAPIFactory implements Factory<WidgetsAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public WidgetModule_ProvidesWidgetsAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WidgetsAPI get() {
    return providesWidgetsAPI(retrofitProvider.get());
  }

  public static WidgetModule_ProvidesWidgetsAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new WidgetModule_ProvidesWidgetsAPIFactory(retrofitProvider);
  }

  public static WidgetsAPI providesWidgetsAPI(Retrofit retrofit) {
    // Unlike the companion variant, no module instance is needed here; a null result still fails
    // at once with a NullPointerException.
    return Preconditions.checkNotNull(
        WidgetModule.providesWidgetsAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
