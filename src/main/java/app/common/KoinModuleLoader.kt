/*
 * Tracks which scope qualifiers have been loaded into a Koin container and owns a root scope
 * created at construction. During init, the root scope's qualifier goes into the loaded set and
 * the scope itself into the id-keyed scope map. That makes the root scope exist before any module
 * is loaded. Loading modules then only adds their scope qualifiers to the same set.
 */
package app.common

import java.util.HashSet

import org.koin.core.Koin
import org.koin.core.scope.Scope

class KoinModuleLoader internal constructor(_koin: Koin) {

    companion object {
        private val ROOT_SCOPE_QUALIFIER = QualifierFactory.of("_root_")

        fun getRootQualifier() = ROOT_SCOPE_QUALIFIER
    }

    val koin = _koin

    /**
     * A HashSet, so a qualifier loaded more than once is kept only once.
     */
    private val loadedModules = HashSet<ScopeQualifier>()

    private val scopes: kotlin.collections.MutableMap<kotlin.String, org.koin.core.scope.Scope> =
            PlatformTools.newMap()

    private val rootScope: Scope = Scope(
            ROOT_SCOPE_QUALIFIER,
            "_root_",
            true,
            _koin
    )

    /**
     * Runs after the property initializers above, so rootScope and both collections already exist
     * here.
     */
    init {
        loadedModules.add(rootScope.scopeQualifier)
        scopes[rootScope.id] = rootScope
    }

    fun getRootScope(): Scope = rootScope

    fun loadModule(module: ModuleDefinition) {
        loadedModules += module.scopes()
    }

    fun loadModules(modules: Set<ModuleDefinition>) {
        for (module in modules) {
            loadModule(module)
        }
    }

}
