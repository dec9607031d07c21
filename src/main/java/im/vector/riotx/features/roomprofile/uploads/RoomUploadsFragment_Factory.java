/*
 * Supplies RoomUploadsFragment objects through Dagger's Factory interface. The constructor only
 * stores the three providers. get() reads each one once, in the order view-model factory, string
 * provider, avatar renderer, and passes the results to newInstance, which calls the fragment
 * constructor in that same order. create wraps the constructor for static use, while newInstance
 * serves callers that already hold resolved dependencies.
 */
package im.vector.riotx.features.roomprofile.uploads;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomUploadsFragment_Factory implements Factory<RoomUploadsFragment> {
  private final Provider<RoomUploadsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public RoomUploadsFragment_Factory(
      Provider<RoomUploadsViewModel.Factory> viewModelFactoryProvider,
      Provider<StringProvider> stringProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stringProvider = stringProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public RoomUploadsFragment get() {
    // Each call builds a new fragment through newInstance, even when the providers hand back
    // shared objects.
    return newInstance(viewModelFactoryProvider.get(), stringProvider.get(), avatarRendererProvider.get());
  }

  public static RoomUploadsFragment_Factory create(
      Provider<RoomUploadsViewModel.Factory> viewModelFactoryProvider,
      Provider<StringProvider> stringProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new RoomUploadsFragment_Factory(viewModelFactoryProvider, stringProvider, avatarRendererProvider);
  }

  public static RoomUploadsFragment newInstance(RoomUploadsViewModel.Factory viewModelFactory,
      StringProvider stringProvider, AvatarRenderer avatarRenderer) {
    return new RoomUploadsFragment(viewModelFactory, stringProvider, avatarRenderer);
  }
}
