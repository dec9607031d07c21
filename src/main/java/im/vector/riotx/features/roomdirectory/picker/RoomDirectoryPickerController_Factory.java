/*
 * Constructs RoomDirectoryPickerController from three dependencies: a StringProvider, an
 * ErrorFormatter and a RoomDirectoryListCreator. get() resolves all three providers and forwards
 * to newInstance. Because the list creator is itself built from a Session, requesting a controller
 * also resolves a session, unless that binding is scoped.
 */
package im.vector.riotx.features.roomdirectory.picker;

import dagger.internal.Factory;

import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class RoomDirectoryPickerController_Factory implements Factory<RoomDirectoryPickerController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  /**
   * Resolved together with the other two providers on every get(), so each controller may receive
   * its own list creator.
   */
  private final Provider<RoomDirectoryListCreator> roomDirectoryListCreatorProvider;

  public RoomDirectoryPickerController_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<RoomDirectoryListCreator> roomDirectoryListCreatorProvider) {
    this.stringProvider = stringProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.roomDirectoryListCreatorProvider = roomDirectoryListCreatorProvider;
  }

  @Override
  public RoomDirectoryPickerController get() {
    // Arguments are resolved left to right, in the constructor's parameter order.
    return newInstance(stringProvider.get(), errorFormatterProvider.get(), roomDirectoryListCreatorProvider.get());
  }

  public static RoomDirectoryPickerController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ErrorFormatter> errorFormatterProvider,
      Provider<RoomDirectoryListCreator> roomDirectoryListCreatorProvider) {
    // Only wraps the providers; nothing is resolved until get() is called.
    return new RoomDirectoryPickerController_Factory(stringProvider, errorFormatterProvider, roomDirectoryListCreatorProvider);
  }

  public static RoomDirectoryPickerController newInstance(StringProvider stringProvider,
      ErrorFormatter errorFormatter, RoomDirectoryListCreator roomDirectoryListCreator) {
    return new RoomDirectoryPickerController(stringProvider, errorFormatter, roomDirectoryListCreator);
  }
}
