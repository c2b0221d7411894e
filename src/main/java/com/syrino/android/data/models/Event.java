package com.syrino.android.data.models;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.CalendarContract;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.app.network.CommandError;
import com.syrino.android.app.network.NetworkPresenter;
import com.syrino.android.app.time.TimeKeeper;
import com.syrino.android.contexts.MBApplication;
import com.syrino.android.data.json.EventData;
import com.syrino.android.data.json.EventInstanceData;
import com.syrino.android.data.json.PersonThinData;
import com.syrino.android.presenters.utils.SubscriptionHandler;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import timber.log.Timber;

/**
 * An event as the app shows it: wraps the {@link EventData} of the event post, with its current
 * occurrence and the member's answer to it.
 */
public class Event implements Serializable
{
    /** No event: what a space's indicators hold while no event of it is coming up. */
    public static final Event EMPTY = new Event(new EventData());

    private final EventData data;

    public Event(EventData data)
    {
        this.data = data;
    }

    public EventData getData()
    {
        return data;
    }

    public long getId()
    {
        return data.getId();
    }

    public String getTitle()
    {
        return data.title;
    }

    public Tag getSpaceTag()
    {
        return Tag.create(data.spaceTag);
    }

    public PersonThinData getCreator()
    {
        return data.creator;
    }

    public boolean isRecurring()
    {
        return data.isRecurring;
    }

    public EventInstanceData getCurrentInstance()
    {
        return data.currentInstance;
    }

    // h5
    /** The position of the current occurrence in the event's list of occurrences. */
    public int getInstanceIndex()
    {
        return data.currentInstance.index;
    }

    /**
     * Loads occurrence [index] of this recurring event and makes it the current one; then
     * [onSuccess] runs, or [onError] gets the failure.
     */
    public void fetchInstance(SubscriptionHandler handler, String index, MNAction onSuccess, MNConsumer<CommandError> onError)
    {
        NetworkPresenter.getEventInstance(handler, getId(), index, instance -> {
            data.currentInstance = instance;
            onSuccess.run();
        }, onError);
    }

    public boolean isZoomType()
    {
        return "zoom".equalsIgnoreCase(data.eventType);
    }

    /**
     * The id of the event this occurrence belongs to (the event itself when it has no parent).
     */
    public long getParentEventId()
    {
        return data.parentEventId != 0 ? data.parentEventId : getId();
    }

    /**
     * The event's page outside the app, empty when the event has none.
     */
    public String getExternalWebLinkToEvent()
    {
        return data.externalWebLinkToEvent;
    }

    public String getZoomSubtype()
    {
        return data.zoomSubtype;
    }

    /**
     * The Zoom subtype, as a word to show (underscores as spaces, e.g. "meeting") when readable.
     */
    public String getZoomSubtype(boolean readable)
    {
        return readable ? data.zoomSubtype.replace('_', ' ') : data.zoomSubtype;
    }

    /**
     * The member's answer to the current occurrence (going, maybe, not going), empty without one.
     */
    public String getResponse()
    {
        return data.rsvpResponse;
    }

    public void setResponse(String response)
    {
        data.rsvpResponse = response == null ? "" : response;
    }

    public boolean getCreatorOnlyRsvp()
    {
        return data.creatorOnlyRsvp;
    }

    public EventDetail getDetail()
    {
        return new EventDetail(this);
    }

    /**
     * When the current occurrence starts (or the event, without one), in the event's time zone.
     */
    public ZonedDateTime getEventStart()
    {
        String startsAt = data.currentInstance.isEmpty() ? data.startsAt : data.currentInstance.startsAt;
        Instant instant = Instant.ofEpochMilli(TimeKeeper.parseISO8601(startsAt, false).getTime());
        ZoneId zone;
        try
        {
            zone = ZoneId.of(data.timeZone);
        }
        catch (RuntimeException e)
        {
            zone = ZoneId.of("UTC");
        }
        return instant.atZone(zone);
    }

    /**
     * Loads what a calendar needs of the event and hands it to the device's calendar app.
     */
    public void addToCalendar(SubscriptionHandler handler)
    {
        NetworkPresenter.getEventExportData(handler, getId(), exportData -> {
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, exportData.title)
                    .putExtra(CalendarContract.Events.DESCRIPTION, exportData.description + "\n" + exportData.url)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, exportData.location)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, TimeKeeper.parseISO8601(exportData.startsAt, false).getTime())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, TimeKeeper.parseISO8601(exportData.endsAt, false).getTime());
            try
            {
                MBApplication.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            catch (ActivityNotFoundException e)
            {
                Timber.w(e, "No calendar app to add the event to");
            }
        }, error -> Timber.w("Could not load the event for the calendar: %s", error.getMessage()));
    }

    /**
     * Loads the pass to this event when it is sold elsewhere: [onSuccess] gets the link to the
     * event's own page, or [onError] the failure.
     */
    public void fetchEventPass(SubscriptionHandler handler,
                               com.syrino.android.app.callbacks.MNConsumer<? super com.syrino.android.data.json.EventPassData> onSuccess,
                               com.syrino.android.app.callbacks.MNConsumer<? super com.syrino.android.app.network.CommandError> onError)
    {
        NetworkPresenter.getEventPass(handler, getId(), onSuccess, onError);
    }
}
