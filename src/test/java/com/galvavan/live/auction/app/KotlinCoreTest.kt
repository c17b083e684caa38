package com.galvavan.live.auction.app

import android.app.Application
import android.content.Context
import backend.BackendServer
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.rx.RxAmplify
import com.apollographql.apollo.api.FileUpload
import com.galvavan.live.auction.app.application.FlowRouter
import com.galvavan.live.auction.app.application.provider.AppLauncher
import com.galvavan.live.auction.app.data.repository.artist.ArtistRepository
import com.galvavan.live.auction.app.data.repository.collectable.CollectableRepository
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.DI
import com.galvavan.live.auction.app.di.module.AppModule
import com.galvavan.live.auction.app.di.module.LauncherModule
import com.galvavan.live.auction.app.domain.interactor.auth.AuthInteractor
import com.galvavan.live.auction.app.domain.interactor.create_collectable.CollectableAddInteractor
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyCollectionInteractor
import com.galvavan.live.auction.app.domain.interactor.my_live_art.MyFavoriteArtistsInteractor
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.confirmation.SignUpConfirmationPresenter
import com.galvavan.live.auction.app.presentation.presenter.auth.sign_up.confirmation.SignUpConfirmationView
import com.github.terrakok.cicerone.Router
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import toothpick.Scope
import toothpick.ktp.KTP
import type.EditionUniqueTypeEnum

/**
 * The Kotlin core against the back-end stand-in: the scopes come up the way AppActivity opens them
 * (app scope with AppModule, launcher scope, then AppLauncher opening the server scope), and every
 * object is taken from the server scope.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KotlinCoreTest {

    companion object {
        /**
         * Null until startBackend runs and stays null if starting throws.
         */
        private var backend: BackendServer? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start(BackendServer.PORT)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // The safe call skips stopping when startBackend failed and left the field null.
            backend?.stop()
        }
    }

    private lateinit var context: Context
    private lateinit var server: Scope

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // Trampoline runs main-thread work on the calling thread, so blocking calls and presenter
        // callbacks finish without a running Looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        LiveAuctionArtApplication.mUUID = "kcore-test-device"
        // The Application's onCreate is not run here; its preferences are what it would open
        LiveAuctionArtApplication.getInstance().mPref = context.getSharedPreferences("kcore-test", Context.MODE_PRIVATE)
        try {
            RxAmplify.addPlugin(AWSCognitoAuthPlugin())
            RxAmplify.configure(AmplifyConfiguration.builder(context).devMenuEnabled(false).build(), context)
        } catch (alreadyConfigured: Exception) {
            // Amplify is configured once per process; later test runs reuse it
        }
        // The app scope must be opened with AppModule first; openScopes then makes the launcher
        // scope its child, so LauncherModule's objects can resolve AppModule's bindings.
        KTP.openScope(DI.APP_SCOPE).installModules(AppModule(context))
        KTP.openScopes(DI.APP_SCOPE, DI.LAUNCHER_SCOPE).installModules(LauncherModule())
            .getInstance(AppLauncher::class.java).onLaunch()
        // openScope returns the server scope that onLaunch has already opened, so every object
        // comes from the same bindings.
        server = KTP.openScope(DI.SERVER_SCOPE)
    }

    @After
    fun tearDown() {
        // In Toothpick, closing a scope also closes its children, so this removes the launcher and
        // server scopes as well.
        KTP.closeScope(DI.APP_SCOPE)
        RxAndroidPlugins.reset()
    }

    /**
     * The reified type lets a call site name the type, as in get<Prefs>(), or leave it to
     * inference, as in the presenter's constructor arguments.
     */
    private inline fun <reified T> get(): T = server.getInstance(T::class.java)

    private fun lastCode(email: String): String =
        ShadowLog.getLogsForTag("AWSCognitoAuthPlugin").last { it.msg.contains(email) }.msg.substringAfterLast(": ").trim()

    /**
     * Each step blocks, so any failure in signing up, confirming or signing in is thrown here and
     * fails the calling test.
     */
    private fun signUpAndSignIn(): String {
        val email = "kcore-${UUID.randomUUID()}@example.com"
        val auth = get<AuthInteractor>()
        auth.signUp("Kim Core", "Secret123!", email).blockingGet()
        auth.confirmSignUp(email, lastCode(email)).blockingGet()
        auth.signIn(email, "Secret123!").blockingGet()
        auth.fetchAuthSession().blockingAwait()
        return email
    }

    @Test
    fun confirmingTheSignUpCode_signsInKeepsTheSessionTokensAndClosesTheScreen() {
        val email = "kcore-${UUID.randomUUID()}@example.com"
        get<AuthInteractor>().signUp("Kim Core", "Secret123!", email).blockingGet()
        // finishActivity counts the latch down; the test waits up to 20 seconds because the
        // presenter finishes asynchronously.
        val closed = CountDownLatch(1)
        val view = object : SignUpConfirmationView {
            override fun showErrorDialog(title: String?, message: String?) = Unit
            override fun showConfirmationCodeError(message: String?) = Unit
            override fun hideKeyboard() = Unit
            override fun showFullScreenProgress(show: Boolean) = Unit
            override fun finishActivity() = closed.countDown()
        }
        // The three get() calls are typed by the presenter's constructor parameters.
        val presenter = SignUpConfirmationPresenter(
            email, "Secret123!", "Kim Core", get(), FlowRouter(Router()), get(), get()
        )
        presenter.attachView(view)

        presenter.onConfirmSingUpClicked(lastCode(email))

        assertTrue(closed.await(20, TimeUnit.SECONDS))
        val prefs = get<Prefs>()
        assertTrue(prefs.isSignIn)
        assertFalse(prefs.token.isNullOrEmpty())
        assertFalse(prefs.refreshToken.isNullOrEmpty())
    }

    @Test
    fun refreshingTheSession_replacesTheAccessTokenThroughTheTokenEndpoint() {
        signUpAndSignIn()
        val prefs = get<Prefs>()
        // Kept so the test can check that refreshing stored a different token.
        val before = prefs.token

        get<AuthInteractor>().refreshToken().blockingAwait()

        assertTrue(prefs.isSignIn)
        assertFalse(prefs.token.isNullOrEmpty())
        assertNotEquals(before, prefs.token)
    }

    @Test
    fun wrongConfirmationCode_failsAndLeavesNoSession() {
        val email = "kcore-${UUID.randomUUID()}@example.com"
        val auth = get<AuthInteractor>()
        auth.signUp("Kim Core", "Secret123!", email).blockingGet()
        val wrong = if (lastCode(email) == "000000") "111111" else "000000"

        // await() waits until the Single terminates, so the error assertion sees the final
        // outcome.
        auth.confirmSignUp(email, wrong).test().await().assertError(Throwable::class.java)
        auth.signIn(email, "Secret123!").test().await().assertError(Throwable::class.java)
        // A null token shows that the failed sign-in stored nothing in the preferences.
        assertNull(get<Prefs>().token)
    }

    @Test
    fun createdArtwork_comesBackInTheUserCollection() {
        signUpAndSignIn()
        // The file's few bytes are uploaded as the artwork image.
        val image = File.createTempFile("artwork", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }

        val created = get<CollectableRepository>()
            .createNewArtwork(1, FileUpload("image/png", image.path), null, 1, EditionUniqueTypeEnum.UNIQUE)
            .blockingGet().data?.createCollectable?.collectable?.id
        assertNotNull(created)

        val listed = get<MyCollectionInteractor>().getUserCollectables(50, 0).blockingGet()
        assertTrue(listed.any { it.id == created && it.artistName == "Mara Keel" })
    }

    @Test
    fun unknownCollectable_failsToLoad() {
        signUpAndSignIn()

        // Id 987654 was never created here; the test expects no value and an error.
        get<CollectableAddInteractor>().getMyCollectable(987654).test().await().assertNoValues()
            .assertError(Throwable::class.java)
    }

    @Test
    fun followedArtist_showsInFavouritesUntilUnfollowed() {
        // This runs without signing in. assertEquals with a one-item list fails if any other
        // artist is also listed as followed.
        get<ArtistRepository>().followArtist(null, "2", "Tomas Brandt", "1880", true).blockingGet()
        val favourites = get<MyFavoriteArtistsInteractor>()
        assertEquals(listOf("2"), favourites.getFavoriteArtists().blockingGet().map { it.artistIdx })

        favourites.unfollowArtist(null, "2", "Tomas Brandt", "1880").blockingGet()
        assertTrue(favourites.getFavoriteArtists().blockingGet().isEmpty())
    }
}
