/*
 * Fills the injectable fields of an existing InviteUsersToRoomActivity for Dagger. The session
 * goes in first, through the setter of the base SimpleFragmentActivity. The two view model
 * factories and the error formatter follow. Each provider is asked once per injectMembers call, in
 * that fixed order. The static setters write the fields directly, so those fields must stay
 * non-private and visible from this package.
 */
package im.vector.riotx.features.invite;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.platform.SimpleFragmentActivity_MembersInjector;
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel;

import javax.inject.Provider;

public final class InviteUsersToRoomActivity_MembersInjector implements MembersInjector<InviteUsersToRoomActivity> {
  /**
   * Providers are held rather than values, so each injection gets whatever the provider yields at
   * that moment.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<UserDirectoryViewModel.Factory> userDirectoryViewModelFactoryProvider;

  private final Provider<InviteUsersToRoomViewModel.Factory> inviteUsersToRoomViewModelFactoryProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public InviteUsersToRoomActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<UserDirectoryViewModel.Factory> userDirectoryViewModelFactoryProvider,
      Provider<InviteUsersToRoomViewModel.Factory> inviteUsersToRoomViewModelFactoryProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    this.sessionProvider = sessionProvider;
    this.userDirectoryViewModelFactoryProvider = userDirectoryViewModelFactoryProvider;
    this.inviteUsersToRoomViewModelFactoryProvider = inviteUsersToRoomViewModelFactoryProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  /**
   * Creates a new injector on every call; nothing is cached here.
   */
  public static MembersInjector<InviteUsersToRoomActivity> create(
      Provider<Session> sessionProvider,
      Provider<UserDirectoryViewModel.Factory> userDirectoryViewModelFactoryProvider,
      Provider<InviteUsersToRoomViewModel.Factory> inviteUsersToRoomViewModelFactoryProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    return new InviteUsersToRoomActivity_MembersInjector(sessionProvider, userDirectoryViewModelFactoryProvider, inviteUsersToRoomViewModelFactoryProvider, errorFormatterProvider);
  }

  @Override
  public void injectMembers(InviteUsersToRoomActivity instance) {
    // The session field belongs to the base activity, so that class's injector setter writes it.
    SimpleFragmentActivity_MembersInjector.injectSession(instance, sessionProvider.get());
    injectUserDirectoryViewModelFactory(instance, userDirectoryViewModelFactoryProvider.get());
    injectInviteUsersToRoomViewModelFactory(instance, inviteUsersToRoomViewModelFactoryProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  /**
   * Public and static, like the base activity's setter used above, so another injector can set
   * this member without a provider.
   */
  public static void injectUserDirectoryViewModelFactory(InviteUsersToRoomActivity instance,
      UserDirectoryViewModel.Factory userDirectoryViewModelFactory) {
    instance.userDirectoryViewModelFactory = userDirectoryViewModelFactory;
  }

  public static void injectInviteUsersToRoomViewModelFactory(InviteUsersToRoomActivity instance,
      InviteUsersToRoomViewModel.Factory inviteUsersToRoomViewModelFactory) {
    instance.inviteUsersToRoomViewModelFactory = inviteUsersToRoomViewModelFactory;
  }

  public static void injectErrorFormatter(InviteUsersToRoomActivity instance,
      ErrorFormatter errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }
}
