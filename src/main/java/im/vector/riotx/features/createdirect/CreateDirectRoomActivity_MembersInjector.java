/*
 * Fills the injected fields of a CreateDirectRoomActivity after the activity object exists.
 * injectMembers resolves four providers, one value each per call. It writes the session through
 * the SimpleFragmentActivity injector, then sets the user directory view model factory, the
 * create-direct-room view model factory and the error formatter directly. The public static
 * setters let other code set a single field without a full injection pass.
 */
package im.vector.riotx.features.createdirect;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.platform.SimpleFragmentActivity_MembersInjector;
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel;

import javax.inject.Provider;

public final class CreateDirectRoomActivity_MembersInjector implements MembersInjector<CreateDirectRoomActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<UserDirectoryViewModel.Factory> userDirectoryViewModelFactoryProvider;

  private final Provider<CreateDirectRoomViewModel.Factory> createDirectRoomViewModelFactoryProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public CreateDirectRoomActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<UserDirectoryViewModel.Factory> userDirectoryViewModelFactoryProvider,
      Provider<CreateDirectRoomViewModel.Factory> createDirectRoomViewModelFactoryProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    this.sessionProvider = sessionProvider;
    this.userDirectoryViewModelFactoryProvider = userDirectoryViewModelFactoryProvider;
    this.createDirectRoomViewModelFactoryProvider = createDirectRoomViewModelFactoryProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  public static MembersInjector<CreateDirectRoomActivity> create(
      Provider<Session> sessionProvider,
      Provider<UserDirectoryViewModel.Factory> userDirectoryViewModelFactoryProvider,
      Provider<CreateDirectRoomViewModel.Factory> createDirectRoomViewModelFactoryProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    return new CreateDirectRoomActivity_MembersInjector(sessionProvider, userDirectoryViewModelFactoryProvider, createDirectRoomViewModelFactoryProvider, errorFormatterProvider);
  }

  @Override
  public void injectMembers(CreateDirectRoomActivity instance) {
    // The session field belongs to the SimpleFragmentActivity level, so that type's own injector
    // writes it rather than a setter in this class.
    SimpleFragmentActivity_MembersInjector.injectSession(instance, sessionProvider.get());
    // The activity receives the view model factories, not view models; this step only stores them.
    injectUserDirectoryViewModelFactory(instance, userDirectoryViewModelFactoryProvider.get());
    injectCreateDirectRoomViewModelFactory(instance, createDirectRoomViewModelFactoryProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  public static void injectUserDirectoryViewModelFactory(CreateDirectRoomActivity instance,
      UserDirectoryViewModel.Factory userDirectoryViewModelFactory) {
    // Each setter is a bare assignment with no checks; running injection twice replaces every
    // value set earlier.
    instance.userDirectoryViewModelFactory = userDirectoryViewModelFactory;
  }

  public static void injectCreateDirectRoomViewModelFactory(CreateDirectRoomActivity instance,
      CreateDirectRoomViewModel.Factory createDirectRoomViewModelFactory) {
    instance.createDirectRoomViewModelFactory = createDirectRoomViewModelFactory;
  }

  public static void injectErrorFormatter(CreateDirectRoomActivity instance,
      ErrorFormatter errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }
}
