/*
 * Shows Auction entries in a RecyclerView list as one AdapterDelegate, filling vendor, city,
 * title, an online badge, the start date and a status line that counts down to the auction's
 * start. bind fills the static fields and restarts the timer only when the row is already
 * attached. The attach and detach callbacks start and stop it, so the per-second Observable runs
 * only while a row is on screen. Start times arrive as "yyyy-MM-dd HH:mm:ss" strings in the host
 * city's timezone and are reformatted into the device timezone before being compared with the
 * current device time. Each timer subscription goes into the caller's CompositeDisposable and is
 * removed from it again when stopped.
 */
package com.galvavan.live.auction.app.presentation.ui.global.list.delegate

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galvavan.live.auction.app.R
import com.galvavan.live.auction.app.extension.AppUtils
import com.galvavan.live.auction.app.extension.inflate
import com.galvavan.live.auction.app.presentation.entity.auction.Auction
import com.galvavan.live.auction.app.util.LogMsg
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.android.extensions.LayoutContainer

/**
 * Button clicks pass the bound item to auctionItemClickListener. compositeDisposable belongs to
 * the caller, so clearing it there ends every row's running timer.
 */
class AuctionDelegate(
    private val auctionItemClickListener: (item: Auction) -> Unit,
    private var compositeDisposable: CompositeDisposable
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims only positions holding an Auction, so the other delegates of the same adapter handle
     * every other item type.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Auction
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_auction))
    }

    /**
     * Payloads are ignored, so every bind, partial or not, rebuilds the whole row and restarts its
     * timer if the row is attached.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as Auction)
    }

    /**
     * Stopping on detach keeps off-screen rows from ticking and writing to views that are no
     * longer shown.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as ViewHolder).stopTimer()
    }

    /**
     * Restarts the countdown when the row comes back. startTimer returns at once if nothing has
     * been bound yet.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as ViewHolder).startTimer()
    }

    @SuppressLint("SimpleDateFormat")
    private fun getHowMuchTimeToStart(
        dateInAnotherTimeZone: String,
        timeZoneOfHostCity: String
    ): Long {
        // Returns start minus now in milliseconds, so a positive value means the auction is still
        // ahead. Both times pass through the same seconds-only pattern in the device zone, so the
        // result is a whole number of seconds. For example, a start one hour away gives 3,600,000.
        val convertResult =
            convertTimeAccordingToCurrentTimezone(dateInAnotherTimeZone, timeZoneOfHostCity)
        val date: Date? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertResult)
        val millis: Long = date!!.time

        val dateTime = getDateTime()

        val eventDate: Date? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime)
        val milliseconds = eventDate!!.time
        return millis.minus(milliseconds)
    }

    /**
     * Reads the string as wall-clock time in the host zone and writes the same instant as
     * wall-clock time in the device zone. For example, 10:00:00 in a UTC+3 zone becomes 08:00:00
     * on a UTC+1 device. An unknown zone ID makes TimeZone.getTimeZone fall back to GMT.
     */
    @SuppressLint("SimpleDateFormat")
    private fun convertTimeAccordingToCurrentTimezone(
        dateInAnotherTimeZone: String,
        timeZoneOfHostCity: String
    ): String {
        val srcDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        srcDateFormat.timeZone = TimeZone.getTimeZone(timeZoneOfHostCity)

        var srcDate: Date? = null
        // On a ParseException the error is only logged and srcDate stays null, so the non-null
        // assertion at format time then throws a NullPointerException.
        try {
            srcDate = srcDateFormat.parse(dateInAnotherTimeZone)
        } catch (e: ParseException) {
            e.printStackTrace()
            LogMsg.getInstance().e(e)
        }

        val destDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Calendar.getInstance() carries the device's default timezone, which is also the zone the
        // other parsers in this class use.
        destDateFormat.timeZone = Calendar.getInstance().timeZone

        val destStr = destDateFormat.format(srcDate!!)

        return destStr
    }

    /**
     * Returns 1 when the converted start is after now, -1 when it is before and 0 when both match
     * to the second. Both sides are parsed in the device zone.
     */
    private fun compareDateWithCurrentTime(
        dateInAnotherTimeZone: String,
        timeZoneOfHostCity: String
    ): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val convertedDate =
            convertTimeAccordingToCurrentTimezone(dateInAnotherTimeZone, timeZoneOfHostCity)
        val inputDate = sdf.parse(convertedDate)
        val dateTime = getDateTime()
        val currentDate = sdf.parse(dateTime)
        return when {
            inputDate!!.after(currentDate) -> 1
            inputDate.before(currentDate) -> -1
            inputDate == currentDate -> 0
            else -> -2
        }
    }

    /**
     * The current device time, formatted without milliseconds so it can be reparsed and compared
     * with a converted start time at equal precision.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getDateTime(): String {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date()
        return dateFormat.format(date)
    }

    /**
     * Holds the bound item and the current timer subscription. startTimer, stopTimer and bind all
     * act on these two fields.
     */
    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Null until the first bind. Each tick reads this field, so a later bind switches the
         * running countdown to the new item.
         */
        var auctionItem: Auction? = null
        /**
         * The latest timer subscription. It is not cleared after disposal, so stopTimer may
         * dispose the same one again, which has no effect.
         */
        var disposable: Disposable? = null

        @SuppressLint("SimpleDateFormat", "SetTextI18n")
        fun startTimer() {
            if (auctionItem == null) return
            // aucDateFrom and locTimeZone must be non-null here, otherwise the assertions throw.
            val startDateTimeInHostCityTimezone = auctionItem?.aucDateFrom!!
            val timeZoneOfHostCity = auctionItem?.locTimeZone!!
            val convertResult =
                convertTimeAccordingToCurrentTimezone(
                    startDateTimeInHostCityTimezone,
                    timeZoneOfHostCity
                )

            val date: Date? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertResult)
            val milliseconds = date!!.time

            // For these statuses the row shows the local start hour and the watch-live label, and
            // no countdown runs. stopTimer first ends any subscription left from an earlier item.
            when (auctionItem?.castStatus) {
                "CAST_2", "CAST_4", "CAST_5", "CAST_6", "CAST_8" -> {
                    stopTimer()
                    val dateFormat = SimpleDateFormat("HH:mm")
                    // DateFormat.format accepts a Number as epoch milliseconds and prints it in
                    // the device zone.
                    val time = dateFormat.format(milliseconds)

                    containerView.findViewById<Button>(R.id.btnComingSoon).text =
                        containerView.context.getString(R.string.home_tab_btn_text_watch_live)

                    containerView.findViewById<ImageView>(R.id.ivTimer)
                        .setImageDrawable(ContextCompat.getDrawable(containerView.context, R.drawable.auctionlist_clock))

                    containerView.findViewById<TextView>(R.id.auctionDatetimeTimeEtc).text =
                        time

                    return
                }
            }

            // interval(0, 1, SECONDS) emits right away and then once a second, so the label fills
            // in immediately. observeOn moves each tick to the main thread, where the views may be
            // changed.
            disposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())

                    .observeOn(AndroidSchedulers.mainThread())

                    .doOnNext(object : Consumer<Long> {
                        // Recomputes the difference on each tick from auctionItem as it stands
                        // now, not from a value captured when the timer started.
                        override fun accept(tick: Long) {
                            @SuppressLint("SimpleDateFormat")
                            val message: String

                            val startDateTimeInHostCityTimezone = auctionItem?.aucDateFrom!!
                            val timeZoneOfHostCity = auctionItem?.locTimeZone!!

                            val diff = getHowMuchTimeToStart(
                                startDateTimeInHostCityTimezone,
                                timeZoneOfHostCity
                            )

                            if (diff >= 0) {
                                // 86,400,000 ms per day, with integer division. For example,
                                // 90,000,000 gives 1, "Starts in 1 day", and 200,000,000 gives 2,
                                // "Starts in 2 days". Anything under a day goes to
                                // AppUtils.convertDurationToString.
                                val days = (diff / (24 * 60 * 60 * 1000)).toInt()
                                    .toString()

                                message = if (days.toInt() >= 1) {
                                    "Starts in $days" + if (days == "1") " day" else " days"
                                } else {
                                    AppUtils.convertDurationToString(diff)
                                }

                                containerView.findViewById<Button>(R.id.btnComingSoon).text =
                                    containerView.context.getString(R.string.home_tab_btn_text_coming_soon)

                                containerView.findViewById<ImageView>(R.id.ivTimer)
                                    .setImageDrawable(
                                        ContextCompat.getDrawable(
                                            containerView.context,
                                            R.drawable.ic_timer
                                        )
                                    )
                            } else {
                                // Once the start has passed, the row shows the local start time
                                // and the watch-live label. The subscription keeps ticking and
                                // rewrites the same values.
                                val dateFormat = SimpleDateFormat("HH:mm")
                                message = dateFormat.format(milliseconds)

                                containerView.findViewById<Button>(R.id.btnComingSoon).text =
                                    containerView.context.getString(R.string.home_tab_btn_text_watch_live)

                                containerView.findViewById<ImageView>(R.id.ivTimer)
                                    .setImageDrawable(
                                        ContextCompat.getDrawable(
                                            containerView.context,
                                            R.drawable.auctionlist_clock
                                        )
                                    )
                            }

                            containerView.findViewById<TextView>(R.id.auctionDatetimeTimeEtc).text =
                                message
                        }
                    })

                    .subscribe()

            // Registering with the shared container lets the caller dispose of all timers at once.
            // stopTimer removes this entry again.
            compositeDisposable.add(disposable!!)
        }

        fun stopTimer() {
            // delete only takes the disposable out of the container without disposing it, so
            // dispose is called explicitly afterwards.
            disposable?.let {
                compositeDisposable.delete(it)
                it.dispose()
            }
        }

        @SuppressLint("SimpleDateFormat", "SetTextI18n")
        fun bind(auctionItem: Auction) {
            // Stored first, so a timer restarted below or a tick already running reads the new
            // item.
            this.auctionItem = auctionItem

            containerView.findViewById<TextView>(R.id.locationRegion).text = auctionItem.vendorName
            containerView.findViewById<TextView>(R.id.locationCity).text = auctionItem.locCity
            // The badge and its separator show only for the exact value "Online". Otherwise they
            // are hidden and the text cleared so a recycled row does not show the previous badge.
            if (!auctionItem.onlineSaleType.isNullOrEmpty() && auctionItem.onlineSaleType == "Online") {
                containerView.findViewById<TextView>(R.id.tvSeparatorStatus).visibility =
                    View.VISIBLE
                containerView.findViewById<TextView>(R.id.onlineStatus).visibility = View.VISIBLE
                containerView.findViewById<TextView>(R.id.onlineStatus).text =
                    auctionItem.onlineSaleType
            } else {
                containerView.findViewById<TextView>(R.id.tvSeparatorStatus).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.onlineStatus).visibility = View.GONE
                containerView.findViewById<TextView>(R.id.onlineStatus).text = ""
            }

            containerView.findViewById<TextView>(R.id.auctionsTitle).text = auctionItem.aucName

            // For CAST_3, CAST_7 and any unlisted value, no view is changed here, so the button
            // text and icon keep what the recycled row last showed until a timer tick sets them.
            when (auctionItem.castStatus) {
                "CAST_1" -> {
                    containerView.findViewById<Button>(R.id.btnComingSoon).text =
                        containerView.context.getString(R.string.home_tab_btn_text_coming_soon)

                    containerView.findViewById<ImageView>(R.id.ivTimer)
                        .setImageDrawable(ContextCompat.getDrawable(containerView.context, R.drawable.ic_timer))
                }

                "CAST_2", "CAST_4", "CAST_5", "CAST_6", "CAST_8" -> {
                    containerView.findViewById<Button>(R.id.btnComingSoon).text =
                        containerView.context.getString(R.string.home_tab_btn_text_watch_live)

                    containerView.findViewById<ImageView>(R.id.ivTimer)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                containerView.context,
                                R.drawable.auctionlist_clock
                            )
                        )
                }

                "CAST_3" -> {
                    auctionItem.castStatus.equals("CAST_3")
                }

                "CAST_7" -> {
                    auctionItem.castStatus.equals("CAST_7")
                }
            }

            // The listener captures this bind's item. A NO_POSITION check drops clicks on a row
            // that is being removed or is not yet laid out.
            containerView.findViewById<Button>(R.id.btnComingSoon).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    if (adapterPosition == RecyclerView.NO_POSITION) return
                    auctionItemClickListener.invoke(auctionItem)
                }
            })

            val startDateTimeInHostCityTimezone = auctionItem.aucDateFrom!!
            val timeZoneOfHostCity = auctionItem.locTimeZone!!
            val convertResult =
                convertTimeAccordingToCurrentTimezone(
                    startDateTimeInHostCityTimezone,
                    timeZoneOfHostCity
                )

            val date: Date? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(convertResult)
            val milliseconds = date!!.time
            // Day-of-week date in the device zone and locale, derived from the same converted
            // start time used by the timer.
            val dateFormat = SimpleDateFormat("E, dd MMM yyyy")
            val time = dateFormat.format(milliseconds)
            containerView.findViewById<TextView>(R.id.auctionDatetimeDateEtc).text = time

            // A rebind of a row that is already on screen gets no new attach callback, so the
            // timer is restarted here. Unattached rows get it later from onViewAttachedToWindow.
            if (containerView.isAttachedToWindow) {
                stopTimer()
                startTimer()
            }
        }
    }
}
