package app.common

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Supplies the coroutine dispatcher a piece of work runs on.
 */
interface DispatcherProvider {
    fun dispatcher(): CoroutineDispatcher
}
