// Stand-in for Toothpick's Kotlin binding DSL (`toothpick.ktp.binding`, the `ktp` artifact is served by
// no Maven registry): `module { }`, `bind<T>()` and `bind(T::class)` taking Kotlin classes, built on the
// served toothpick-runtime toothpick.config.Module / Binding.
package toothpick.ktp.binding

import javax.inject.Provider
import kotlin.reflect.KClass
import toothpick.config.Binding
import toothpick.config.Module

fun module(bindings: Module.() -> Unit): Module = Module().apply(bindings)

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = bind(T::class)

fun <T : Any> Module.bind(key: KClass<T>): CanBeNamed<T> = CanBeNamed(bind(key.java))

open class CanBeBound<T : Any>(private val binding: Binding<T>.CanBeBound) {

    fun toInstance(instance: T) {
        binding.toInstance(instance)
    }

    fun toProvider(providerClass: KClass<out Provider<out T>>): Binding<T>.CanProvideSingletonOrSingleton =
        binding.toProvider(providerClass.java)

    fun singleton(): Binding<T>.CanBeReleasable = binding.singleton()
}

class CanBeNamed<T : Any>(private val binding: Binding<T>.CanBeNamed) : CanBeBound<T>(binding) {

    fun <A : Annotation> withName(annotationClass: KClass<A>): CanBeBound<T> =
        CanBeBound(binding.withName(annotationClass.java))
}
