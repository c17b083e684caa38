/*
 * Starts Google sign-in through Amplify's hosted web UI on click and routes the result to the
 * Google success or error consumer.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_in.sign_in

import android.app.Activity
import android.view.View
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.rx.RxAmplify
import com.galvavan.live.auction.app.activity.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

internal class GoogleSignInClickListener(
    internal val fragment: SignInFragment
) : View.OnClickListener {
    /**
     * Unlike the Apple and Facebook listeners, this one passes only a plain Activity to the web
     * UI, but the activity must still be a BaseActivity for the disposable.
     */
    override fun onClick(view: View) {
        (fragment.activity as BaseActivity).disposable.add(
            RxAmplify.Auth.signInWithSocialWebUI(
                AuthProvider.google(),
                (fragment.activity as Activity)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    GoogleSignInSuccessConsumer(this),
                    GoogleSignInErrorConsumer(this)
                )
        )
    }
}
