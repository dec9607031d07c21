/*
 * Fills the two injectable fields of a MessageActionsBottomSheet that already exists, for Dagger
 * field injection. injectMembers pulls a view model factory and an epoxy controller from the
 * stored providers and writes each field through its own static helper. A helper can also be
 * called alone to set just one field. The sheet must be constructed first, and its fields stay
 * unset until injectMembers runs.
 */
package im.vector.riotx.features.home.room.detail.timeline.action;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActionsBottomSheet_MembersInjector implements MembersInjector<MessageActionsBottomSheet> {
  private final Provider<MessageActionsViewModel.Factory> messageActionViewModelFactoryProvider;

  private final Provider<MessageActionsEpoxyController> messageActionsEpoxyControllerProvider;

  public MessageActionsBottomSheet_MembersInjector(
      Provider<MessageActionsViewModel.Factory> messageActionViewModelFactoryProvider,
      Provider<MessageActionsEpoxyController> messageActionsEpoxyControllerProvider) {
    this.messageActionViewModelFactoryProvider = messageActionViewModelFactoryProvider;
    this.messageActionsEpoxyControllerProvider = messageActionsEpoxyControllerProvider;
  }

  public static MembersInjector<MessageActionsBottomSheet> create(
      Provider<MessageActionsViewModel.Factory> messageActionViewModelFactoryProvider,
      Provider<MessageActionsEpoxyController> messageActionsEpoxyControllerProvider) {
    return new MessageActionsBottomSheet_MembersInjector(messageActionViewModelFactoryProvider, messageActionsEpoxyControllerProvider);
  }

  @Override
  public void injectMembers(MessageActionsBottomSheet instance) {
    // Providers are read on each call, so injecting a second sheet gives it its own controller
    // whenever the provider builds a new one.
    injectMessageActionViewModelFactory(instance, messageActionViewModelFactoryProvider.get());
    injectMessageActionsEpoxyController(instance, messageActionsEpoxyControllerProvider.get());
  }

  public static void injectMessageActionViewModelFactory(MessageActionsBottomSheet instance,
      MessageActionsViewModel.Factory messageActionViewModelFactory) {
    // The field is assigned directly from this class, so it must stay reachable from this package
    // and cannot be private.
    instance.messageActionViewModelFactory = messageActionViewModelFactory;
  }

  public static void injectMessageActionsEpoxyController(MessageActionsBottomSheet instance,
      MessageActionsEpoxyController messageActionsEpoxyController) {
    instance.messageActionsEpoxyController = messageActionsEpoxyController;
  }
}
