/*
 * Wraps an authentication repository in RxJava types and keeps a relay that signals when sign-in
 * state may have changed. The relay starts with Unit, so each new observer gets one emission at
 * once. fetchAuthSession and signOut push another emission when they complete. Loading the session
 * at startup fetches user attributes only when signed in, and a failed token refresh falls back to
 * signing out.
 */
package com.galvavan.live.auction.app.domain.interactor.auth

import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.galvavan.live.auction.app.data.repository.auth.AuthRepository
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import toothpick.InjectConstructor

@InjectConstructor
class AuthInteractor(
    internal val authRepository: AuthRepository
) {
    /**
     * A BehaviorRelay replays the latest value to each subscriber and never sends an error or
     * completion.
     */
    private val authStateChangedSubject = BehaviorRelay.createDefault(Unit)
    fun observeAuthStateChanged(): Observable<Unit> = authStateChangedSubject

    fun signUp(name: String, password: String, email: String): Single<AuthSignUpResult> {
        return authRepository.signUp(name, password, email)
    }

    /**
     * Every call emits, even though the value is always Unit, so observers must reload state
     * themselves.
     */
    fun authStateChanged() {
        authStateChangedSubject.accept(Unit)
    }

    fun signIn(email: String, password: String): Single<AuthSignInResult> {
        return authRepository.signIn(email, password)
    }

    /**
     * Observers are notified only after both the session fetch and the attribute fetch complete;
     * an error in either skips the notification.
     */
    fun fetchAuthSession(): Completable {
        return authRepository.fetchAuthSession()
            .flatMapCompletable {
                authRepository.fetchUserAttributes()
                    .doOnComplete {
                        authStateChanged()
                    }
            }
    }

    /**
     * Unlike fetchAuthSession, this never notifies observers.
     */
    fun fetchAuthSessionAtStartApp(): Completable {
        return authRepository.fetchAuthSessionAtStartApp()
            .flatMapCompletable { authSession ->
                if (authSession.isSignedIn) {
                    authRepository.fetchUserAttributes()
                } else {
                    Completable.complete()
                }
            }
    }

    fun confirmSignUp(username: String, confirmationCode: String): Single<AuthSignUpResult> {
        return authRepository.confirmSignUp(username, confirmationCode)
    }

    fun resetPassword(username: String): Single<AuthResetPasswordResult> {
        return authRepository.resetPassword(username)
    }

    fun confirmResetPassword(confirmationCode: String, newPassword: String): Completable {
        return authRepository.confirmResetPassword(confirmationCode, newPassword)
    }

    fun signOut(): Completable {
        return authRepository.signOut().doOnComplete {
            authStateChanged()
        }
    }

    /**
     * A refresh error is replaced by signOut, so observers are notified. The result fails only if
     * signOut fails too.
     */
    fun refreshToken(): Completable {
        return authRepository.refreshToken()
            .onErrorResumeNext {
                signOut()
            }
    }

    fun updateDataAfterRegistration(name: String, email: String): Completable{
        // merge runs both Completables at the same time. It completes when both finish and errors
        // on the first failure.
        return Completable.merge(
            listOf(
                createCognitoDeviceBinding(),
                registerUserToCorporateAccount(name, email)
            )
        )
    }

    fun createCognitoDeviceBinding(): Completable{
        return authRepository.createCognitoDeviceBinding()
    }

    fun registerUserToCorporateAccount(name: String, email: String): Completable{
        return authRepository.registerUserToCorporateAccount(name, email)
    }
}
