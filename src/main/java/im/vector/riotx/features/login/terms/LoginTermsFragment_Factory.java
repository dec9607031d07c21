package im.vector.riotx.features.login.terms;

import dagger.internal.Factory;


import javax.inject.Provider;

/**
 * Needs a PolicyController, so it keeps a provider and create returns a new factory each time.
 */
public final class LoginTermsFragment_Factory implements Factory<LoginTermsFragment> {
  private final Provider<PolicyController> policyControllerProvider;

  public LoginTermsFragment_Factory(Provider<PolicyController> policyControllerProvider) {
    this.policyControllerProvider = policyControllerProvider;
  }

  @Override
  public LoginTermsFragment get() {
    // The provider is queried on every get, so the PolicyController's scope decides whether fragments
    // share one.
    return newInstance(policyControllerProvider.get());
  }

  public static LoginTermsFragment_Factory create(Provider<PolicyController> policyControllerProvider) {
    return new LoginTermsFragment_Factory(policyControllerProvider);
  }

  public static LoginTermsFragment newInstance(PolicyController policyController) {
    return new LoginTermsFragment(policyController);
  }
}
