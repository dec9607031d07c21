package im.vector.matrix.android.internal.session.room.send

import androidx.work.Data
import androidx.work.InputMerger

/** Gives a work its own input only (the first of the inputs), whatever the works before it gave out. */
internal class NoMerger : InputMerger() {
    override fun merge(inputs: MutableList<Data>): Data = inputs.first()
}
