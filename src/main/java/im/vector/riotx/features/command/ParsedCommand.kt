package im.vector.riotx.features.command

/** What the composer's text means once parsed: a message, a slash command with its arguments, or why it is no command. */
sealed class ParsedCommand {
    /** The text is no command: it is sent as it is. */
    object ErrorNotACommand : ParsedCommand()

    object ErrorEmptySlashCommand : ParsedCommand()

    /** The command has wrong or missing arguments. */
    class ErrorSyntax(val command: Command) : ParsedCommand()

    class ErrorUnknownSlashCommand(val slashCommand: String) : ParsedCommand()

    class SendEmote(val message: CharSequence) : ParsedCommand()
    class SendRainbow(val message: CharSequence) : ParsedCommand()
    class SendRainbowEmote(val message: CharSequence) : ParsedCommand()
    class JoinRoom(val roomAlias: String, val reason: String?) : ParsedCommand()
    class PartRoom(val roomAlias: String, val reason: String?) : ParsedCommand()
    class Invite(val userId: String, val reason: String?) : ParsedCommand()
    class KickUser(val userId: String, val reason: String?) : ParsedCommand()
    class BanUser(val userId: String, val reason: String?) : ParsedCommand()
    class UnbanUser(val userId: String, val reason: String?) : ParsedCommand()
    class ChangeTopic(val topic: String) : ParsedCommand()
    class SendShrug(val message: CharSequence) : ParsedCommand()
    object ClearScalarToken : ParsedCommand()
}
