/*
 * Supplies AutoCompleter_AssistedFactory objects to the Dagger graph. It holds seven providers,
 * one for each thing the assisted factory needs: avatar rendering, the command policy, and the
 * command, member, room, group and emoji presenters. It passes these providers on without
 * resolving them, so building the assisted factory fetches none of its dependencies. create wraps
 * the providers in this class, and get or newInstance then turn them into a new
 * AutoCompleter_AssistedFactory.
 */
package im.vector.riotx.features.home.room.detail;

import dagger.internal.Factory;

import im.vector.riotx.features.autocomplete.command.AutocompleteCommandPresenter;
import im.vector.riotx.features.autocomplete.command.CommandAutocompletePolicy;
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiPresenter;
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupPresenter;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter;
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomPresenter;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class AutoCompleter_AssistedFactory_Factory implements Factory<AutoCompleter_AssistedFactory> {
  /**
   * No method in this class calls any of the seven Provider fields. They are only handed on, in
   * declaration order.
   */
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<CommandAutocompletePolicy> commandAutocompletePolicyProvider;

  private final Provider<AutocompleteCommandPresenter> autocompleteCommandPresenterProvider;

  /**
   * This provider yields a factory for member presenters, not a presenter, so the assisted factory
   * receives a way to build member presenters rather than a built one.
   */
  private final Provider<AutocompleteMemberPresenter.Factory> autocompleteMemberPresenterFactoryProvider;

  private final Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider;

  private final Provider<AutocompleteGroupPresenter> autocompleteGroupPresenterProvider;

  private final Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider;

  /**
   * Stores each provider as given, without checking for null.
   */
  public AutoCompleter_AssistedFactory_Factory(
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<CommandAutocompletePolicy> commandAutocompletePolicyProvider,
      Provider<AutocompleteCommandPresenter> autocompleteCommandPresenterProvider,
      Provider<AutocompleteMemberPresenter.Factory> autocompleteMemberPresenterFactoryProvider,
      Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider,
      Provider<AutocompleteGroupPresenter> autocompleteGroupPresenterProvider,
      Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.commandAutocompletePolicyProvider = commandAutocompletePolicyProvider;
    this.autocompleteCommandPresenterProvider = autocompleteCommandPresenterProvider;
    this.autocompleteMemberPresenterFactoryProvider = autocompleteMemberPresenterFactoryProvider;
    this.autocompleteRoomPresenterProvider = autocompleteRoomPresenterProvider;
    this.autocompleteGroupPresenterProvider = autocompleteGroupPresenterProvider;
    this.autocompleteEmojiPresenterProvider = autocompleteEmojiPresenterProvider;
  }

  @Override
  public AutoCompleter_AssistedFactory get() {
    // Each call builds a distinct AutoCompleter_AssistedFactory. All of them share these same
    // seven provider objects, so they differ in identity but draw from the same sources.
    return newInstance(avatarRendererProvider, commandAutocompletePolicyProvider, autocompleteCommandPresenterProvider, autocompleteMemberPresenterFactoryProvider, autocompleteRoomPresenterProvider, autocompleteGroupPresenterProvider, autocompleteEmojiPresenterProvider);
  }

  /**
   * A static alternative to the constructor. It only wraps the providers, and nothing is resolved
   * until the assisted factory uses them.
   */
  public static AutoCompleter_AssistedFactory_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<CommandAutocompletePolicy> commandAutocompletePolicyProvider,
      Provider<AutocompleteCommandPresenter> autocompleteCommandPresenterProvider,
      Provider<AutocompleteMemberPresenter.Factory> autocompleteMemberPresenterFactoryProvider,
      Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider,
      Provider<AutocompleteGroupPresenter> autocompleteGroupPresenterProvider,
      Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider) {
    return new AutoCompleter_AssistedFactory_Factory(avatarRendererProvider, commandAutocompletePolicyProvider, autocompleteCommandPresenterProvider, autocompleteMemberPresenterFactoryProvider, autocompleteRoomPresenterProvider, autocompleteGroupPresenterProvider, autocompleteEmojiPresenterProvider);
  }

  /**
   * Builds the assisted factory straight from providers. get delegates here with its stored
   * fields. Every provider has a distinct type, so passing arguments in the wrong order fails to
   * compile rather than misbinding.
   */
  public static AutoCompleter_AssistedFactory newInstance(
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<CommandAutocompletePolicy> commandAutocompletePolicyProvider,
      Provider<AutocompleteCommandPresenter> autocompleteCommandPresenterProvider,
      Provider<AutocompleteMemberPresenter.Factory> autocompleteMemberPresenterFactoryProvider,
      Provider<AutocompleteRoomPresenter> autocompleteRoomPresenterProvider,
      Provider<AutocompleteGroupPresenter> autocompleteGroupPresenterProvider,
      Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenterProvider) {
    return new AutoCompleter_AssistedFactory(avatarRendererProvider, commandAutocompletePolicyProvider, autocompleteCommandPresenterProvider, autocompleteMemberPresenterFactoryProvider, autocompleteRoomPresenterProvider, autocompleteGroupPresenterProvider, autocompleteEmojiPresenterProvider);
  }
}
