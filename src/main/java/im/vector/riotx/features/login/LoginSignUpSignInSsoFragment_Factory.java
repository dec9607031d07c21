/*
 * Provides LoginSignUpSignInSsoFragment to Dagger with no injected dependencies. The factory
 * itself is a single lazily created instance returned by create, and each get call yields a new
 * fragment.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginSignUpSignInSsoFragment_Factory implements Factory<LoginSignUpSignInSsoFragment> {
  @Override
  public LoginSignUpSignInSsoFragment get() {
    return newInstance();
  }

  public static LoginSignUpSignInSsoFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginSignUpSignInSsoFragment newInstance() {
    return new LoginSignUpSignInSsoFragment();
  }

  private static final class InstanceHolder {
    private static final LoginSignUpSignInSsoFragment_Factory INSTANCE = new LoginSignUpSignInSsoFragment_Factory();
  }
}
