/*
 * Fills the injected fields of an existing ReviewTermsActivity from three providers stored at
 * construction. Each injectMembers call takes one value from every provider and writes it into the
 * activity. The session goes through the SimpleFragmentActivity_MembersInjector helper, and the
 * error formatter and view-model factory go through the static helpers here.
 */
package im.vector.riotx.features.terms;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.platform.SimpleFragmentActivity_MembersInjector;

import javax.inject.Provider;

public final class ReviewTermsActivity_MembersInjector implements MembersInjector<ReviewTermsActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  private final Provider<ReviewTermsViewModel.Factory> viewModelFactoryProvider;

  public ReviewTermsActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<ReviewTermsViewModel.Factory> viewModelFactoryProvider) {
    this.sessionProvider = sessionProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReviewTermsActivity> create(Provider<Session> sessionProvider,
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<ReviewTermsViewModel.Factory> viewModelFactoryProvider) {
    return new ReviewTermsActivity_MembersInjector(sessionProvider, errorFormatterProvider, viewModelFactoryProvider);
  }

  /**
   * Runs session, then error formatter, then view-model factory, calling each get() just before
   * its write, so a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(ReviewTermsActivity instance) {
    SimpleFragmentActivity_MembersInjector.injectSession(instance, sessionProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectErrorFormatter(ReviewTermsActivity instance,
      ErrorFormatter errorFormatter) {
    // Plain field writes like this one need errorFormatter and viewModelFactory in
    // ReviewTermsActivity to be visible from this package.
    instance.errorFormatter = errorFormatter;
  }

  public static void injectViewModelFactory(ReviewTermsActivity instance,
      ReviewTermsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
