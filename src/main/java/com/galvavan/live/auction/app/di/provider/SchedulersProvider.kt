/*
 * Declares the RxJava Scheduler sources that code asks for through injection.
 */
package com.galvavan.live.auction.app.di.provider

import io.reactivex.rxjava3.core.Scheduler

interface SchedulersProvider {
    fun io(): Scheduler

    fun computation(): Scheduler

    fun ui(): Scheduler

    fun newThread(): Scheduler

    fun trampoline(): Scheduler
}
