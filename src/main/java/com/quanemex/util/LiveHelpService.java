/*
 * Decides whether live help is open by comparing a moment against today's working window of 8:00
 * to 17:00 in the US/Pacific zone, and reports the device's own time zone name. The window bounds
 * are rebuilt from the current Pacific date on every check through getPacificCalendar. Subclasses
 * can change that date by overriding getCalendarInstance. A shared instance is created eagerly and
 * can be replaced through setInstance.
 */
package com.quanemex.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class LiveHelpService {
    private static LiveHelpService instance = new LiveHelpService();

    public static final String mPacificTZId = "US/Pacific";
    public static final int mPacificStartWorkTime = 8;
    public static final int mPacificEndWorkTime = 17;


    private TimeZone mPacificTimeZone;

    public LiveHelpService() {
        mPacificTimeZone = TimeZone.getTimeZone(mPacificTZId);
    }

    public boolean isLiveHelpAvailable() {
        return isLiveHelpAvailable(new Date());
    }

    /**
     * Both bounds are exclusive, so exactly 8:00:00.000 Pacific returns false, and so does any
     * date on a different Pacific day.
     */
    public boolean isLiveHelpAvailable(Date date) {
        Date start = getStartWorkTime();
        Date end = getEndWorkTime();
        return (date.after(start) && date.before(end));
    }

    public static LiveHelpService getInstance() {
        return instance;
    }

    protected static void setInstance(LiveHelpService instance) {
        LiveHelpService.instance = instance;
    }

    protected Calendar getCalendarInstance() {
        return Calendar.getInstance(mPacificTimeZone);
    }

    public TimeZone getCurrentTimeZone() {
        return TimeZone.getDefault();
    }

    public String getCurrentTimeZoneName() {
        String result = getCurrentTimeZone().getDisplayName();
        // "Pacific Standard Time" becomes "Pacific"; a name without the suffix, or one starting
        // with it at index 0, is returned unchanged.
        int standardTimeIdx = result.lastIndexOf(" Standard Time");
        if (standardTimeIdx > 0) {
            result = result.substring(0, standardTimeIdx);
        }
        return result;
    }

    public Date getEndWorkTime() {
        Calendar pacificCal = getPacificCalendar(mPacificEndWorkTime, 0, 0);
        return pacificCal.getTime();
    }

    /**
     * Keeps the date from getCalendarInstance and overwrites only the time; zeroing the
     * milliseconds puts each bound exactly on the hour.
     */
    protected Calendar getPacificCalendar(int hourOfDay, int minutes, int seconds) {
        Calendar currentCalendar = getCalendarInstance();
        currentCalendar.setTimeZone(mPacificTimeZone);
        currentCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        currentCalendar.set(Calendar.MINUTE, minutes);
        currentCalendar.set(Calendar.SECOND, seconds);
        currentCalendar.set(Calendar.MILLISECOND, 0);
        return currentCalendar;
    }

    public TimeZone getPacificTimeZone() {
        return mPacificTimeZone;
    }

    public Date getStartWorkTime() {
        Calendar pacificCal = getPacificCalendar(mPacificStartWorkTime, 0, 0);
        return pacificCal.getTime();
    }
}
