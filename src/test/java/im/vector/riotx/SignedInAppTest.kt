package im.vector.riotx

import android.os.Looper
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.session.SignedInTest
import im.vector.riotx.core.di.VectorComponent
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's screens' view models against the homeserver stand-in, made with the real [VectorApplication]'s graph;
 * users sign in through the library, as the sign-in screens do.
 */
@RunWith(DeviceTestRunner::class)
abstract class SignedInAppTest : SignedInTest() {

    protected val app: VectorApplication
        get() = RuntimeEnvironment.getApplication() as VectorApplication

    protected val vectorComponent: VectorComponent
        get() = app.vectorComponent

    /** Signs [localpart] in and makes the session the app's active one, syncing, as after the sign-in screens. */
    protected fun signInToApp(localpart: String): Session {
        val session = signIn(localpart)
        app.activeSessionHolder.setActiveSession(session)
        session.startSync(true)
        return session
    }

    /** Runs the main looper until the state of [viewModel] passes [condition], and gives that state. */
    protected fun <S : MvRxState> awaitState(viewModel: BaseMvRxViewModel<S>, condition: (S) -> Boolean): S {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = withState(viewModel) { it }
            if (condition(state)) return state
            if (System.currentTimeMillis() > deadline) throw AssertionError("state not reached within 10 s: $state")
            Thread.sleep(10)
        }
    }
}
