/*
 * Persists the session tokens, user identity, onboarding and tutorial flags, the last app version
 * and a GDPR consent flag in one private SharedPreferences file, with one property per key. Each
 * getter reads its key straight from the file with a fixed default. Each setter writes its key in
 * its own edit committed with apply(), so later reads see the new value at once while the disk
 * write runs in the background. clear() resets the sign-in related values through those same
 * setters.
 */
package com.galvavan.live.auction.app.data.source.storage

import android.content.Context
import android.content.SharedPreferences
import toothpick.InjectConstructor

/**
 * Lets Toothpick build this class through its constructor, using the Context bound in AppModule.
 */
@InjectConstructor
class Prefs(private val context: Context) {
    /**
     * The file is opened on the first property access rather than at injection, and MODE_PRIVATE
     * keeps it readable by this app only.
     */
    private val appPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            APP_DATA,
            Context.MODE_PRIVATE
        )
    }

    /**
     * Storing null through putString removes the key, so the getter falls back to its null
     * default.
     */
    var token: String?
        get() = appPrefs.getString(KEY_TOKEN, null)
        set(value) = appPrefs.edit().putString(KEY_TOKEN, value).apply()

    var refreshToken: String?
        get() = appPrefs.getString(KEY_REFRESH_TOKEN, null)
        set(value) = appPrefs.edit().putString(KEY_REFRESH_TOKEN, value).apply()

    /**
     * Defaults to true, so a fresh install or a cleared file reads as needing onboarding until
     * false is stored; needShowTutorial works the same way.
     */
    var needShowOnboarding: Boolean
        get() = appPrefs.getBoolean(SHOW_ONBOARDING, true)
        set(value) = appPrefs.edit().putBoolean(SHOW_ONBOARDING, value).apply()

    var needShowTutorial: Boolean
        get() = appPrefs.getBoolean(SHOW_TUTORIAL, true)
        set(value) = appPrefs.edit().putBoolean(SHOW_TUTORIAL, value).apply()

    var lastVersionApp: String?
        get() = appPrefs.getString(LAST_VERSION_APP, null)
        set(value) {
            appPrefs.edit().putString(LAST_VERSION_APP, value).apply()
        }

    var isSignIn: Boolean
        get() = appPrefs.getBoolean(IS_SIGN_IN, false)
        set(value) = appPrefs.edit().putBoolean(IS_SIGN_IN, value).apply()

    var userId: String?
        get() = appPrefs.getString(USER_ID, null)
        set(value) = appPrefs.edit().putString(USER_ID, value).apply()

    var userEmail: String?
        get() = appPrefs.getString(USER_EMAIL, null)
        set(value) = appPrefs.edit().putString(USER_EMAIL, value).apply()

    var name: String?
        get() = appPrefs.getString(NAME, null)
        set(value) = appPrefs.edit().putString(NAME, value).apply()

    var acceptGDPR: Boolean
        get() = appPrefs.getBoolean(ACCEPT_GDPR, false)
        set(value) = appPrefs.edit().putBoolean(ACCEPT_GDPR, value).apply()

    var multipassToken: String?
        get() = appPrefs.getString(MULTIPASS_TOKEN, null)
        set(value) = appPrefs.edit().putString(MULTIPASS_TOKEN, value).apply()

    /**
     * Resets everything except lastVersionApp and acceptGDPR, which keep their stored values. Each
     * assignment is a separate apply(), so the nine writes land as separate edits rather than one.
     */
    fun clear() {
        token = null
        refreshToken = null
        needShowOnboarding = true
        needShowTutorial = true
        isSignIn = false
        userEmail = null
        userId = null
        name = null
        multipassToken = null
    }

    /**
     * These strings are the on-disk key names. Renaming one leaves the value already saved under
     * the old name unreachable.
     */
    companion object {
        private const val APP_DATA = "app data"
        private const val KEY_TOKEN = "key token"
        private const val KEY_REFRESH_TOKEN = "key refresh token"
        private const val SHOW_ONBOARDING = "show onboarding"
        private const val SHOW_TUTORIAL = "show tutorial"
        private const val LAST_VERSION_APP = "last version app"
        private const val IS_SIGN_IN = "is sign in"
        private const val USER_ID = "user id"
        private const val USER_EMAIL = "user email"
        private const val NAME = "name"
        private const val ACCEPT_GDPR = "accept gdpr"
        private const val MULTIPASS_TOKEN = "multipassToken"
    }
}
