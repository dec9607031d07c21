package im.vector.riotx.core.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The holder of every epoxy model of the app: keeps the item's view and finds its child views by id
 * the first time each is read.
 */
abstract class VectorEpoxyHolder : EpoxyHolder() {

    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View> bind(id: Int): ReadOnlyProperty<VectorEpoxyHolder, V> = Lazy { holder, property ->
        holder.view.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }

    private class Lazy<V>(private val initializer: (VectorEpoxyHolder, KProperty<*>) -> V) : ReadOnlyProperty<VectorEpoxyHolder, V> {
        private var value: Any? = EMPTY

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: VectorEpoxyHolder, property: KProperty<*>): V {
            if (value == EMPTY) {
                value = initializer(thisRef, property)
            }
            return value as V
        }

        private object EMPTY
    }
}
