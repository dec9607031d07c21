/*
 * Checks member suggestions in a room's composer. The member presenter filters the room's joined
 * members by the typed query. The composer's autocompleter, wired by hand with that same presenter
 * and controller, replaces a typed @ query with the picked member's name. Every factory gets
 * Provider lambdas instead of the app graph, so the test chooses the session, controller and
 * presenter each part uses. The controller's currentData holds the last suggestions it was given.
 */
package im.vector.riotx.features.autocomplete

import android.widget.EditText
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.autocomplete.command.AutocompleteCommandController
import im.vector.riotx.features.autocomplete.command.AutocompleteCommandPresenter
import im.vector.riotx.features.autocomplete.command.CommandAutocompletePolicy
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiController
import im.vector.riotx.features.autocomplete.emoji.AutocompleteEmojiPresenter
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupController_Factory
import im.vector.riotx.features.autocomplete.group.AutocompleteGroupPresenter
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberController_Factory
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter
import im.vector.riotx.features.autocomplete.member.AutocompleteMemberPresenter_AssistedFactory
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomController
import im.vector.riotx.features.autocomplete.room.AutocompleteRoomPresenter
import im.vector.riotx.features.home.room.detail.AutoCompleter_AssistedFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class MemberAutocompleteTest : SignedInAppTest() {

    @Test
    fun memberSuggestionsFilterTheRoomsMembersByWhatIsTyped() {
        val alice = signInToApp("o_ann")
        val carol = signIn("o_carol")
        val roomId = sharedRoom(alice, carol)
        // Both members must have joined before the empty query below can list both of them.
        waitUntil { alice.getRoom(roomId)!!.getRoomMembers().count { it.membership == Membership.JOIN } == 2 }
        val avatarRenderer = vectorComponent.avatarRenderer()
        val controller = AutocompleteMemberController_Factory.create(Provider { avatarRenderer }).get()
        val presenter = AutocompleteMemberPresenter_AssistedFactory(Provider { context }, Provider { alice }, Provider { controller }).create(roomId)

        // The query CAR, in capitals, still yields only Carol, so matching ignores case.
        presenter.onQuery("CAR")
        assertEquals(listOf(carol.myUserId), controller.currentData!!.map { it.userId })
        // An empty query gives every joined member, the signed-in user among them.
        presenter.onQuery("")
        assertEquals(setOf(alice.myUserId, carol.myUserId), controller.currentData!!.map { it.userId }.toSet())

        // the composer's autocompleter puts the picked member's name in place of what was typed
        val editText = EditText(context)
        val stringProvider = StringProvider(context.resources)
        val session = alice
        // The member factory hands back the presenter built above, so text typed in the edit text
        // feeds the controller these assertions read.
        AutoCompleter_AssistedFactory(
                Provider { avatarRenderer },
                Provider { CommandAutocompletePolicy() },
                Provider { AutocompleteCommandPresenter(context, AutocompleteCommandController(stringProvider)) },
                Provider<AutocompleteMemberPresenter.Factory> {
                    object : AutocompleteMemberPresenter.Factory {
                        override fun create(roomId: String) = presenter
                    }
                },
                Provider { AutocompleteRoomPresenter(context, AutocompleteRoomController(avatarRenderer), session) },
                Provider { AutocompleteGroupPresenter(context, AutocompleteGroupController_Factory.create(Provider { avatarRenderer }).get(), session) },
                Provider { AutocompleteEmojiPresenter(context, vectorComponent.emojiDataSource(), AutocompleteEmojiController(vectorComponent.emojiCompatFontProvider())) }
        ).create(roomId).setup(editText)
        // The prefix "hi " checks that only the @car query gets replaced. The cursor is moved to
        // the end so the query is typed after it.
        editText.setText("hi ")
        editText.setSelection(editText.length())
        editText.append("@car")
        assertEquals(listOf(carol.myUserId), controller.currentData!!.map { it.userId })
        val member = controller.currentData!!.single()
        // The pick puts the display name, or the user id when there is none, plus a space in place
        // of @car.
        presenter.onItemClick(member)
        assertEquals("hi ${member.displayName ?: member.userId} ", editText.text.toString())
    }
}
