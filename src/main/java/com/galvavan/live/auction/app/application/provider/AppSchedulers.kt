/*
 * Supplies RxJava schedulers to code that asks for a SchedulersProvider. io, computation,
 * new-thread and trampoline map to RxJava's shared schedulers, and ui maps to the Android main
 * thread, where views may be touched.
 */
package com.galvavan.live.auction.app.application.provider

import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class AppSchedulers : SchedulersProvider {
    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    override fun newThread(): Scheduler = Schedulers.newThread()

    override fun trampoline(): Scheduler = Schedulers.trampoline()
}
