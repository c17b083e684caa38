/*
 * Starts Amplify's hosted web sign-in with the Apple provider when the view is clicked. The call
 * runs on the IO scheduler and its outcome comes back on the main thread. Success goes to
 * AppleSignInSuccessConsumer and failure to AppleSignInErrorConsumer.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_up.sign_up

import android.view.View
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.rx.RxAmplify
import com.galvavan.live.auction.app.activity.BaseActivity
import com.galvavan.live.auction.app.presentation.ui.global.AppActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

internal class AppleSignInClickListener(
    val fragment: SignUpFragment
) : View.OnClickListener {

    /**
     * The subscription is added to the activity's disposable container, and each consumer gets
     * this listener so it can reach the fragment.
     */
    override fun onClick(view: View) {
        (fragment.activity as BaseActivity).disposable.add(
            RxAmplify.Auth
                .signInWithSocialWebUI(AuthProvider.apple(), fragment.activity as AppActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AppleSignInSuccessConsumer(this),
                    AppleSignInErrorConsumer(this)
                )
        )
    }
}
