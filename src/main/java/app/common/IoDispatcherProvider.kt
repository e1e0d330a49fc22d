package app.common

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Implementation of [DispatcherProvider] that provides
 * the dispatcher from [IoDispatchers]
 */
class IoDispatcherProvider : DispatcherProvider {
    /**
     * Every call hands back whatever IoDispatchers.io() returns; nothing is cached here.
     */
    override fun dispatcher(): CoroutineDispatcher {
        return IoDispatchers.dispatcher()
    }
}
