/*
 * Observes a Realm query on one background HandlerThread shared by all observers, and passes each
 * change to the subclass's onChange. start and dispose post their Realm work to that thread,
 * because a Realm instance and its listeners must stay on the thread that opened them. The
 * thread's Looper is what lets Realm deliver change notifications there. The AtomicBoolean makes
 * start and dispose each take effect once per cycle, so calling start again after dispose opens a
 * fresh Realm. observerScope holds coroutines that subclasses launch, and both dispose and
 * cancelProcess cancel them.
 */
package im.vector.matrix.android.internal.database

import android.os.Handler
import android.os.HandlerThread
import com.zhuinden.monarchy.Monarchy
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import io.realm.RealmResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Watches the session's database while the session is open, and reacts to what is written in it.
 */
internal interface LiveEntityObserver {
    /**
     * Opens the database watch; calling it again while already started does nothing.
     */
    fun start()
    /**
     * Stops the watch and cancels any running work.
     */
    fun dispose()
    /**
     * Cancels running work but keeps watching.
     */
    fun cancelProcess()
    fun isStarted(): Boolean
}

/**
 * Watches the results of [query] on a background thread of its own, and hands each change to [onChange].
 */
internal abstract class RealmLiveEntityObserver<T : RealmObject>(protected val realmConfiguration: RealmConfiguration)
    : LiveEntityObserver, OrderedRealmCollectionChangeListener<RealmResults<T>> {

    private companion object {
        /**
         * Created once when the class first loads and never quit, so the single thread serves
         * every observer for the life of the process.
         */
        val BACKGROUND_HANDLER = Handler(HandlerThread("LIVE_ENTITY_BACKGROUND").apply { start() }.looper)
    }

    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings. Only children are ever
     * cancelled, so the scope stays usable after dispose.
     */
    protected val observerScope = CoroutineScope(SupervisorJob())
    protected abstract val query: Monarchy.Query<T>
    private val isStarted = AtomicBoolean(false)
    /**
     * Kept so that dispose can close the same instance on the same thread.
     */
    private val backgroundRealm = AtomicReference<Realm>()
    private val results = AtomicReference<RealmResults<T>>()

    override fun start() {
        if (isStarted.compareAndSet(false, true)) {
            BACKGROUND_HANDLER.post {
                val realm = Realm.getInstance(realmConfiguration)
                backgroundRealm.set(realm)
                val queryResults = query.createQuery(realm).findAll()
                queryResults.addChangeListener(this)
                results.set(queryResults)
            }
        }
    }

    override fun dispose() {
        if (isStarted.compareAndSet(true, false)) {
            // The handler runs posted work in order, so a dispose after start always finds start's
            // Realm and results already set.
            BACKGROUND_HANDLER.post {
                results.getAndSet(null)?.removeAllChangeListeners()
                // Closing a Realm that is already closed is skipped.
                backgroundRealm.getAndSet(null)?.takeIf { !it.isClosed }?.close()
                observerScope.coroutineContext.cancelChildren()
            }
        }
    }

    override fun cancelProcess() {
        observerScope.coroutineContext.cancelChildren()
    }

    override fun isStarted(): Boolean {
        return isStarted.get()
    }

    abstract override fun onChange(results: RealmResults<T>, changeSet: OrderedCollectionChangeSet)
}
