/*
 * Fills the injectable fields of a SharedSecureStorageActivity that already exists: a Session, a
 * view model factory and an ErrorFormatter. injectMembers reads each provider once and writes the
 * values in a fixed order. The session goes first, through the SimpleFragmentActivity injector,
 * and the two fields declared on this activity follow. Each static inject method writes a single
 * field, so one dependency can be set without the others.
 */
package im.vector.riotx.features.crypto.quads;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.platform.SimpleFragmentActivity_MembersInjector;

import javax.inject.Provider;

public final class SharedSecureStorageActivity_MembersInjector implements MembersInjector<SharedSecureStorageActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<SharedSecureStorageViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public SharedSecureStorageActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<SharedSecureStorageViewModel.Factory> viewModelFactoryProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    this.sessionProvider = sessionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  public static MembersInjector<SharedSecureStorageActivity> create(
      Provider<Session> sessionProvider,
      Provider<SharedSecureStorageViewModel.Factory> viewModelFactoryProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    return new SharedSecureStorageActivity_MembersInjector(sessionProvider, viewModelFactoryProvider, errorFormatterProvider);
  }

  @Override
  public void injectMembers(SharedSecureStorageActivity instance) {
    // The session is written by SimpleFragmentActivity_MembersInjector.injectSession rather than
    // assigned here, so that field is filled by the same code that fills it for
    // SimpleFragmentActivity.
    SimpleFragmentActivity_MembersInjector.injectSession(instance, sessionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  public static void injectViewModelFactory(SharedSecureStorageActivity instance,
      SharedSecureStorageViewModel.Factory viewModelFactory) {
    // This is a direct field write, so the field cannot be private, and a second injection
    // overwrites the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorFormatter(SharedSecureStorageActivity instance,
      ErrorFormatter errorFormatter) {
    // Like injectViewModelFactory, this sets only errorFormatter and leaves every other field as
    // it is.
    instance.errorFormatter = errorFormatter;
  }
}
