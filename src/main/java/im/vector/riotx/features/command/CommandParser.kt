/*
 * Turns the composer's text into a ParsedCommand. It first decides whether the text is a command
 * at all, then splits off the command word and the whitespace-separated words. It picks the
 * Command by exact text and checks that command's arguments. Any failure returns an error case
 * instead of throwing.
 */
package im.vector.riotx.features.command

/** Reads the slash command at the start of the composer's text, with its arguments. */
object CommandParser {

    /**
     * After the sigil come one or more characters that are neither a colon nor whitespace, then a
     * colon, then at least one non-whitespace character: #room:host matches, #room does not.
     */
    private val ROOM_ALIAS = Regex("#[^:\\s]+:\\S+")
    private val USER_ID = Regex("@[^:\\s]+:\\S+")

    fun parseSplashCommand(textMessage: CharSequence): ParsedCommand {
        // "//" escapes a leading slash: the text is a message
        if (!textMessage.startsWith('/') || textMessage.startsWith("//")) return ParsedCommand.ErrorNotACommand
        // The slash test used the raw text, so text with a space before /me is no command. From
        // here on, only the trimmed text is read.
        val trimmed = textMessage.trim()
        val slashCommand = trimmed.split(Regex("\\s+"), limit = 2)[0]
        // A bare slash, or a slash followed by whitespace as in / hello, lands here.
        if (slashCommand == "/") return ParsedCommand.ErrorEmptySlashCommand
        val rest = trimmed.substring(slashCommand.length).trim()
        val words = if (rest.isEmpty()) emptyList() else rest.split(Regex("\\s+"))
        // The match is case-sensitive: /ME gives ErrorUnknownSlashCommand carrying /ME.
        val command = Command.values().firstOrNull { it.command == slashCommand }
                ?: return ParsedCommand.ErrorUnknownSlashCommand(slashCommand)
        // the reason after a user id or an alias
        val reason = words.drop(1).joinToString(" ").takeIf { it.isNotEmpty() }
        // For /kick @user:host too much spam, first is @user:host and reason is too much spam.
        // With the id alone, reason is null; with no words at all, first is null and the command
        // is a syntax error.
        val first = words.firstOrNull()
        return when (command) {
            // Message commands take the whole rest verbatim, inner spacing included, and accept it
            // empty: /me alone gives SendEmote with an empty message.
            Command.EMOTE              -> ParsedCommand.SendEmote(rest)
            Command.RAINBOW            -> ParsedCommand.SendRainbow(rest)
            Command.RAINBOW_EMOTE      -> ParsedCommand.SendRainbowEmote(rest)
            Command.SHRUG              -> ParsedCommand.SendShrug(rest)
            Command.CHANGE_TOPIC       ->
                if (rest.isEmpty()) ParsedCommand.ErrorSyntax(command) else ParsedCommand.ChangeTopic(rest)
            Command.JOIN_ROOM          ->
                if (first != null && ROOM_ALIAS.matches(first)) ParsedCommand.JoinRoom(first, reason) else ParsedCommand.ErrorSyntax(command)
            Command.PART               ->
                if (first != null && ROOM_ALIAS.matches(first)) ParsedCommand.PartRoom(first, reason) else ParsedCommand.ErrorSyntax(command)
            Command.INVITE             ->
                if (first != null && USER_ID.matches(first)) ParsedCommand.Invite(first, reason) else ParsedCommand.ErrorSyntax(command)
            Command.KICK_USER          ->
                if (first != null && USER_ID.matches(first)) ParsedCommand.KickUser(first, reason) else ParsedCommand.ErrorSyntax(command)
            Command.BAN_USER           ->
                if (first != null && USER_ID.matches(first)) ParsedCommand.BanUser(first, reason) else ParsedCommand.ErrorSyntax(command)
            Command.UNBAN_USER         ->
                if (first != null && USER_ID.matches(first)) ParsedCommand.UnbanUser(first, reason) else ParsedCommand.ErrorSyntax(command)
            // This command is valid only with no words at all, so /clear_scalar_token now is a
            // syntax error.
            Command.CLEAR_SCALAR_TOKEN ->
                if (words.isEmpty()) ParsedCommand.ClearScalarToken else ParsedCommand.ErrorSyntax(command)
        }
    }
}
