/*
 * Wraps Context string lookup so that other classes can resolve string resources by id. The second
 * overload formats the string with the vararg arguments spread into Context.getString.
 */
package com.galvavan.live.auction.app.application.provider

import android.content.Context
import androidx.annotation.StringRes
import toothpick.InjectConstructor

@InjectConstructor
class ResourceManager(
	private val context: Context,
) {

	fun getString(@StringRes id: Int): String = context.getString(id)

	fun getString(@StringRes id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)

}
