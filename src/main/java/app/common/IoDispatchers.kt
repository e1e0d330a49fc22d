package app.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher for blocking work (disk, network, computation off the main thread).
 */
object IoDispatchers {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
