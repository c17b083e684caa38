package com.galvavan.live.auction.app.presentation.ui.what_is_new

import android.os.Bundle
import android.view.View
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.activity.BaseActivity
import com.galvavan.live.auction.app.data.source.storage.Prefs
import com.galvavan.live.auction.app.di.DI
import toothpick.ktp.KTP

/**
 * Shows what is new in this version (started by Splash for result 1419). The version shown is
 * saved as Prefs.lastVersionApp as soon as the screen opens, so Splash goes on to MainActivity
 * however this screen is left.
 */
class WhatIsNew : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_what_is_new)

        val prefs = KTP.openScope(DI.APP_SCOPE).getInstance(Prefs::class.java)
        prefs.lastVersionApp = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

        findViewById<View>(R.id.what_is_new_tv_continue).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.what_is_new_tv_continue) {
            finish()
        }
    }
}
