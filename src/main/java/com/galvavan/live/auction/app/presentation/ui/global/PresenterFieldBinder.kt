package com.galvavan.live.auction.app.presentation.ui.global

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Stands in for the binder moxy-compiler writes for a fragment's one @InjectPresenter field, which
 * no build step generates here: Moxy looks up "<fragment class>$$PresentersBinder" by name, so each
 * fragment declares a class of that name extending this one, with its @ProvidePresenter function
 * and the field to set.
 */
abstract class PresenterFieldBinder<F, P : MvpPresenter<*>>(
    private val presenterClass: Class<P>,
    private val provide: (F) -> P,
    private val set: (F, P) -> Unit
) : PresenterBinder<F>() {

    override fun getPresenterFields(): List<PresenterField<in F>> = listOf(
        object : PresenterField<F>("presenter", null, presenterClass) {
            @Suppress("UNCHECKED_CAST")
            override fun bind(container: F, presenter: MvpPresenter<*>) = set(container, presenter as P)

            override fun providePresenter(delegated: F): MvpPresenter<*> = provide(delegated)
        }
    )
}
