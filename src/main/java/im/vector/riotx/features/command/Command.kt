/*
 * Lists the slash commands the composer knows. Each has the exact text the parser matches, a
 * parameter hint and a string resource for its description. The autocomplete presenter offers
 * these by prefix, and the parser picks one by exact text, so each command string must stay
 * distinct.
 */
package im.vector.riotx.features.command

import androidx.annotation.StringRes
import im.vector.riotx.R

/** The slash commands that the composer offers: the command, its parameters and what it does. */
enum class Command(val command: String, val parameters: String, @StringRes val description: Int) {
    EMOTE("/me", "<message>", R.string.command_description_emote),
    RAINBOW("/rainbow", "<message>", R.string.command_description_rainbow),
    RAINBOW_EMOTE("/rainbowme", "<message>", R.string.command_description_rainbow_emote),
    JOIN_ROOM("/join", "<room-alias>", R.string.command_description_join_room),
    PART("/part", "<room-alias>", R.string.command_description_part_room),
    INVITE("/invite", "<user-id>", R.string.command_description_invite_user),
    KICK_USER("/kick", "<user-id> [reason]", R.string.command_description_kick_user),
    BAN_USER("/ban", "<user-id> [reason]", R.string.command_description_ban_user),
    UNBAN_USER("/unban", "<user-id> [reason]", R.string.command_description_unban_user),
    CHANGE_TOPIC("/topic", "<topic>", R.string.command_description_topic),
    SHRUG("/shrug", "<message>", R.string.command_description_shrug),
    /**
     * The empty parameter hint matches the parser, which rejects any word after this command.
     */
    CLEAR_SCALAR_TOKEN("/clear_scalar_token", "", R.string.command_description_clear_scalar_token)
}
