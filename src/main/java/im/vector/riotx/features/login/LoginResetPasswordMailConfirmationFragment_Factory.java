/*
 * Dagger factory for LoginResetPasswordMailConfirmationFragment; with no dependencies it needs no
 * state.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginResetPasswordMailConfirmationFragment_Factory implements Factory<LoginResetPasswordMailConfirmationFragment> {
  @Override
  public LoginResetPasswordMailConfirmationFragment get() {
    // Each call yields a separate fragment.
    return newInstance();
  }

  public static LoginResetPasswordMailConfirmationFragment_Factory create() {
    // Lazy holder idiom: INSTANCE is built when InstanceHolder is first touched, and class
    // initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static LoginResetPasswordMailConfirmationFragment newInstance() {
    return new LoginResetPasswordMailConfirmationFragment();
  }

  private static final class InstanceHolder {
    private static final LoginResetPasswordMailConfirmationFragment_Factory INSTANCE = new LoginResetPasswordMailConfirmationFragment_Factory();
  }
}
