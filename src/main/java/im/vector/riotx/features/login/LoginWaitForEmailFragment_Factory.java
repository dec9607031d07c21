/*
 * Supplies LoginWaitForEmailFragment to Dagger without dependencies. create always returns the one
 * factory held by InstanceHolder, initialised on first access, and get builds a new fragment
 * through newInstance.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginWaitForEmailFragment_Factory implements Factory<LoginWaitForEmailFragment> {
  @Override
  public LoginWaitForEmailFragment get() {
    return newInstance();
  }

  public static LoginWaitForEmailFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginWaitForEmailFragment newInstance() {
    return new LoginWaitForEmailFragment();
  }

  private static final class InstanceHolder {
    private static final LoginWaitForEmailFragment_Factory INSTANCE = new LoginWaitForEmailFragment_Factory();
  }
}
