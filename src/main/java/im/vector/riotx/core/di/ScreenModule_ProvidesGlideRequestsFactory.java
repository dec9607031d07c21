/*
 * Supplies the Glide request object for a screen. Each get() call takes an AppCompatActivity from
 * the stored provider and passes it to providesGlideRequests on the ScreenModule singleton.
 */
package im.vector.riotx.core.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenModule_ProvidesGlideRequestsFactory implements Factory<Object> {
  private final Provider<AppCompatActivity> contextProvider;

  public ScreenModule_ProvidesGlideRequestsFactory(Provider<AppCompatActivity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The activity is fetched on every call, so the result is tied to whichever activity the
    // provider currently returns.
    return providesGlideRequests(contextProvider.get());
  }

  public static ScreenModule_ProvidesGlideRequestsFactory create(
      Provider<AppCompatActivity> contextProvider) {
    return new ScreenModule_ProvidesGlideRequestsFactory(contextProvider);
  }

  public static Object providesGlideRequests(AppCompatActivity context) {
    // The result is typed as Object, so callers must cast it. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(ScreenModule.INSTANCE.providesGlideRequests(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
