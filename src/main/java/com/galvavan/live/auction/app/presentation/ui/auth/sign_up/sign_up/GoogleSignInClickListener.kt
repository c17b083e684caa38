/*
 * Starts Amplify's hosted web sign-in with the Google provider on click, handing the fragment's
 * activity over as a plain Activity. The call runs on the IO scheduler and the result arrives on
 * the main thread. The outcome goes to GoogleSignInSuccessConsumer or GoogleSignInErrorConsumer.
 */
package com.galvavan.live.auction.app.presentation.ui.auth.sign_up.sign_up

import android.app.Activity
import android.view.View
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.rx.RxAmplify
import com.galvavan.live.auction.app.activity.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

internal class GoogleSignInClickListener(
    val fragment: SignUpFragment
) : View.OnClickListener {

    /**
     * The subscription is added to the activity's disposable container, and each consumer is given
     * this listener to reach the fragment.
     */
    override fun onClick(view: View) {
        (fragment.activity as BaseActivity).disposable.add(
            RxAmplify.Auth
                .signInWithSocialWebUI(AuthProvider.google(), fragment.activity as Activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    GoogleSignInSuccessConsumer(this),
                    GoogleSignInErrorConsumer(this)
                )
        )
    }
}
