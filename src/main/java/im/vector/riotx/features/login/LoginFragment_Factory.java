/*
 * Creates LoginFragment instances for Dagger; the fragment needs no dependencies, so one factory
 * is shared.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginFragment_Factory implements Factory<LoginFragment> {
  @Override
  public LoginFragment get() {
    return newInstance();
  }

  public static LoginFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginFragment newInstance() {
    // Each get builds a new fragment; only the factory itself is shared.
    return new LoginFragment();
  }

  private static final class InstanceHolder {
    private static final LoginFragment_Factory INSTANCE = new LoginFragment_Factory();
  }
}
