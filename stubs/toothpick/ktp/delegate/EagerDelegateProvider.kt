// Stand-in for Toothpick's Kotlin property delegates (`toothpick.ktp.delegate`, the `ktp` artifact is
// served by no Maven registry): `by inject()` and `by EagerDelegateProvider(Class)`. A delegated property
// is registered against its owner when the owner is constructed; a KTP scope's inject(owner) then looks
// each one up in that scope, at once, and reading it before that throws.
package toothpick.ktp.delegate

import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import toothpick.Scope

inline fun <reified T : Any> inject(): EagerDelegateProvider<T> = EagerDelegateProvider(T::class.java)

class EagerDelegateProvider<T : Any>(private val clazz: Class<T>) {

    operator fun provideDelegate(thisRef: Any, prop: KProperty<*>): ReadOnlyProperty<Any, T> {
        val delegate = EagerDelegate(clazz)
        DelegateRegistry.register(thisRef, delegate)
        return delegate
    }
}

class EagerDelegate<T : Any>(private val clazz: Class<T>) : ReadOnlyProperty<Any, T> {

    private var instance: T? = null

    fun onInject(scope: Scope) {
        instance = scope.getInstance(clazz)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        instance ?: throw IllegalStateException(
            "${property.name} (${clazz.name}) was read before its owner was injected by a KTP scope"
        )
}

internal object DelegateRegistry {

    private val delegates = WeakHashMap<Any, MutableList<EagerDelegate<*>>>()

    @Synchronized
    fun register(owner: Any, delegate: EagerDelegate<*>) {
        delegates.getOrPut(owner) { mutableListOf() }.add(delegate)
    }

    @Synchronized
    fun delegatesOf(owner: Any): List<EagerDelegate<*>> = delegates[owner]?.toList() ?: emptyList()
}
