/*
 * Supplies new LoginResetPasswordFragment instances to Dagger through a single shared factory.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginResetPasswordFragment_Factory implements Factory<LoginResetPasswordFragment> {
  @Override
  public LoginResetPasswordFragment get() {
    // Never reuses a fragment: every get constructs a fresh one with the no-argument constructor.
    return newInstance();
  }

  public static LoginResetPasswordFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginResetPasswordFragment newInstance() {
    return new LoginResetPasswordFragment();
  }

  private static final class InstanceHolder {
    private static final LoginResetPasswordFragment_Factory INSTANCE = new LoginResetPasswordFragment_Factory();
  }
}
