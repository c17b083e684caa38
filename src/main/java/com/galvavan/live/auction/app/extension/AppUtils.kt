/*
 * Stateless helpers shared by the app's screens: opening a URL in an outside app, formatting
 * durations, prices and percentages, moving date strings between a host time zone and the device
 * zone or between two day-month-year layouts, and turning enum values into display labels. No
 * function keeps state, so they can be called in any order. The enum label lookups come in pairs,
 * one reading strings through a Context and one through ResourceManager, with the same string
 * resources. getManualEstimateData picks one price record from a NewCollectionItem and packs it
 * into a ManualEstimate.
 */
package com.galvavan.live.auction.app.extension

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.application.provider.ResourceManager
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.AcquiredTypeEnum
import com.galvavan.live.auction.app.presentation.entity.collectable_enum.CollectableAppraisalTypeEnum
import com.galvavan.live.auction.app.presentation.entity.create_collectable.ManualEstimate
import com.galvavan.live.auction.app.presentation.entity.create_collectable.NewCollectionItem
import com.galvavan.live.auction.app.util.LogMsg
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import type.ManualEstimateTypeEnum

object AppUtils {
    /**
     * Opens the URL with a generic ACTION_VIEW intent, so the system chooses the app that handles
     * it. A null or empty URL returns without doing anything.
     */
    fun loadUrlTabs(context: Context, url: String?) {
        if (url.isNullOrEmpty())
            return
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // This branch runs only when no installed app can handle the intent; the user then
            // sees a long toast instead of a crash.
            e.printStackTrace()
            Toast.makeText(
                context,
                context.getString(R.string.app_util_fun_load_url_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Splits the duration by subtracting whole hours, then whole minutes, from the total. For
     * example, 3725000 ms gives 1 h, 2 min and 5 s, which prints as "01:02:05". Hours are not
     * wrapped at 24, so a 25-hour duration prints "25:00:00".
     */
    fun convertDurationToString(durationMilliseconds: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(durationMilliseconds)
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(durationMilliseconds - TimeUnit.HOURS.toMillis(hours))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            durationMilliseconds - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
        )
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Reads the text as a wall-clock time in the host zone and writes the same instant as
     * wall-clock time in the device's default zone. An unknown zone ID makes TimeZone.getTimeZone
     * fall back to GMT instead of failing.
     */
    @SuppressLint("SimpleDateFormat")
    fun convertTimeAccordingToCurrentTimezone(
        dateInAnotherTimeZone: String,
        timeZoneOfHostCity: String
    ): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        format.timeZone = TimeZone.getTimeZone(timeZoneOfHostCity)

        var date: Date? = null
        try {
            date = format.parse(dateInAnotherTimeZone)
        } catch (e: ParseException) {
            e.printStackTrace()
            LogMsg.getInstance().e(e)
        }

        val formatNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val cal = Calendar.getInstance()
        // Calendar.getInstance() is only used here to get the device's default time zone.
        formatNow.timeZone = cal.timeZone

        // Text that does not match the pattern gives an empty string, which callers fail to parse.
        return if (date != null) formatNow.format(date) else ""
    }

    /**
     * Parses the text in the host zone, as convertTimeAccordingToCurrentTimezone does, and
     * compares it with exactData, an epoch-millisecond instant that defaults to a fixed moment.
     * The comparison is strict, so an equal instant gives false.
     */
    @SuppressLint("SimpleDateFormat")
    fun isTimeBeforeExactData(
        dateInAnotherTimeZone: String,
        timeZoneOfHostCity: String,
        exactData: Long = (1585872000L * 1000L) + 337L
    ): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        format.timeZone = TimeZone.getTimeZone(timeZoneOfHostCity)

        var date: Date? = null
        try {
            date = format.parse(dateInAnotherTimeZone)
        } catch (e: ParseException) {
            e.printStackTrace()
            LogMsg.getInstance().e(e)
        }

        // When parsing fails, the result is true, the same as a time before the cutoff.
        return if (date != null) date.before(Date(exactData)) else true
    }

    /**
     * When toInput is true, "25/12/2020" becomes "2020-12-25"; otherwise "2020-12-25" becomes
     * "25/12/2020". Either way the three parts are only reversed, not checked. Text with fewer
     * than three parts throws IndexOutOfBoundsException, and any parts after the third are
     * dropped.
     */
    fun convertCollectableDate(
        date: String?,
        toInput: Boolean
    ): String? {
        return when {
            date.isNullOrEmpty() -> null
            toInput -> {
                val list = date.split("/")
                "${list[2]}-${list[1]}-${list[0]}"
            }
            else -> {
                val list = date.split("-")
                "${list[2]}/${list[1]}/${list[0]}"
            }
        }
    }

    /**
     * Keeps the first character as it is and lowercases the rest with the device locale, so
     * "GALLERY_OR_DEALER" becomes "Gallery or dealer". An empty string makes substring(0,1) throw.
     */
    fun getLabelFromEnum(
        enumValue: String
    ): String {
        val enumTitle = enumValue.substring(0,1) + enumValue.substring(1).lowercase(Locale.getDefault())
        return enumTitle.replace("_", " ")
    }

    /**
     * Calendar.add keeps the date valid, so 29 February moved back to a non-leap year becomes 28
     * February.
     */
    fun getYearAgo(
        timeInMillis: Long,
        yearsAgo: Int
    ): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        calendar.add(Calendar.YEAR, -yearsAgo)
        return calendar.timeInMillis
    }

    fun getPercentString(
        number: Double
    ): String {
        // Treats the input as a fraction, so 0.1234 gives "12.34". String.format uses the device
        // locale, and the comma replace turns a decimal comma back into a dot.
        return String.format("%.2f", number * 100).replace(",", ".")
    }

    /**
     * Rounds to two decimals first, then builds the text from the integer part and the fraction.
     * Values of 1000 or more drop their fraction completely, so 1234.56 shows only its grouped
     * integer part. Below that, 12.5 gives "12" plus ".5" taken from the fraction's text "0.5".
     */
    fun formatPrice(number: Double?): String {
        if (number == null)
            return "0"
        val formatterData = String.format("%.2f", number).replace(",", ".")
        val data = formatterData.toDouble()

        val toInt = data.toInt()
        val dot = (data - toInt).toFloat()
        return when {
            toInt >= 1000 -> toInt.addDigitsGroupSeparator()
            dot > 0f -> "${toInt.addDigitsGroupSeparator()}${dot.toString().substring(1)}"
            // For a negative value such as -5.25, the fraction is -0.25, and substring(2) skips
            // the "-0" to leave ".25".
            dot < 0f -> "${toInt.addDigitsGroupSeparator()}${dot.toString().substring(2)}"
            else -> toInt.addDigitsGroupSeparator()
        }
    }

    fun formatPrice(number: String?): String {
        if (number == null)
            return "0"
        val formatterData = String.format("%.2f", number.toDouble()).replace(",", ".")
        val data = formatterData.toDouble()

        val toInt = data.toInt()
        val dot = (data - toInt).toFloat()
        return when {
            toInt >= 1000 -> toInt.addDigitsGroupSeparator()
            dot > 0f -> "${toInt.addDigitsGroupSeparator()}${dot.toString().substring(1)}"
            dot < 0f -> "${toInt.addDigitsGroupSeparator()}${dot.toString().substring(2)}"
            else -> toInt.addDigitsGroupSeparator()
        }
    }

    fun getStringWithHtmlFormat(
        string: String
    ): Spanned {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The when covers every case, including null, which gives an empty label. Because the when is
     * an expression over the enum, adding a constant without a branch stops the build.
     */
    fun getAcquiredTypeName(
        context: Context,
        ate: AcquiredTypeEnum?
    ): String {
        return when (ate) {
            AcquiredTypeEnum.GALLERY_OR_DEALER -> context.getString(R.string.artwork_acquired_type_gallery)
            AcquiredTypeEnum.AUCTION -> context.getString(R.string.artwork_acquired_type_auction)
            AcquiredTypeEnum.ARTIST_STUDIO -> context.getString(R.string.artwork_acquired_type_artist)
            AcquiredTypeEnum.PRIVATE_SALE -> context.getString(R.string.artwork_acquired_type_sale)
            AcquiredTypeEnum.OTHER -> context.getString(R.string.artwork_acquired_type_other)
            null -> ""
        }
    }

    /**
     * Gives the same labels as the Context overload, read through ResourceManager for callers that
     * have no Context.
     */
    fun getAcquiredTypeName(
        resourceManager: ResourceManager,
        ate: AcquiredTypeEnum?
    ): String {
        return when (ate) {
            AcquiredTypeEnum.GALLERY_OR_DEALER -> resourceManager.getString(R.string.artwork_acquired_type_gallery)
            AcquiredTypeEnum.AUCTION -> resourceManager.getString(R.string.artwork_acquired_type_auction)
            AcquiredTypeEnum.ARTIST_STUDIO -> resourceManager.getString(R.string.artwork_acquired_type_artist)
            AcquiredTypeEnum.PRIVATE_SALE -> resourceManager.getString(R.string.artwork_acquired_type_sale)
            AcquiredTypeEnum.OTHER -> resourceManager.getString(R.string.artwork_acquired_type_other)
            null -> ""
        }
    }

    /**
     * A null type gives an empty label. Each appraisal type maps to its own string resource.
     */
    fun getAppraisalTypeName(
        context: Context,
        cate: CollectableAppraisalTypeEnum?
    ): String {
        return when (cate) {
            CollectableAppraisalTypeEnum.INSURANCE -> context.getString(R.string.artwork_appraisal_item_type_insurance)
            CollectableAppraisalTypeEnum.AUCTION -> context.getString(R.string.artwork_appraisal_item_type_auction)
            CollectableAppraisalTypeEnum.DONATION -> context.getString(R.string.artwork_appraisal_item_type_donation)
            CollectableAppraisalTypeEnum.RESALE -> context.getString(R.string.artwork_appraisal_item_type_resale)
            null -> ""
        }
    }

    /**
     * Mirrors the Context overload using the same resources, read through ResourceManager.
     */
    fun getAppraisalTypeName(
        resourceManager: ResourceManager,
        cate: CollectableAppraisalTypeEnum?
    ): String {
        return when (cate) {
            CollectableAppraisalTypeEnum.INSURANCE -> resourceManager.getString(R.string.artwork_appraisal_item_type_insurance)
            CollectableAppraisalTypeEnum.AUCTION -> resourceManager.getString(R.string.artwork_appraisal_item_type_auction)
            CollectableAppraisalTypeEnum.DONATION -> resourceManager.getString(R.string.artwork_appraisal_item_type_donation)
            CollectableAppraisalTypeEnum.RESALE -> resourceManager.getString(R.string.artwork_appraisal_item_type_resale)
            null -> ""
        }
    }

    /**
     * Picks a single source in fixed order: the acquired record first, then the first appraisal,
     * then the first previous sale. If none of them is present, it returns null.
     */
    fun getManualEstimateData(
        newCollectionItem: NewCollectionItem
    ): ManualEstimate? {
        return when {
            newCollectionItem.newAcquired != null -> {
                // The info text is the date followed by a fixed word, so a missing date gives "
                // Acquired" with a leading space.
                ManualEstimate(
                    id = newCollectionItem.newAcquired?.id,
                    type = ManualEstimateTypeEnum.ACQUIRED,
                    currentPrice = newCollectionItem.newAcquired?.value,
                    currency = newCollectionItem.newAcquired?.currencyCode,
                    currencySymbol = newCollectionItem.newAcquired?.currencySymbol,
                    info = String.format(
                        "%s %s",
                        newCollectionItem.newAcquired?.date ?: "",
                        "Acquired"
                    ),
                )
            }
            // Only element 0 is used; any other appraisals in the list are ignored.
            !newCollectionItem.newAppraisal.isNullOrEmpty() -> {
                ManualEstimate(
                    id = newCollectionItem.newAppraisal?.get(0)?.id,
                    type = ManualEstimateTypeEnum.APPRAISAL,
                    currentPrice = newCollectionItem.newAppraisal?.get(0)?.value,
                    currency = newCollectionItem.newAppraisal?.get(0)?.currencyCode,
                    currencySymbol = newCollectionItem.newAppraisal?.get(0)?.currencySymbol,
                    info = String.format(
                        "%s %s",
                        newCollectionItem.newAppraisal?.get(0)?.date ?: "",
                        "Appraisal"
                    ),
                )
            }
            // As with appraisals, only the first previous sale feeds the estimate.
            !newCollectionItem.newPreviousSale.isNullOrEmpty() -> {
                ManualEstimate(
                    id = newCollectionItem.newPreviousSale?.get(0)?.id,
                    type = ManualEstimateTypeEnum.COLLECTABLE_SALE,
                    currentPrice = newCollectionItem.newPreviousSale?.get(0)?.value,
                    currency = newCollectionItem.newPreviousSale?.get(0)?.currencyCode,
                    currencySymbol = newCollectionItem.newPreviousSale?.get(0)?.currencySymbol,
                    info = String.format(
                        "%s %s",
                        newCollectionItem.newPreviousSale?.get(0)?.date ?: "",
                        "Previous Sale"
                    ),
                )
            }
            else -> null
        }
    }
}
