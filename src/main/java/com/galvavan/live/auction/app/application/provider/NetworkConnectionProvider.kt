/*
 * Tracks whether the device has a usable network and pushes true or false through a
 * PublishSubject. The constructor registers a ConnectivityManager callback that emits on every
 * availability change. A PublishSubject replays nothing, so subscribers see only later events.
 * Calling firstCall after subscribing pushes the current state.
 */
package com.galvavan.live.auction.app.application.provider

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import io.reactivex.rxjava3.subjects.PublishSubject
import toothpick.InjectConstructor

@InjectConstructor
class NetworkConnectionProvider(
	private val context: Context,
) {

	private val networkAvailableSubject: PublishSubject<Boolean> = PublishSubject.create()

	init {
		val networkCallback = object : ConnectivityManager.NetworkCallback() {

			override fun onLost(network: Network) {
				super.onLost(network)
				networkAvailableSubject.onNext(false)
			}

			override fun onUnavailable() {
				super.onUnavailable()
				networkAvailableSubject.onNext(false)
			}

			override fun onAvailable(network: Network) {
				super.onAvailable(network)
				networkAvailableSubject.onNext(true)
			}
		}
		val connectivityManager =
			context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		// From API 24 the callback follows the system default network. Older versions get
		// callbacks for every network that offers the internet capability.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			connectivityManager.registerDefaultNetworkCallback(networkCallback)
		} else {
			val requestBuilder = NetworkRequest.Builder().addCapability(
				NetworkCapabilities.NET_CAPABILITY_INTERNET
			)
			connectivityManager.registerNetworkCallback(
				requestBuilder.build(),
				networkCallback
			)
		}

	}

	fun observeNetworkAvailable(): PublishSubject<Boolean> {
		return networkAvailableSubject
	}

	fun firstCall() {
		networkAvailableSubject.onNext(isNetworkConnected())
	}

	/**
	 * Returns true only when the active network uses a Wi-Fi or cellular transport. No active
	 * network, or another transport such as Ethernet, gives false. On API 23 and later it checks
	 * the NetworkCapabilities transport flags; earlier versions compare the legacy NetworkInfo
	 * type.
	 */
	private fun isNetworkConnected(): Boolean {
		val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
		//здесь более новый вариант получение состояния сети для Android API >= 6.0
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (cm != null) {
				val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
				// NetworkCapabilities null-able object
				if (networkCapabilities != null) {
					when {
						// Indicates this network uses a Wi-Fi transport,
						// or WiFi has network connectivity
						networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
						// Indicates this network uses a Cellular transport. or
						// Cellular has network connectivity
						networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
					}
				}
			}
		} else {
			//а тут для старых версий Android
			if (cm != null) {
				val netInfo = cm.activeNetworkInfo
				if (netInfo != null) {
					return netInfo.type == ConnectivityManager.TYPE_WIFI || netInfo.type == ConnectivityManager.TYPE_MOBILE
				}
			}
		}
		return false
	}
}
