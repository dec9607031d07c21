package im.vector.riotx.core.platform

import androidx.lifecycle.ViewModel
import im.vector.riotx.core.utils.MutableDataSource
import im.vector.riotx.core.utils.PublishDataSource

/**
 * An action that the screens of one activity send each other.
 */
interface VectorSharedAction

/**
 * A view model that the fragments of one activity share, to pass [VectorSharedAction]s between them.
 */
open class VectorSharedActionViewModel<T : VectorSharedAction>(private val store: MutableDataSource<T> = PublishDataSource())
    : ViewModel(), MutableDataSource<T> by store
