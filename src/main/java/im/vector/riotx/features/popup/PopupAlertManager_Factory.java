/*
 * Produces PopupAlertManager objects whose AvatarRenderer is not resolved at construction time but
 * wrapped as a Lazy.
 */
package im.vector.riotx.features.popup;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class PopupAlertManager_Factory implements Factory<PopupAlertManager> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  public PopupAlertManager_Factory(Provider<AvatarRenderer> avatarRendererProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public PopupAlertManager get() {
    // DoubleCheck.lazy defers the provider call until the manager first reads the Lazy, then
    // caches that one renderer; each get() makes a new wrapper, so caching is per manager.
    return newInstance(DoubleCheck.lazy(avatarRendererProvider));
  }

  public static PopupAlertManager_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new PopupAlertManager_Factory(avatarRendererProvider);
  }

  public static PopupAlertManager newInstance(Lazy<AvatarRenderer> avatarRenderer) {
    return new PopupAlertManager(avatarRenderer);
  }
}
