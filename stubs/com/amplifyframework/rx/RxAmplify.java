// Stand-in for Amplify's Rx bindings (com.amplifyframework:rxbindings, served by no Maven registry):
// RxAmplify.addPlugin / configure and the RxAmplify.Auth calls the app makes, each handing on to the served
// Amplify core (com.amplifyframework.core.Amplify) and turning its callbacks into RxJava 3 types. The work
// starts on subscription, on the subscribing thread.
package com.amplifyframework.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.AmplifyConfiguration;
import com.amplifyframework.core.plugin.Plugin;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Passes addPlugin and configure straight to Amplify core and wraps each callback call of
 * Amplify.Auth in Single.create or Completable.create, so nothing is sent until subscription, each
 * subscription makes its own call, and the result arrives on whatever thread Amplify's callback
 * uses; getCurrentUser and handleWebUISignInResponse are plain calls.
 */
public final class RxAmplify {

    public static final RxAuth Auth = new RxAuth();

    private RxAmplify() {
    }

    public static <P extends Plugin<?>> void addPlugin(P plugin) throws AmplifyException {
        Amplify.addPlugin(plugin);
    }

    public static void configure(AmplifyConfiguration configuration, Context context) throws AmplifyException {
        Amplify.configure(configuration, context);
    }

    public static final class RxAuth {

        private RxAuth() {
        }

        public Single<AuthSignUpResult> signUp(String username, String password, AuthSignUpOptions options) {
            return Single.create(emitter ->
                    Amplify.Auth.signUp(username, password, options, emitter::onSuccess, emitter::onError));
        }

        public Single<AuthSignUpResult> confirmSignUp(String username, String confirmationCode) {
            return Single.create(emitter ->
                    Amplify.Auth.confirmSignUp(username, confirmationCode, emitter::onSuccess, emitter::onError));
        }

        public Single<AuthSignInResult> signIn(String username, String password) {
            return Single.create(emitter ->
                    Amplify.Auth.signIn(username, password, emitter::onSuccess, emitter::onError));
        }

        public Single<AuthSignInResult> signInWithSocialWebUI(AuthProvider provider, Activity callingActivity) {
            return Single.create(emitter ->
                    Amplify.Auth.signInWithSocialWebUI(provider, callingActivity, emitter::onSuccess, emitter::onError));
        }

        public void handleWebUISignInResponse(Intent intent) {
            Amplify.Auth.handleWebUISignInResponse(intent);
        }

        public Single<AuthSession> fetchAuthSession() {
            return Single.create(emitter -> Amplify.Auth.fetchAuthSession(emitter::onSuccess, emitter::onError));
        }

        public Single<List<AuthUserAttribute>> fetchUserAttributes() {
            return Single.create(emitter -> Amplify.Auth.fetchUserAttributes(emitter::onSuccess, emitter::onError));
        }

        public AuthUser getCurrentUser() {
            return Amplify.Auth.getCurrentUser();
        }

        public Single<AuthResetPasswordResult> resetPassword(String username) {
            return Single.create(emitter ->
                    Amplify.Auth.resetPassword(username, emitter::onSuccess, emitter::onError));
        }

        public Completable confirmResetPassword(String newPassword, String confirmationCode) {
            return Completable.create(emitter ->
                    Amplify.Auth.confirmResetPassword(newPassword, confirmationCode, emitter::onComplete, emitter::onError));
        }

        public Completable signOut() {
            return Completable.create(emitter -> Amplify.Auth.signOut(emitter::onComplete, emitter::onError));
        }
    }
}
