/*
 * Supplies WidgetsAPI by calling providesWidgetsAPI() on a WidgetModule.Companion instance and
 * passing it the Retrofit from a provider. The companion object is held directly, not behind a
 * provider, and get() routes through the static providesWidgetsAPI() helper.
 */
package im.vector.matrix.android.internal.session.widgets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WidgetModule_Companion_ProvidesWidgetsAPIFactory implements Factory<WidgetsAPI> {
  private final WidgetModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public WidgetModule_Companion_ProvidesWidgetsAPIFactory(WidgetModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WidgetsAPI get() {
    return providesWidgetsAPI(module, retrofitProvider.get());
  }

  public static WidgetModule_Companion_ProvidesWidgetsAPIFactory create(
      WidgetModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new WidgetModule_Companion_ProvidesWidgetsAPIFactory(module, retrofitProvider);
  }

  public static WidgetsAPI providesWidgetsAPI(WidgetModule.Companion instance, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so a null WidgetsAPI never reaches callers.
    return Preconditions.checkNotNull(
        instance.providesWidgetsAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
