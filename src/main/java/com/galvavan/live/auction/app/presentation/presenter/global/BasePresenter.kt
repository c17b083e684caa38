package com.galvavan.live.auction.app.presentation.presenter.global

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Base of every presenter: subscriptions handed to connect() live until the presenter is
 * destroyed.
 */
open class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    val disposable = CompositeDisposable()

    protected fun connect(disposable: Disposable): Boolean = this.disposable.add(disposable)

    @JvmName("connectDisposable")
    protected fun Disposable.connect(): Boolean = connect(this)

    override fun onDestroy() {
        disposable.clear()
    }
}
