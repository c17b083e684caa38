// Stand-in for Toothpick's Kotlin API object `toothpick.ktp.KTP` (the `ktp` artifact is served by no
// Maven registry). It hands every call on to the served toothpick-runtime (toothpick.Toothpick) and
// returns scopes whose inject(...) also fills the `by inject()` / EagerDelegateProvider properties.
package toothpick.ktp

import toothpick.Scope
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.ktp.delegate.DelegateScope

object KTP {

    fun setConfiguration(configuration: Configuration) {
        Toothpick.setConfiguration(configuration)
    }

    fun isScopeOpen(name: Any): Boolean = Toothpick.isScopeOpen(name)

    fun openScope(name: Any): Scope = DelegateScope(Toothpick.openScope(name))

    fun openScopes(vararg names: Any): Scope = DelegateScope(Toothpick.openScopes(*names))

    fun closeScope(name: Any) {
        Toothpick.closeScope(name)
    }
}
