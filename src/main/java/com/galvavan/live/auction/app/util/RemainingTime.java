/*
 * Computes how long remains until an auction or lot sale begins and writes it into six TextViews,
 * as hours, minutes and seconds or as a day count. The begin date string is parsed in the host
 * city's time zone. calculateRemainingTime fills the shared day, hour, min and sec fields. Most
 * public methods call it first and then read those fields directly or through beginHasPassed, so
 * the fields are only valid right after that call. Callers get the result as a status code, a
 * boolean or a day count, as a message on a Handler, or as changes to the AuctionObject's
 * live-cast fields. The static helpers compute a day count or a colon-joined string without
 * touching any view.
 */
package com.galvavan.live.auction.app.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvavan.live.auction.app.models.AuctionObject;
import com.galvavan.live.auction.app.models.LotObject;
import com.galvavan.live.auction.app.models.StatusLiveCast;
import com.galvavan.live.auction.app.view.LotListItemHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RemainingTime {

    /**
     * Message.what codes sent to the Handler passed to the four show...Handler methods near the
     * end of the class.
     */
    public static final int NOTIFY_DATA_SET_CHANGED = 0;
    public static final int NOTIFY_COUNT_DOWN = 1;

    public static final int NOTIFY_TIME_OUT = 2;

    public static final int NOTIFY_SHOW_DATA = 3;

    /**
     * Return codes of the getStatusAfterShowingRemainingTime overloads; STATUS_ERROR is returned
     * only when the begin date fails to parse.
     */
    public static final int STATUS_FINISH_COUNT_DOWN = 0;
    public static final int STATUS_COUNT_DOWN = 1;
    public static final int STATUS_LEFT_MORE_DAYS = 2;
    public static final int STATUS_AUCTION_FINISHED = 3;
    public static final int STATUS_ERROR = -1;

    /**
     * Sent in Message.arg1 with NOTIFY_COUNT_DOWN by showRemainingTimeInSaleInfo; day 0 selects
     * COUNT_DOWN_HOURS_IN_24.
     */
    public static final int COUNT_DOWN_HOURS_IN_24 = 0;
    public static final int COUNT_DOWN_MORE_THAN_A_DAY = 1;


    /**
     * Signed parts of the time left until begin, set by calculateRemainingTime; negative values
     * mean begin has passed. hour, min and sec keep their old values whenever day is not 0.
     */
    private long day = 0L;
    private long hour = 0L;
    private long min = 0L;
    private long sec = 0L;

    /**
     * hh, mm and ss receive the numbers or text, and h, m and s receive the unit labels. In day
     * mode only hh and h are shown.
     */
    private TextView hh;
    private TextView h;
    private TextView mm;
    private TextView m;
    private TextView ss;
    private TextView s;

    /**
     * Shared by every calculateRemainingTime call, which resets its time zone each time.
     * SimpleDateFormat is not synchronized, so one instance must be used from one thread at a
     * time.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Stores the six views only; nothing is shown until a show method runs.
     */
    public RemainingTime(TextView textViewHh, TextView textViewH, TextView textViewMm, TextView textViewM, TextView textViewSs, TextView textViewS) {

        hh = textViewHh;
        h = textViewH;
        mm = textViewMm;
        m = textViewM;
        ss = textViewSs;
        s = textViewS;

    }

    /**
     * The only view method that checks for null; every other view method needs all six TextViews
     * to be non-null.
     */
    public void makeAllTextViewGone() {

        if (hh != null) {
            hh.setVisibility(View.GONE);
        }
        if (h != null) {
            h.setVisibility(View.GONE);
        }
        if (mm != null) {
            mm.setVisibility(View.GONE);
        }
        if (m != null) {
            m.setVisibility(View.GONE);
        }
        if (ss != null) {
            ss.setVisibility(View.GONE);
        }
        if (s != null) {
            s.setVisibility(View.GONE);
        }

    }

    /**
     * Returns -1 for a null object, an empty time zone or begin date, or a date that fails to
     * parse; otherwise it returns whole days until begin.
     */
    public static long getDayOrMinus1(AuctionObject ao) {
        if (ao == null) {
            return -1;
        }
        String timeZone = ao.getTimeZoneOfHostCity();
        String beginDate = ao.getBeginDateOfAuction();
        if (TextUtils.isEmpty(timeZone) || TextUtils.isEmpty(beginDate)) {
            return -1;
        }
        return getDayOrMinus1(timeZone, beginDate);
    }

    /**
     * Returns null for a null object, incomplete fields or a parse failure. The private overload
     * builds the string.
     */
    public static String getDate(AuctionObject ao) {
        if (ao == null) {
            return null;
        }
        String timeZone = ao.getTimeZoneOfHostCity();
        String beginDate = ao.getBeginDateOfAuction();
        if (TextUtils.isEmpty(timeZone) || TextUtils.isEmpty(beginDate)) {
            return null;
        }
        return getDate(timeZone, beginDate);
    }

    /**
     * Same as the AuctionObject overload, but reads the lot's sale time zone and begin date.
     */
    public static String getDate(LotObject lo) {
        if (lo == null) {
            return null;
        }
        String timeZone = lo.getSale_TimeZoneOfHostCity();
        String beginDate = lo.getSale_BeginDateOfAuction();
        if (TextUtils.isEmpty(timeZone) || TextUtils.isEmpty(beginDate)) {
            return null;
        }
        return getDate(timeZone, beginDate);
    }

    public static long getDayOrMinus1(LotObject lo) {
        if (lo == null) {
            return -1;
        }
        String timeZone = lo.getSale_TimeZoneOfHostCity();
        String beginDate = lo.getSale_BeginDateOfAuction();
        if (TextUtils.isEmpty(timeZone) || TextUtils.isEmpty(beginDate)) {
            return -1;
        }
        return getDayOrMinus1(timeZone, beginDate);
    }

    private static long getDayOrMinus1(String timeZone, String beginDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // TimeZone.getTimeZone falls back to GMT for an ID it does not know, so an unknown zone
        // still parses, just in GMT.
        dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));

        Date beginDateObject;
        try {
            beginDateObject = dateFormat.parse(beginDate);
        } catch (ParseException e) {
            e.printStackTrace();
            LogMsg.getInstance().e(e);
            return -1;
        }

        Date today = new Date();

        // Milliseconds until begin divided by one day, truncated toward zero: 36 h ahead gives 1,
        // 36 h past gives -1, and anything within a day either side gives 0.
        return (today.getTime() - beginDateObject.getTime()) * (-1L) / 86400000L;
    }


    private static String getDate(String timeZone, String beginDate) {

        String countDownDate = "";

        TimeZone tz = TimeZone.getTimeZone(timeZone);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(tz);

        Date beginDateObject;
        try {
            beginDateObject = dateFormat.parse(beginDate);
        } catch (ParseException e) {
            e.printStackTrace();
            LogMsg.getInstance().e(e);
            return null;
        }

        Date today = new Date();

        long elapsedSeconds = (today.getTime() - beginDateObject.getTime()) * (-1L) / 1000L;
        long elapsedMinutes = (today.getTime() - beginDateObject.getTime()) * (-1L) / 60000L;
        long elapsedHours = (today.getTime() - beginDateObject.getTime()) * (-1L) / (3600L * 1000L);
        long elapsedDays = (today.getTime() - beginDateObject.getTime()) * (-1L) / (3600L * 24L * 1000L);

        // Parts are not zero-padded. With 90,061,000 ms left this gives 1 day, 25 % 24 = 1 h, 1501
        // % 60 = 1 min and 90061 % 60 = 1 s, so 1:1:1:1. After begin every part turns negative.
        countDownDate = elapsedDays + ":" +  (elapsedHours % 24L) + ":" + (elapsedMinutes % 60L) + ":" + (elapsedSeconds % 60L);

        return countDownDate;

    }

    public int getStatusAfterShowingRemainingTime(int statusOfShoppingCart, AuctionObject ao) {

        if (!calculateRemainingTime(ao.getTimeZoneOfHostCity(), ao.getBeginDateOfAuction())) {
            return STATUS_ERROR;
        }

        // Past begin, the live-cast fields are changed only if the countdown flag was set, and
        // clearing the flag makes this happen once. Cart status 0 or 8 and cart status 10 use
        // different table entries, and any other cart status leaves the object unchanged.
        if (beginHasPassed()) {

            if (statusOfShoppingCart == 0 || statusOfShoppingCart == 8) {
                if (ao.isStartCountDown()) {
                    ao.setStartCountDown(false);
                    ao.setLiveCastStatusCode(StatusLiveCast.codeTable[0]);
                    ao.setLiveCastBegin(true);
                    ao.setLiveCastEnd(false);
                }
            } else if (statusOfShoppingCart == 10) {
                if (ao.isStartCountDown()) {
                    ao.setStartCountDown(false);
                    ao.setLiveCastStatusCode(StatusLiveCast.codeTable[1]);
                    ao.setLiveCastStatusDescription(StatusLiveCast.descriptionTable[1]);
                    ao.setLiveCastBegin(true);
                    ao.setLiveCastEnd(false);
                }
            }

            return STATUS_FINISH_COUNT_DOWN;

        } else {
            if (day > 0L) {
                ao.setStartCountDown(false);
                showDays();
                return STATUS_LEFT_MORE_DAYS;
            } else {
                if (day == 0L) {
                    // The flag is set only on the final day, so the branch above knows a live
                    // countdown was running when begin passes.
                    ao.setStartCountDown(true);
                    showTimeInDay();
                    return STATUS_COUNT_DOWN;
                } else {
                    ao.setStartCountDown(false);
                    showDays();
                    return STATUS_FINISH_COUNT_DOWN;
                }

            }
        }

    }

    public int getStatusAfterShowingRemainingTime(AuctionObject ao) {

        if (!calculateRemainingTime(ao.getTimeZoneOfHostCity(), ao.getBeginDateOfAuction())) {
            return STATUS_ERROR;
        }

        // day is negative only once begin is a full day or more past, because the division
        // truncates toward zero; a begin within the last day still gives day 0.
        if (day < 0L) {
            // begin date of auction is before today's date
            return STATUS_AUCTION_FINISHED;

        } else {
            if (day > 0L) {
                showDays();
                return STATUS_LEFT_MORE_DAYS;
            } else {
                // Before begin on its final day all three tests hold, because no field is then
                // negative. At 10 s past, sec -10 fails its test.
                if ((hour >= 0L && min >= 0L && sec >= 0L)) {
                    showTimeInDay();
                    return STATUS_COUNT_DOWN;
                }
                return STATUS_FINISH_COUNT_DOWN;
            }

        }

    }

    public int getStatusAfterShowingRemainingTime(LotObject lo) {

        if (!calculateRemainingTime(lo.getSale_TimeZoneOfHostCity(), lo.getSale_BeginDateOfAuction())) {
            return STATUS_ERROR;
        }

        if (day < 0L) {
            // begin date of auction is before today's date
            return STATUS_AUCTION_FINISHED;

        } else {
            if (day > 0L) {
                showDays();
                return STATUS_LEFT_MORE_DAYS;
            } else {
                // With 5 min 3 s left this passes through min; at 10 s past, hour and min are 0
                // and sec is -10, so it fails.
                if (hour > 0L || min > 0L || sec >= 0L) {
                    showTimeInDay();
                    return STATUS_COUNT_DOWN;
                }
                return STATUS_FINISH_COUNT_DOWN;
            }

        }

    }

    /**
     * Follows the cart-status flow of getStatusAfterShowingRemainingTime but only reports whether
     * a countdown is still shown: false on a parse failure or once begin has passed, true
     * otherwise.
     */
    public boolean showRemainingTime(int statusShopcart, AuctionObject ao) {

        if (!calculateRemainingTime(ao.getTimeZoneOfHostCity(), ao.getBeginDateOfAuction())) {
            return false;
        }

        if (beginHasPassed()) {

            if (statusShopcart == 0 || statusShopcart == 8) {
                if (ao.isStartCountDown()) {
                    ao.setStartCountDown(false);
                    ao.setLiveCastStatusCode(StatusLiveCast.codeTable[0]);
                    ao.setLiveCastBegin(true);
                    ao.setLiveCastEnd(false);
                }
            } else if (statusShopcart == 10) {
                if (ao.isStartCountDown()) {
                    ao.setStartCountDown(false);
                    ao.setLiveCastStatusCode(StatusLiveCast.codeTable[1]);
                    ao.setLiveCastStatusDescription(StatusLiveCast.descriptionTable[1]);
                    ao.setLiveCastBegin(true);
                    ao.setLiveCastEnd(false);
                }
            }

            return false;

        } else {
            if (day > 0L) {
                ao.setStartCountDown(false);
                showDays();
            } else {
                if (day == 0L) {
                    ao.setStartCountDown(true);
                    showTimeInDay();
                } else {
                    ao.setStartCountDown(false);
                    showDays();
                }

            }
        }

        return true;

    }

    /**
     * Returns -1 on a parse failure and Long.MIN_VALUE for cart status 12 past begin. Otherwise it
     * returns day, which is 0 within a day either side of begin. Views are updated only before
     * begin.
     */
    public long getDayAfterShowRemainingTime(int statusShopcart, LotObject lo) {

        if (!calculateRemainingTime(lo.getSale_TimeZoneOfHostCity(), lo.getSale_BeginDateOfAuction())) {
            return -1;
        }

        if (beginHasPassed()) {

            if (statusShopcart == 12) {
                return Long.MIN_VALUE;
            }

            return day;

        } else {
            if (day == 0L) {
                showTimeInDay();
            } else {
                showDays();
            }
        }

        return day;

    }

    /**
     * Whether begin lies in the past. hour, min and sec are set only on day 0, so they count only then.
     */
    private boolean beginHasPassed() {
        // At 10 s past begin, day is 0 and sec is -10, so this is true; at 2 days past, day is -2.
        return day < 0L || (day == 0L && (hour < 0L || min < 0L || sec < 0L));
    }

    private void showTimeInDay() {

        // %02d pads to two digits, so 5 shows as 05.
        hh.setText(String.format("%02d", hour));
        mm.setText(String.format("%02d", min));
        ss.setText(String.format("%02d", sec));
        h.setText("h");
        m.setText("m");
        s.setText("s");

        hh.setVisibility(View.VISIBLE);
        mm.setVisibility(View.VISIBLE);
        ss.setVisibility(View.VISIBLE);
        h.setVisibility(View.VISIBLE);
        m.setVisibility(View.VISIBLE);
        s.setVisibility(View.VISIBLE);

    }

    private void showDays() {

        hh.setVisibility(View.VISIBLE);
        mm.setVisibility(View.GONE);
        ss.setVisibility(View.GONE);
        h.setVisibility(View.VISIBLE);
        m.setVisibility(View.GONE);
        s.setVisibility(View.GONE);

        hh.setText(String.format("%d", day));
        // The singular label is used only for exactly 1; any other count reads as days.
        if (day == 1L) {
            h.setText(" day");
        } else {
            h.setText(" days");
        }

    }

    public void showStatus(String status) {

        hh.setVisibility(View.VISIBLE);
        mm.setVisibility(View.GONE);
        ss.setVisibility(View.GONE);
        h.setVisibility(View.GONE);
        m.setVisibility(View.GONE);
        s.setVisibility(View.GONE);

        hh.setText(status);

    }

    public void showDate(String date) {

        hh.setVisibility(View.VISIBLE);
        mm.setVisibility(View.GONE);
        ss.setVisibility(View.GONE);
        h.setVisibility(View.GONE);
        m.setVisibility(View.GONE);
        s.setVisibility(View.GONE);

        String date2 = Util.formatDateTimeUS(date, 0).replaceAll(",","");
        hh.setText(date2);

    }

    /**
     * Returns false only when parsing fails, leaving every field as before. With 1 h 30 min 5 s
     * left, the difference is 5,405,000 ms, giving day 0, sec 5405 % 60 = 5, min 90 % 60 = 30 and
     * hour 1.
     */
    private boolean calculateRemainingTime(String timeZone, String beginDate) {

        TimeZone tz = TimeZone.getTimeZone(timeZone);
        mDateFormat.setTimeZone(tz);

        Date beginDateObject;
        try {
            beginDateObject = mDateFormat.parse(beginDate);
        } catch (ParseException e) {
            e.printStackTrace();
            LogMsg.getInstance().e(e);
            return false;
        }

        Date today = new Date();

        // Positive while begin is ahead, negative once it has passed.
        long startCalculation = (today.getTime() - beginDateObject.getTime()) * (-1L);

        day = startCalculation / 86400000L;

        if (day == 0L) {
            sec = (startCalculation / 1000L) % 60L;
            min = (startCalculation / 60000L) % 60L;
            hour = (startCalculation / 3600000L) % 24L;
        }

        return true;

    }

    public boolean showRemainingTimeInSaleInfo(final Handler handler, AuctionObject ao) {

        if (!calculateRemainingTime(ao.getTimeZoneOfHostCity(), ao.getBeginDateOfAuction())) {
            return false;
        }

        if (beginHasPassed()) {
            // begin date of auction is already past
            handler.sendEmptyMessage(NOTIFY_TIME_OUT);
            return false;

        } else {
            countDown();
            Message msg = new Message();
            msg.what = NOTIFY_COUNT_DOWN;
            // Reached only before begin, so day is 0 or positive here.
            if (day == 0L) {
                msg.arg1 = COUNT_DOWN_HOURS_IN_24;
            } else {
                msg.arg1 = COUNT_DOWN_MORE_THAN_A_DAY;
            }
            handler.sendMessage(msg);
        }

        return true;

    }

    public boolean showRemainingTimeAboutLotInSearchResult(final Handler handler, LotObject lo, LotListItemHolder holder) {

        if (!calculateRemainingTime(lo.getSale_TimeZoneOfHostCity(), lo.getSale_BeginDateOfAuction())) {
            return false;
        }

        // A begin a full day or more past sends NOTIFY_SHOW_DATA, while one passed within the last
        // day sends NOTIFY_TIME_OUT. Every message carries the holder under the key holder, which
        // putSerializable requires to be Serializable.
        if (day < 0L) {
            Message msg = new Message();
            Bundle data = new Bundle();
            msg.what = NOTIFY_SHOW_DATA;
            data.putSerializable("holder", holder);
            msg.setData(data);
            handler.sendMessage(msg);
            return false;

        } else if (beginHasPassed()) {
            Message msg = new Message();
            Bundle data = new Bundle();
            msg.what = NOTIFY_TIME_OUT;
            data.putSerializable("holder", holder);
            msg.setData(data);
            handler.sendMessage(msg);
            return false;

        } else {
            countDown();
            Message msg = new Message();
            Bundle data = new Bundle();
            msg.what = NOTIFY_COUNT_DOWN;
            data.putSerializable("holder", holder);
            msg.setData(data);
            handler.sendMessage(msg);
        }

        return true;

    }

    public boolean showRemainingTimeAboutAuctionInLotList(final Handler handler, AuctionObject ao) {
        if (!calculateRemainingTime(ao.getTimeZoneOfHostCity(), ao.getBeginDateOfAuction())) {
            return false;
        }

        // Past begin, this only asks the Handler to refresh and leaves the auction's countdown
        // flag unchanged.
        if (beginHasPassed()) {
            handler.sendEmptyMessage(NOTIFY_DATA_SET_CHANGED);
            return false;
        } else {

            // Same display as countDown, but it also marks the auction as counting, so a later
            // call that finds begin passed updates its live-cast fields once.
            if (day == 0L) {
                ao.setStartCountDown(true);
                hh.setText(String.format("%02d", hour));
                mm.setText(String.format("%02d", min));
                ss.setText(String.format("%02d", sec));
                h.setText("h");
                m.setText("m");
                s.setText("s");

                hh.setVisibility(View.VISIBLE);
                mm.setVisibility(View.VISIBLE);
                ss.setVisibility(View.VISIBLE);
                h.setVisibility(View.VISIBLE);
                m.setVisibility(View.VISIBLE);
                s.setVisibility(View.VISIBLE);
            } else {
                hh.setVisibility(View.VISIBLE);
                mm.setVisibility(View.GONE);
                ss.setVisibility(View.GONE);
                h.setVisibility(View.VISIBLE);
                m.setVisibility(View.GONE);
                s.setVisibility(View.GONE);

                hh.setText(String.format("%d", day));
                if (day == 1L) {
                    h.setText(" day");
                } else {
                    h.setText(" days");
                }
            }
        }

        return true;
    }

    /**
     * Callers reach this only before begin, so day is never negative here; day 0 is shown as
     * hours, minutes and seconds and any other day as a count.
     */
    private void countDown() {

        if (day == 0L) {
            hh.setText(String.format("%02d", hour));
            mm.setText(String.format("%02d", min));
            ss.setText(String.format("%02d", sec));
            h.setText("h");
            m.setText("m");
            s.setText("s");

            hh.setVisibility(View.VISIBLE);
            mm.setVisibility(View.VISIBLE);
            ss.setVisibility(View.VISIBLE);
            h.setVisibility(View.VISIBLE);
            m.setVisibility(View.VISIBLE);
            s.setVisibility(View.VISIBLE);
        } else {
            hh.setVisibility(View.VISIBLE);
            mm.setVisibility(View.GONE);
            ss.setVisibility(View.GONE);
            h.setVisibility(View.VISIBLE);
            m.setVisibility(View.GONE);
            s.setVisibility(View.GONE);

            hh.setText(String.format("%d", day));
            if (day == 1L) {
                h.setText(" day");
            } else {
                h.setText(" days");
            }
        }

    }

    public boolean showRemainingTimeAboutAuctionInAuctionList(final Handler handler, AuctionObject ao) {

        if (!calculateRemainingTime(ao.getTimeZoneOfHostCity(), ao.getBeginDateOfAuction())) {
            return false;
        }

        LogMsg.getInstance().e("periodic: ");

        if (beginHasPassed()) {
            // The status code here comes from the auction's own StatusLiveCast at index 0, not
            // from StatusLiveCast.codeTable as in the methods above.
            StatusLiveCast statusLiveCast = ao.getStatusLiveCast();
            if (ao.isStartCountDown()) {
                ao.setStartCountDown(false);
                ao.setLiveCastStatusCode(statusLiveCast.getStatusCode(0));
                ao.setLiveCastBegin(true);
                ao.setLiveCastEnd(false);
            }
            // The Handler is told to refresh even when the countdown flag was already clear.
            handler.sendEmptyMessage(NOTIFY_DATA_SET_CHANGED);
            return false;

        } else {

            if (day == 0L) {
                ao.setStartCountDown(true);
                hh.setText(String.format("%02d", hour));
                mm.setText(String.format("%02d", min));
                ss.setText(String.format("%02d", sec));
                h.setText("h");
                m.setText("m");
                s.setText("s");

                hh.setVisibility(View.VISIBLE);
                mm.setVisibility(View.VISIBLE);
                ss.setVisibility(View.VISIBLE);
                h.setVisibility(View.VISIBLE);
                m.setVisibility(View.VISIBLE);
                s.setVisibility(View.VISIBLE);
            } else {
                hh.setVisibility(View.VISIBLE);
                mm.setVisibility(View.GONE);
                ss.setVisibility(View.GONE);
                h.setVisibility(View.VISIBLE);
                m.setVisibility(View.GONE);
                s.setVisibility(View.GONE);

                hh.setText(String.format("%d", day));
                if (day == 1L) {
                    h.setText(" day");
                } else {
                    h.setText(" days");
                }
            }
        }

        return true;
    }

    public boolean showRemainingTimeAboutAuction(AuctionObject ao) {

        if (!calculateRemainingTime(ao.getTimeZoneOfHostCity(), ao.getBeginDateOfAuction())) {
            return false;
        }

        // Past begin, status index 0, 4 or 7 changes the live-cast fields if counting was running,
        // 1 shows WATCH LIVE, and 2, 3, 5 or 6 shows the formatted begin date without commas. Any
        // other index changes nothing and leaves the views as they were.
        if (beginHasPassed()) {
            StatusLiveCast statusLiveCast = ao.getStatusLiveCast();
            int status = statusLiveCast.getStatusIndex();
            if (status == 0 ||
                    status == 4 ||
                    status == 7) {
                if (ao.isStartCountDown()) {
                    ao.setStartCountDown(false);
                    ao.setLiveCastStatusCode(statusLiveCast.getStatusCode(1));
                    ao.setLiveCastBegin(true);
                    ao.setLiveCastEnd(false);
                }
            } else if (status == 1) {
                hh.setText("WATCH LIVE");
                hh.setVisibility(View.VISIBLE);
                mm.setVisibility(View.GONE);
                ss.setVisibility(View.GONE);
                h.setVisibility(View.GONE);
                m.setVisibility(View.GONE);
                s.setVisibility(View.GONE);
            } else if ( status == 2 ||
                    status == 3 ||
                    status == 5 ||
                    status == 6 ) {
                String date2 = Util.formatDateTimeUS(ao.getBeginDateOfAuction(), 0).replaceAll(",","");
                hh.setText(date2);
                hh.setVisibility(View.VISIBLE);
                mm.setVisibility(View.GONE);
                ss.setVisibility(View.GONE);
                h.setVisibility(View.GONE);
                m.setVisibility(View.GONE);
                s.setVisibility(View.GONE);
            }
            return false;

        } else {

            // Before begin, the display and flag handling match
            // showRemainingTimeAboutAuctionInAuctionList.
            if (day == 0L) {
                ao.setStartCountDown(true);
                hh.setText(String.format("%02d", hour));
                mm.setText(String.format("%02d", min));
                ss.setText(String.format("%02d", sec));
                h.setText("h");
                m.setText("m");
                s.setText("s");

                hh.setVisibility(View.VISIBLE);
                mm.setVisibility(View.VISIBLE);
                ss.setVisibility(View.VISIBLE);
                h.setVisibility(View.VISIBLE);
                m.setVisibility(View.VISIBLE);
                s.setVisibility(View.VISIBLE);
            } else {
                hh.setVisibility(View.VISIBLE);
                mm.setVisibility(View.GONE);
                ss.setVisibility(View.GONE);
                h.setVisibility(View.VISIBLE);
                m.setVisibility(View.GONE);
                s.setVisibility(View.GONE);

                hh.setText(String.format("%d", day));
                if (day == 1L) {
                    h.setText(" day");
                } else {
                    h.setText(" days");
                }
            }
        }

        return true;
    }
}
