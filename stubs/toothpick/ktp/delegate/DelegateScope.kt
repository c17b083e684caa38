// Part of the stand-in for Toothpick's Kotlin API (`ktp`, served by no Maven registry): the scope that
// KTP hands out. It is the served toothpick-runtime scope it wraps, except that inject(obj) also fills
// obj's delegated properties (see EagerDelegateProvider.kt).
package toothpick.ktp.delegate

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

class DelegateScope(private val scope: Scope) : Scope by scope {

    override fun inject(obj: Any) {
        Toothpick.inject(obj, scope)
        DelegateRegistry.delegatesOf(obj).forEach { it.onInject(this) }
    }

    override fun installModules(vararg modules: Module): Scope {
        scope.installModules(*modules)
        return this
    }

    override fun installTestModules(vararg modules: Module): Scope {
        scope.installTestModules(*modules)
        return this
    }
}
