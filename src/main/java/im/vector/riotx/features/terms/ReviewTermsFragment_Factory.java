/*
 * Builds ReviewTermsFragment instances by constructor injection. get() asks the provider for a
 * TermsController on every call and hands it to newInstance, so each call yields a new fragment.
 * create wraps a provider, and newInstance lets a caller that already holds a controller skip the
 * provider.
 */
package im.vector.riotx.features.terms;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewTermsFragment_Factory implements Factory<ReviewTermsFragment> {
  private final Provider<TermsController> termsControllerProvider;

  public ReviewTermsFragment_Factory(Provider<TermsController> termsControllerProvider) {
    this.termsControllerProvider = termsControllerProvider;
  }

  @Override
  public ReviewTermsFragment get() {
    return newInstance(termsControllerProvider.get());
  }

  public static ReviewTermsFragment_Factory create(Provider<TermsController> termsControllerProvider) {
    return new ReviewTermsFragment_Factory(termsControllerProvider);
  }

  public static ReviewTermsFragment newInstance(TermsController termsController) {
    return new ReviewTermsFragment(termsController);
  }
}
