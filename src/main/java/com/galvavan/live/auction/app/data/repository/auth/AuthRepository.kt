/*
 * Wraps sign-up, sign-in, session checks, password reset and sign-out from the RxJava binding of
 * the Amplify auth library, plus one GraphQL device-binding mutation and two REST calls. Each
 * returned stream subscribes on the io scheduler and delivers on the ui scheduler. Side effects
 * placed before `observeOn`, such as writing `Prefs` and the application-wide `isSignIn` flag,
 * therefore run on the io thread. Sign-in and session fetches store tokens in `Prefs`,
 * `refreshToken` later reads the stored refresh token, and `signOut` clears everything.
 */
package com.galvavan.live.auction.app.data.repository.auth

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.rx.RxAmplify
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx3.Rx3Apollo
import com.galvavan.live.auction.app.LiveAuctionArtApplication
import com.galvavan.live.auction.app.application.provider.api.ApiInterface
import com.galvavan.live.auction.app.data.source.server.AmazonApi
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.provider.SchedulersProvider
import com.galvavan.live.auction.app.di.qualifier.ClientId

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import toothpick.InjectConstructor

import type.InputDevice

import unnamed.CreateCognitoDeviceBindingMutation

@InjectConstructor
class AuthRepository(
    private val schedulers: SchedulersProvider,
    private val prefs: Prefs,
    private val apolloClient: ApolloClient,
    private val api: ApiInterface,
    private val amazonApi: AmazonApi,
    @ClientId private val clientId: String
) {
    /**
     * The email doubles as the username, and both name and email are sent as user attributes, so
     * `confirmSignUp` expects that same email as its `username`.
     */
    fun signUp(name: String, password: String, email: String): Single<AuthSignUpResult> {
        return RxAmplify.Auth.signUp(
            email,
            password,
            AuthSignUpOptions.builder()
                .userAttributes(arrayListOf(
                    AuthUserAttribute(AuthUserAttributeKey.email(), email),
                    AuthUserAttribute(AuthUserAttributeKey.name(), name)
                ))
                .build()
        ).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun confirmSignUp(username: String, confirmationCode: String): Single<AuthSignUpResult> {
        return RxAmplify.Auth.confirmSignUp(username, confirmationCode)
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun signIn(email: String, password: String) : Single<AuthSignInResult> {
        return RxAmplify.Auth.signIn(email, password)
            .doOnSuccess {
                // The persisted flag is written first, and the application flags are then copied
                // from it, so both hold `true` after a successful sign-in; `needUpdateAfterLogin`
                // is raised only on this path.
                prefs.isSignIn = true
                LiveAuctionArtApplication.getInstance()
                    .isSignIn = prefs.isSignIn
                LiveAuctionArtApplication.getInstance()
                    .needUpdateAfterLogin = prefs.isSignIn
            }.doOnError {
                // A failed sign-in clears the flag but leaves `needUpdateAfterLogin` unchanged.
                prefs.isSignIn = false
                LiveAuctionArtApplication.getInstance()
                    .isSignIn = prefs.isSignIn
            }
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun fetchAuthSession(): Single<AuthSession> {
        return RxAmplify.Auth.fetchAuthSession().doOnSuccess {
            prefs.isSignIn = it.isSignedIn
            LiveAuctionArtApplication.getInstance().isSignIn = prefs.isSignIn

            if (it.isSignedIn) {
                // The cast assumes the Cognito plugin produced the session; tokens are nullable,
                // so a missing token value stores null in both prefs entries.
                val cognitoAuthSession = it as AWSCognitoAuthSession
                prefs.token = cognitoAuthSession.userPoolTokens.value?.accessToken
                prefs.refreshToken = cognitoAuthSession.userPoolTokens.value?.refreshToken
            } else {
                // The sign-out is subscribed with empty handlers and not awaited, so this Single
                // may emit before prefs are cleared.
                signOut().subscribe({}, {})
            }
        }.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun fetchAuthSessionAtStartApp(): Single<AuthSession> {
        return RxAmplify.Auth.fetchAuthSession().doOnSuccess {

            when {
                // If the library still holds a session but the local flag says signed out, it goes
                // to signOut() instead of having its tokens stored. The flag below is set only
                // when both the library and the local flag agree on signed in.
                it.isSignedIn && !prefs.isSignIn -> {
                    signOut().subscribe({}, {})
                }
                it.isSignedIn -> {
                    val cognitoAuthSession = it as AWSCognitoAuthSession
                    // Unlike `fetchAuthSession`, stored tokens are left untouched when the token
                    // value is absent.
                    cognitoAuthSession.userPoolTokens.value?.let { token ->
                        prefs.token = token.accessToken
                        prefs.refreshToken = token.refreshToken
                    }
                }
            }

            // Example: library signed in but the local flag false gives `false` here, even though
            // `signOut` was only started above.
            LiveAuctionArtApplication.getInstance().isSignIn = it.isSignedIn && prefs.isSignIn
        }.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun fetchUserAttributes(): Completable {
        return RxAmplify.Auth.fetchUserAttributes().doOnSuccess {
            it?.let {
                // Either attribute is written only when present, so an earlier stored value
                // survives if the server omits it.
                it.firstOrNull { authUserAttribute ->  authUserAttribute?.key == AuthUserAttributeKey.email() }?.value?.let { userEmail ->
                    prefs.userEmail = userEmail
                }
                it.firstOrNull { authUserAttribute ->  authUserAttribute.key == AuthUserAttributeKey.name() }?.value?.let { name ->
                    prefs.name = name
                }
            }
            // The user id comes from the current user instead of the attribute list and is stored
            // on every successful fetch.
            prefs.userId = RxAmplify.Auth.currentUser.userId
        }.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).ignoreElement()
    }

    fun resetPassword(username: String): Single<AuthResetPasswordResult> {
        return RxAmplify.Auth.resetPassword(username)
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun confirmResetPassword(confirmationCode: String, newPassword: String): Completable {
        // The library takes the new password first and the code second, the reverse of this
        // method's parameters.
        return RxAmplify.Auth.confirmResetPassword(newPassword, confirmationCode)
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun signOut() :  Completable {
        return RxAmplify.Auth.signOut()
            .doOnComplete {
                LiveAuctionArtApplication.getInstance()
                    .isSignIn = false
                // Clearing runs only after the library completes sign-out, so a failed sign-out
                // keeps the stored tokens and user data.
                prefs.clear()
            }
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun createCognitoDeviceBinding() : Completable {
        // The device is identified by the application's `mUUID`; `singleOrError` fails if the
        // mutation stream emits no response or more than one before completing.
        return Rx3Apollo.from(
            apolloClient.mutate(CreateCognitoDeviceBindingMutation(
                Input.optional(InputDevice(LiveAuctionArtApplication.mUUID))
            ))
        )
            .singleOrError().ignoreElement()
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun registerUserToCorporateAccount(name: String, email: String): Completable {
        // The mobile user index is taken from the application instance at call time, not at
        // subscription.
        return api.accountRequest(
            LiveAuctionArtApplication.getInstance().getMobileUserIndexAsString(),
            fullName = name,
            email = email,
        )
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }

    fun refreshToken() : Completable {
        // The stored refresh token must be non-null before this method is called; the `!!` is
        // evaluated while building the stream, so a null throws right away instead of reaching the
        // subscriber.
        return amazonApi.refreshTokenRepository(
            clientId = clientId,
            tokenRequest = prefs.refreshToken!!
        ).flatMapCompletable {
            // Only the access token is replaced; the stored refresh token is kept for the next
            // refresh.
            prefs.token = it.access_token
            Completable.complete()
        }
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui())
    }
}
