/*
 * Contract for components that expose a Koin Scope to resolve dependencies from.
 */
package app.common

import org.koin.core.scope.Scope

interface ScopeProvider {
    fun getScope(): Scope
}
