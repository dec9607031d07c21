/*
 * Dagger factory for LoginSplashFragment. create returns the shared instance held in
 * InstanceHolder, and get delegates to newInstance, which calls the no-argument constructor each
 * time.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

public final class LoginSplashFragment_Factory implements Factory<LoginSplashFragment> {
  @Override
  public LoginSplashFragment get() {
    return newInstance();
  }

  public static LoginSplashFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginSplashFragment newInstance() {
    return new LoginSplashFragment();
  }

  private static final class InstanceHolder {
    private static final LoginSplashFragment_Factory INSTANCE = new LoginSplashFragment_Factory();
  }
}
