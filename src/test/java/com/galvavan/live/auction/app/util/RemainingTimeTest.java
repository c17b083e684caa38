/*
 * Checks RemainingTime, which fills six TextViews from an auction's begin date and returns a
 * status. Each case builds an auction whose begin lies a set time from now, written as a
 * Seoul-time string with whole seconds. The cases run from days away to hours away, then past
 * begin and an unreadable date. A last case checks that the two-argument call also sets the
 * auction's countdown and live-cast flags.
 */
package com.galvavan.live.auction.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galvavan.live.auction.app.models.AuctionObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemainingTimeTest {
    /**
     * Millisecond units, so each offset below reads as days, hours, minutes and seconds.
     */
    private static final long SEC = 1000L, MIN = 60 * SEC, HOUR = 60 * MIN, DAY = 24 * HOUR;

    /**
     * The six views are handed to RemainingTime; the tests read back only the ones each case
     * fills.
     */
    private final TextView hh = view(), h = view(), mm = view(), m = view(), ss = view(), s = view();
    private final RemainingTime remainingTime = new RemainingTime(hh, h, mm, m, ss, s);

    private static TextView view() {
        return new TextView(RuntimeEnvironment.getApplication());
    }

    /** An auction whose begin date (host city in Seoul) lies the given time from now. */
    private static AuctionObject beginningIn(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        AuctionObject ao = new AuctionObject(null);
        ao.setTimeZoneOfHostCity("Asia/Seoul");
        ao.setBeginDateOfAuction(format.format(new Date(System.currentTimeMillis() + millis)));
        return ao;
    }

    @Test
    public void showsDaysBeforeTheLastDayAndHoursMinutesSecondsOnIt() {
        // Three days and one hour ahead is more than a day away, so the status is days-left and
        // only the day count "3" and its label are shown.
        assertEquals(RemainingTime.STATUS_LEFT_MORE_DAYS,
                remainingTime.getStatusAfterShowingRemainingTime(beginningIn(3 * DAY + HOUR)));
        assertEquals("3", hh.getText().toString());
        assertEquals(" days", h.getText().toString());

        // For 2 h 30 min 30 s ahead, the whole-second truncation leaves 2:30:29 to 2:30:30, so the
        // view shows hours "02" and minutes "30".
        assertEquals(RemainingTime.STATUS_COUNT_DOWN,
                remainingTime.getStatusAfterShowingRemainingTime(beginningIn(2 * HOUR + 30 * MIN + 30 * SEC)));
        assertEquals("02", hh.getText().toString());
        assertEquals("30", mm.getText().toString());
        assertEquals("m", m.getText().toString());
    }

    @Test
    public void pastBeginFinishesTheCountdownAndAnUnreadableDateIsAnError() {
        // Begin 10 min 30 s in the past still counts as a finished countdown, not a finished
        // auction.
        assertEquals(RemainingTime.STATUS_FINISH_COUNT_DOWN,
                remainingTime.getStatusAfterShowingRemainingTime(beginningIn(-(10 * MIN + 30 * SEC))));
        assertEquals(RemainingTime.STATUS_FINISH_COUNT_DOWN, // a whole hour past: minutes and seconds are 0
                remainingTime.getStatusAfterShowingRemainingTime(beginningIn(-HOUR)));
        // Three days past begin, the auction counts as finished.
        assertEquals(RemainingTime.STATUS_AUCTION_FINISHED,
                remainingTime.getStatusAfterShowingRemainingTime(beginningIn(-3 * DAY)));

        AuctionObject ao = beginningIn(HOUR);
        // A begin date that cannot be parsed yields the error status.
        ao.setBeginDateOfAuction("tomorrow");
        assertEquals(RemainingTime.STATUS_ERROR, remainingTime.getStatusAfterShowingRemainingTime(ao));
    }

    // A countdown followed on its last day turns the auction live once begin has passed.
    @Test
    public void countdownReachingBeginStartsTheLiveCast() {
        AuctionObject ao = beginningIn(HOUR);
        // An hour ahead, the two-argument call counts down and marks the auction as counting down,
        // but not yet live.
        assertEquals(RemainingTime.STATUS_COUNT_DOWN, remainingTime.getStatusAfterShowingRemainingTime(0, ao));
        assertTrue(ao.isStartCountDown());
        assertFalse(ao.isbLiveCastBegin());

        // Only the date string changes on the same object, so the flags set above carry over;
        // begin now lies 10 to 11 s past, which flips the auction to live and ends its countdown.
        ao.setBeginDateOfAuction(beginningIn(-10 * SEC - 500).getBeginDateOfAuction());
        assertEquals(RemainingTime.STATUS_FINISH_COUNT_DOWN, remainingTime.getStatusAfterShowingRemainingTime(0, ao));
        assertTrue(ao.isbLiveCastBegin());
        assertFalse(ao.isStartCountDown());
    }
}
