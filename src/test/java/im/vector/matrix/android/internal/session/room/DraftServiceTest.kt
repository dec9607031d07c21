/*
 * Checks the draft service of one room. Saved drafts are observed through LiveData, a reply draft
 * stacks on top of the regular one, and deleteDraft removes only the top entry. The service is
 * made through its assisted factory with providers that all return alice's objects. Saves are
 * awaited through callbacks, but LiveData updates arrive only after the Robolectric main looper is
 * idled, so each assert follows an idle().
 */
package im.vector.matrix.android.internal.session.room

import android.os.Looper
import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import im.vector.matrix.android.api.session.room.send.UserDraft
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.room.draft.DefaultDraftService_AssistedFactory
import im.vector.matrix.android.internal.session.room.draft.DraftRepository_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DraftServiceTest {

    /**
     * Started while the instance is built; JUnit builds one per test.
     */
    private val homeserver = Homeserver().apply { start() }

    init {
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun tearDown() {
        homeserver.stop()
    }

    @Test
    fun aReplyDraftStacksOnTheMessageDraftUntilDeleted() {
        val alice = SessionHarness(homeserver, "alice", "secret")
        // Each lambda supplies one dependency to the factory; create binds the service to
        // "!room:localhost".
        val drafts = DefaultDraftService_AssistedFactory({ DraftRepository_Factory.newInstance(alice.monarchy) }, { alice.taskExecutor },
                { alice.matrixComponent.matrixCoroutineDispatchers() }).create("!room:localhost")
        var seen = emptyList<UserDraft>()
        // seen always holds the most recently delivered list.
        drafts.getDraftsLive().observeForever { seen = it }

        await<Unit> { drafts.saveDraft(UserDraft.REGULAR("Hel"), it) }
        // A second regular draft replaces "Hel", so only "Hello" is expected below.
        await<Unit> { drafts.saveDraft(UserDraft.REGULAR("Hello"), it) }
        await<Unit> { drafts.saveDraft(UserDraft.REPLY("\$event", "Indeed"), it) }
        shadowOf(Looper.getMainLooper()).idle()
        // The reply sits after the regular draft, and the list lasts until it is deleted.
        assertEquals(listOf(UserDraft.REGULAR("Hello"), UserDraft.REPLY("\$event", "Indeed")), seen)

        // Takes no draft and removes the reply that was added last, leaving the regular draft.
        await<Unit> { drafts.deleteDraft(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(UserDraft.REGULAR("Hello")), seen)
    }
}
