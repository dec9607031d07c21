/*
 * Supplies LoginServerUrlFormFragment instances to Dagger. create returns one shared factory,
 * built on first access to InstanceHolder, and get and newInstance each build a new fragment that
 * takes no dependencies.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginServerUrlFormFragment_Factory implements Factory<LoginServerUrlFormFragment> {
  @Override
  public LoginServerUrlFormFragment get() {
    return newInstance();
  }

  public static LoginServerUrlFormFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginServerUrlFormFragment newInstance() {
    return new LoginServerUrlFormFragment();
  }

  private static final class InstanceHolder {
    private static final LoginServerUrlFormFragment_Factory INSTANCE = new LoginServerUrlFormFragment_Factory();
  }
}
