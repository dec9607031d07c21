package im.vector.riotx.core.utils

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * A value that others watch: [observe] gives the current value, then each new one.
 */
interface DataSource<T> {
    fun observe(): Observable<T>
}

interface MutableDataSource<T> : DataSource<T> {
    fun post(value: T)
}

/**
 * Keeps the last posted value and hands it to each new observer first.
 */
open class BehaviorDataSource<T>(private val defaultValue: T? = null) : MutableDataSource<T> {

    private val behaviorRelay = createRelay()

    val currentValue: T?
        get() = behaviorRelay.value

    override fun observe(): Observable<T> {
        return behaviorRelay.hide()
    }

    override fun post(value: T) {
        behaviorRelay.accept(value!!)
    }

    private fun createRelay(): BehaviorRelay<T> {
        return if (defaultValue == null) BehaviorRelay.create<T>() else BehaviorRelay.createDefault(defaultValue)
    }
}

/**
 * Hands each posted value to the observers that watch at that moment, and to no later one; with [keepUntilObserved],
 * what is posted while nobody watches goes to the next observer (a screen watches once its view model has started).
 */
open class PublishDataSource<T>(private val keepUntilObserved: Boolean = false) : MutableDataSource<T> {

    private val publishRelay = PublishRelay.create<T>()
    private val kept = ArrayList<T>()

    override fun observe(): Observable<T> {
        if (!keepUntilObserved) return publishRelay.hide()
        return Observable.defer { synchronized(kept) { publishRelay.startWith(kept.toList().also { kept.clear() }) } }
    }

    override fun post(value: T) {
        val keep = keepUntilObserved && synchronized(kept) { !publishRelay.hasObservers() && kept.add(value) }
        if (!keep) publishRelay.accept(value!!)
    }
}
