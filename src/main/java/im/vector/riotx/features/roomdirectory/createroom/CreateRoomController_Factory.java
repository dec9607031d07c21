/*
 * Builds a CreateRoomController from a StringProvider and an ErrorFormatter taken from two
 * providers. get() resolves both providers and forwards to newInstance, and create() only wraps
 * the providers without resolving anything, so dependency lookup happens at get() time.
 */
package im.vector.riotx.features.roomdirectory.createroom;

import dagger.internal.Factory;

import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class CreateRoomController_Factory implements Factory<CreateRoomController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public CreateRoomController_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    this.stringProvider = stringProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public CreateRoomController get() {
    // Each call resolves both providers and constructs a new controller, in the same argument
    // order as the controller's constructor.
    return newInstance(stringProvider.get(), errorFormatterProvider.get());
  }

  public static CreateRoomController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    return new CreateRoomController_Factory(stringProvider, errorFormatterProvider);
  }

  public static CreateRoomController newInstance(StringProvider stringProvider,
      ErrorFormatter errorFormatter) {
    return new CreateRoomController(stringProvider, errorFormatter);
  }
}
