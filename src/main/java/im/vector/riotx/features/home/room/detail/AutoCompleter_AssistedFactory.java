/*
 * Builds AutoCompleter instances for the injector. It receives a Provider for every AutoCompleter
 * constructor dependency except the room id. create combines the caller's room id with one value
 * from each provider, in the order of the constructor's parameters.
 */
package im.vector.riotx.features.home.room.detail;

import im.vector.riotx.features.autocomplete.command.AutocompleteCommandPresenter;
import im.vector.riotx.features.autocomplete.command.CommandAutocompletePolicy;
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiPresenter;
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupPresenter;
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter;
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomPresenter;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Only the caller supplies the room id; the presenters and the policy are pulled from their providers on each create
 * call, so each AutoCompleter gets its own.
 */
public final class AutoCompleter_AssistedFactory implements AutoCompleter.Factory {
  private final Provider<AvatarRenderer> avatarRenderer;

  private final Provider<CommandAutocompletePolicy> commandAutocompletePolicy;

  private final Provider<AutocompleteCommandPresenter> autocompleteCommandPresenter;

  /**
   * A factory rather than a presenter, since a member presenter needs the room id;
   * AutoCompleter.setup makes one per call.
   */
  private final Provider<AutocompleteMemberPresenter.Factory> autocompleteMemberPresenterFactory;

  private final Provider<AutocompleteRoomPresenter> autocompleteRoomPresenter;

  private final Provider<AutocompleteGroupPresenter> autocompleteGroupPresenter;

  private final Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenter;

  /**
   * Annotated for the injector, which supplies all seven providers. None may be null, since create
   * calls get on each.
   */
  @Inject
  public AutoCompleter_AssistedFactory(Provider<AvatarRenderer> avatarRenderer,
      Provider<CommandAutocompletePolicy> commandAutocompletePolicy,
      Provider<AutocompleteCommandPresenter> autocompleteCommandPresenter,
      Provider<AutocompleteMemberPresenter.Factory> autocompleteMemberPresenterFactory,
      Provider<AutocompleteRoomPresenter> autocompleteRoomPresenter,
      Provider<AutocompleteGroupPresenter> autocompleteGroupPresenter,
      Provider<AutocompleteEmojiPresenter> autocompleteEmojiPresenter) {
    this.avatarRenderer = avatarRenderer;
    this.commandAutocompletePolicy = commandAutocompletePolicy;
    this.autocompleteCommandPresenter = autocompleteCommandPresenter;
    this.autocompleteMemberPresenterFactory = autocompleteMemberPresenterFactory;
    this.autocompleteRoomPresenter = autocompleteRoomPresenter;
    this.autocompleteGroupPresenter = autocompleteGroupPresenter;
    this.autocompleteEmojiPresenter = autocompleteEmojiPresenter;
  }

  @Override
  public AutoCompleter create(String roomId) {
    // roomId goes first, matching the assisted parameter's place in AutoCompleter's constructor;
    // the other values follow the order of the remaining parameters.
    return new AutoCompleter(roomId, avatarRenderer.get(), commandAutocompletePolicy.get(), autocompleteCommandPresenter.get(), autocompleteMemberPresenterFactory.get(), autocompleteRoomPresenter.get(), autocompleteGroupPresenter.get(), autocompleteEmojiPresenter.get());
  }
}
