/*
 * Formats and parses dates and keeps an estimate of the server's current time. Fixed formats are
 * used as they are, while Localizable formats are built with the app context from TechDebt. The
 * server time is a base in epoch milliseconds, set by setServerTime or setServerTimeAsLocal, plus
 * the SystemClock.elapsedRealtime time passed since the reading stored by markSystemBootDelta.
 * Both fields are volatile and are reached through the lazily created shared instance. ISO 8601
 * parsing tries the main format and then the fallback format, and returns epoch zero for blank or
 * unparseable input.
 */
package com.syrino.android.app.time;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.syrino.android.R;
import com.syrino.android.TechDebt;
import com.syrino.android.app.time.DateTimeFormat.Fixed;
import com.syrino.android.app.time.DateTimeFormat.Localizable;
import com.syrino.android.presenters.utils.MathUtil;

import java.text.ParseException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

@Deprecated
public class TimeKeeper
{
    /**
     * Created on the first getInstance call when it is still null; because it is public, callers
     * can also assign it directly.
     */
    public static TimeKeeper sharedInstance;

    public static final ZoneId UTC_ZONE_ID = ZoneId.of("UTC");

    /**
     * The server time in epoch milliseconds at the moment of the last elapsedRealtime mark;
     * volatile so other threads see the latest write.
     */
    public volatile long serverTimeBase;
    /**
     * Despite the name, this holds a SystemClock.elapsedRealtime reading taken by
     * markSystemBootDelta, not a boot time; it stays 0 until that call.
     */
    public volatile long systemBootMillis;

    public static String formatDate(Fixed format, Date date)
    {
        return format.getFormat().format(date);
    }

    public static String formatISO8601(Fixed format, String dateString)
    {
        // A blank or unparseable string formats as epoch zero instead of throwing.
        return format.getFormat().format(parseISO8601(dateString, false));
    }

    public static String formatNow(Fixed format)
    {
        return format.getFormat().format(new Date());
    }

    public static String formatDate(Localizable format, Date date)
    {
        // Localizable formats depend on the context's locale, so the context is fetched on every
        // call.
        return format.getFormat(TechDebt.getContext()).format(date);
    }

    public static String formatISO8601(Localizable format, String dateString)
    {
        return format.getFormat(TechDebt.getContext()).format(parseISO8601(dateString, false));
    }

    public static String formatNow(Localizable format)
    {
        return format.getFormat(TechDebt.getContext()).format(new Date());
    }

    public static long getDateDiff(Date dateA, Date dateB, TimeUnit unit)
    {
        return getDateDiff(dateA.getTime(), dateB.getTime(), unit);
    }

    public static long getDateDiff(String stringA, String stringB, TimeUnit unit)
    {
        return getDateDiff(parseISO8601(stringA, false), parseISO8601(stringB, false), unit);
    }

    public static String getDaysAsText(int days)
    {
        return getDaysAsText(days, false);
    }

    /**
     * Returns a day count as text in days, weeks or months, depending on its size.
     */
    public static String getDaysAsText(int days, boolean forceSingular)
    {
        // Zero or negative counts give an empty string.
        if (days <= 0)
        {
            return StringUtils.EMPTY;
        }

        if (days == 1)
        {
            return TechDebt.resolvePluralString(R.plurals.time_days_ago, 1, 1);
        }

        // Ranges: 1 to 6 days count in days, 7 to 13 give one week, 14 to 29 give floor(days/7)
        // weeks, 30 to 59 give one month, and 60 and up give floor(days/30) months.
        if (days < 7)
        {
            // forceSingular only changes the quantity used to choose the plural form; the number
            // passed for display is still days.
            return TechDebt.resolvePluralString(R.plurals.time_days_ago, forceSingular ? 1 : days, days);
        }
        else if (days < 14)
        {
            return TechDebt.resolvePluralString(R.plurals.time_weeks_ago, 1, 1);
        }
        else if (days < 30)
        {
            // For example, 20 days gives floor(20/7.0) = 2 weeks, and 29 days gives 4.
            int weeks = (int) Math.floor(days / 7.0);
            return TechDebt.resolvePluralString(R.plurals.time_weeks_ago, forceSingular ? 1 : weeks, weeks);
        }
        else if (days < 60)
        {
            return TechDebt.resolvePluralString(R.plurals.time_months_ago, 1, 1);
        }
        else
        {
            // For example, 75 days gives floor(75/30.0) = 2 months.
            int months = (int) Math.floor(days / 30.0);
            return TechDebt.resolvePluralString(R.plurals.time_months_ago, forceSingular ? 1 : months, months);
        }
    }

    public static long getDateDiff(long aTime, long bTime, TimeUnit unit)
    {
        // The absolute value makes the result independent of argument order, and convert
        // truncates, so 36 hours in DAYS gives 1.
        long diff = Math.abs(bTime - aTime);
        return unit.convert(diff, TimeUnit.MILLISECONDS);
    }

    public static void setUtcTimeZones()
    {
        // The ISO format objects are shared, so setting UTC here changes every later parse and
        // format that uses them.
        Fixed.ISO_8601.getFormat().setTimeZone(TimeZone.getTimeZone("UTC"));
        Fixed.ISO_8601_FALLBACK.getFormat().setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String formatMonthDayYear(String dateString)
    {
        return formatDate(Localizable.MONTH_DAY_YEAR, parseISO8601(dateString, false));
    }

    public static int getCurrentYear()
    {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getDaysFromNow(String dateString)
    {
        // Because getDateDiff returns an absolute value, past and future dates both give a
        // non-negative day count.
        long diffDays = getDateDiff(getInstance().getServerTimeISO8601(), dateString, TimeUnit.DAYS);

        return (int) MathUtil.clamp(diffDays,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE);
    }

    public static String getDeviceTimeZoneID()
    {
        return Calendar.getInstance().getTimeZone().getID();
    }

    public static String getFutureDateFromToday(int daysFromNow)
    {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over into later months and years, and a negative count gives a past
        // date.
        c.add(Calendar.DAY_OF_MONTH, daysFromNow);
        return formatDate(Localizable.MONTH_DAY_YEAR, c.getTime());
    }

    public static TimeKeeper getInstance()
    {
        if (sharedInstance == null)
        {
            TimeKeeper keeper = new TimeKeeper();
            // Creating the instance also puts UTC on both ISO formats before any use through it.
            setUtcTimeZones();
            sharedInstance = keeper;
        }
        return sharedInstance;
    }

    public static long getLocalTimeSeconds()
    {
        // Uses the device wall clock, not the server estimate; integer division drops the
        // milliseconds.
        return new Date().getTime() / 1000L;
    }

    /**
     * Milliseconds between the current server time and the given ISO 8601 time.
     * */
    public static long getServerDeltaMillis(String serverTime)
    {
        // The result is positive when serverTime is earlier than the estimated server now; for a
        // blank or unparseable string the parse gives epoch zero, so the result equals
        // serverMillis.
        long serverMillis = getInstance().getServerTimeMillis();
        Date d = parseISO8601(serverTime, false);
        return serverMillis - d.getTime();
    }

    public static String getTimeOfDay(String publishedAt, Context context)
    {
        boolean showFullDay = TimeWizard.is24hFormat(context);

        if (showFullDay)
        {
            return formatISO8601(Fixed.TIME_24, publishedAt);
        }

        // The 12-hour text is joined to the lowercased marker with no space between them.
        String hour = formatISO8601(Fixed.TIME_12, publishedAt);
        String amPm = formatISO8601(Fixed.AM_PM, publishedAt).toLowerCase();

        return hour + amPm;
    }

    public static boolean isAprilFirst()
    {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH) == Calendar.APRIL &&
               cal.get(Calendar.DAY_OF_MONTH) == 1;
    }

    public static boolean isToday(String date)
    {
        // Instant.parse needs a full ISO instant with a zone such as Z and throws
        // DateTimeParseException otherwise; DateUtils.isToday then compares against the device's
        // time zone.
        final Instant instant = Instant.parse(date);

        return DateUtils.isToday(new Date(instant.toEpochMilli()).getTime());
    }

    public static int millisToSeconds(long millis)
    {
        // Integer division truncates toward zero, so 1999 ms gives 1.
        return (int) (millis / 1000);
    }

    /**
     * A utility method for transforming ISO8601 to Date object
     *
     * @param dateString  String date
     * @return A Date based upon the dateString
     */
    public static Date parseISO8601(String dateString, boolean isInstant)
    {
        // Returning epoch zero instead of null keeps callers free of null checks, but an empty
        // input then looks the same as 1970-01-01.
        if (StringUtils.isBlank(dateString))
        {
            Timber.v("parseISO8601 - Empty Date Time String");
            return new Date(0);
        }

        if (isInstant)
        {
            // In this branch a malformed string throws instead of falling back to epoch zero.
            final Instant instant = Instant.from(DateTimeFormatter.ISO_INSTANT.parse(dateString));

            // Using whole epoch seconds drops any fraction of a second, so 12:00:00.750Z becomes
            // 12:00:00.000.
            return new Date(instant.getEpochSecond() * 1000);
        }

        try
        {
            Date d = Fixed.ISO_8601.getFormat().parse(dateString);
            setUtcTimeZones();
            return d;

        }
        catch (ParseException e1)
        {
            try
            {
                Timber.d("Invalid ISO 8601 Format Detected. Attempting ISO 8601 Fallback Format...");
                Date d = Fixed.ISO_8601_FALLBACK.getFormat().parse(dateString);
                setUtcTimeZones();
                return d;
            }
            catch (ParseException e2)
            {
                Timber.w("ISO 8601 Fallback Parser Failed");
                // Only the first format's exception is logged, before epoch zero is returned.
                Timber.w(e1);
                return new Date(0);
            }
        }
    }

    public static long secondsToMillis(int seconds)
    {
        // The long literal makes the multiply 64-bit, so large int values do not overflow.
        return seconds * 1000L;
    }

    public String getPreciseServerTimeISO8601()
    {
        return TimeKeeper.formatDate(Fixed.ISO_8601_PRECISE, new Date(this.getServerTimeMillis()));
    }

    public String getServerTimeISO8601()
    {
        return TimeKeeper.formatDate(Fixed.ISO_8601, new Date(this.getServerTimeMillis()));
    }

    public long getServerTimeMillis()
    {
        // Each volatile field is read once; with a base of 1,000,000 marked at elapsedRealtime
        // 50,000, a reading of 65,000 gives 1,015,000. elapsedRealtime is monotonic, so changes to
        // the device clock do not affect the result.
        long base = this.serverTimeBase;
        long bootDelta = SystemClock.elapsedRealtime() - this.systemBootMillis;
        return base + bootDelta;
    }

    public long getServerTimeSeconds()
    {
        return getServerTimeMillis() / 1000L;
    }

    public long getSystemBootDelta()
    {
        // Returns the stored elapsedRealtime mark itself, not a difference.
        return this.systemBootMillis;
    }

    public void markSystemBootDelta()
    {
        // Call this at the same moment the base is set, otherwise the elapsed time is counted from
        // the wrong point.
        this.systemBootMillis = SystemClock.elapsedRealtime();
    }

    public void setServerTime(String iso8601String)
    {
        // A blank or unparseable string sets the base to epoch zero.
        this.serverTimeBase = TimeKeeper.parseISO8601(iso8601String, false).getTime();
    }

    public void setServerTimeAsLocal()
    {
        // Uses the device clock as the server base when no server time is available.
        this.serverTimeBase = System.currentTimeMillis();
    }
}
