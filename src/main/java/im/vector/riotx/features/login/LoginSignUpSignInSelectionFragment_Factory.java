/*
 * Lets Dagger obtain LoginSignUpSignInSelectionFragment instances. create hands back one shared
 * factory, built the first time InstanceHolder is touched, while get and newInstance construct a
 * new fragment on every call.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginSignUpSignInSelectionFragment_Factory implements Factory<LoginSignUpSignInSelectionFragment> {
  @Override
  public LoginSignUpSignInSelectionFragment get() {
    return newInstance();
  }

  public static LoginSignUpSignInSelectionFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginSignUpSignInSelectionFragment newInstance() {
    return new LoginSignUpSignInSelectionFragment();
  }

  private static final class InstanceHolder {
    private static final LoginSignUpSignInSelectionFragment_Factory INSTANCE = new LoginSignUpSignInSelectionFragment_Factory();
  }
}
