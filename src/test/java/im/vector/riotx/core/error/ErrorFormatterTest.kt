package im.vector.riotx.core.error

import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.internal.session.awaitFailure
import im.vector.riotx.SignedInAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorFormatterTest : SignedInAppTest() {

    @Test
    fun onlyASignInsRefusalSaysThatTheCredentialsAreWrongOtherRefusalsGiveTheHomeserversMessage() {
        val formatter = vectorComponent.errorFormatter()
        val karl = signIn("ef_karl")
        val ivan = signIn("ef_ivan")
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl).build()
        // awaitFailure gives the throwable that the callback received. signIn = true asks the
        // formatter to read it as a refused sign-in.
        val signIn = awaitFailure { app.authenticationService.directAuthentication(config, "ef_ivan", "wrong", "laptop", it) }
        assertEquals("Incorrect username and/or password", formatter.toHumanReadable(signIn, signIn = true))

        // a plain member may not set the topic of Karl's room
        val roomId = sharedRoom(karl, ivan)
        val topic = awaitFailure { ivan.getRoom(roomId)!!.updateTopic("ours", it) }
        // The expected text is the homeserver's own refusal, with Ivan's user id and the room id
        // filled in.
        assertEquals("@ef_ivan:localhost may not state_default in $roomId", formatter.toHumanReadable(topic))
    }
}
