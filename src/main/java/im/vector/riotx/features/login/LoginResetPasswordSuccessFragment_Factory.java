/*
 * Hands Dagger new LoginResetPasswordSuccessFragment objects from one shared, stateless factory.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginResetPasswordSuccessFragment_Factory implements Factory<LoginResetPasswordSuccessFragment> {
  @Override
  public LoginResetPasswordSuccessFragment get() {
    return newInstance();
  }

  public static LoginResetPasswordSuccessFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginResetPasswordSuccessFragment newInstance() {
    return new LoginResetPasswordSuccessFragment();
  }

  /**
   * Nested so that the shared factory is created only when INSTANCE is first read, not when the
   * outer class loads.
   */
  private static final class InstanceHolder {
    private static final LoginResetPasswordSuccessFragment_Factory INSTANCE = new LoginResetPasswordSuccessFragment_Factory();
  }
}
