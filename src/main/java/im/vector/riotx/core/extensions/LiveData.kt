package im.vector.riotx.core.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The values of this live data as an observable: it watches the live data on the main thread from the
 * subscription until the disposal (null values are skipped).
 */
fun <T> LiveData<T>.asObservable(): Observable<T> {
    return Observable.create<T> { emitter ->
        val observer = Observer<T> { value -> if (value != null) emitter.onNext(value) }
        observeForever(observer)
        emitter.setCancellable { removeObserver(observer) }
    }
            .subscribeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(AndroidSchedulers.mainThread())
}
