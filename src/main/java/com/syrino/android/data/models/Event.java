package com.syrino.android.data.models;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.CalendarContract;

import androidx.annotation.DrawableRes;

import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.app.network.CommandError;
import com.syrino.android.app.models.strings.MNString;
import com.syrino.android.app.network.NetworkPresenter;
import com.syrino.android.app.time.TimeKeeper;
import com.syrino.android.contexts.MBApplication;
import com.syrino.android.data.constants.EventType;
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

    // What a row of search results shows of the event

    /**
     * Whether the current occurrence (or the event, without one) is under way now: it has started
     * and not yet ended.
     */
    public boolean isLive()
    {
        String endsAt = data.currentInstance.isEmpty() ? data.endsAt : data.currentInstance.endsAt;
        if (endsAt.isEmpty())
        {
            return false;
        }
        Instant now = Instant.now();
        Instant end = Instant.ofEpochMilli(TimeKeeper.parseISO8601(endsAt, false).getTime());
        return !now.isBefore(getEventStart().toInstant()) && now.isBefore(end);
    }

    /**
     * Where the event is held, as a label: the outside service of an external event, or the
     * app's name for the event's type.
     */
    public MNString getEventLinkName()
    {
        return getHasExternalEventCustomType()
               ? MNString.fromString(data.customEventTypeName)
               : EventType.Companion.toUserFacingString(data.eventType);
    }

    /** Whether the event is held on an outside service that brings its own name and icon. */
    public boolean getHasExternalEventCustomType()
    {
        return !data.customEventTypeName.trim().isEmpty();
    }

    /** The icon of the outside service of an external event. */
    public String getExternalEventLinkIcon()
    {
        return data.customEventTypeIconUrl;
    }

    /** The app's icon for the event's type. */
    @DrawableRes
    public int getInternalEventIcon()
    {
        switch (data.eventType)
        {
            case EventType.LOCAL_MEETUP:
                return R.drawable.components_ic_location;
            case EventType.LIVE_VIDEO:
                return R.drawable.ic_broadcast_36dp;
            case EventType.TEXT_CHAT:
                return R.drawable.ic_speech_bubble;
            default:
                return R.drawable.ic_camera_on;
        }
    }

    /**
     * Whether the type icon takes the theme's icon colour; the Zoom types keep the colours of
     * their icon.
     */
    public boolean getShouldPaintEventTypeIcon()
    {
        return !EventType.ZOOM_MEETING.equals(data.eventType) && !EventType.ZOOM_WEBINAR.equals(data.eventType);
    }

    public boolean getHasImageThumbnail()
    {
        return !data.imageThumbnailUrl.trim().isEmpty();
    }

    public String getImageThumbnail()
    {
        return data.imageThumbnailUrl;
    }

    /** Whether the event has a header image (the main image of its post). */
    public boolean getHasHeader()
    {
        return !data.mainImageUrl.trim().isEmpty();
    }

    public String getHeaderImageUrl()
    {
        return data.mainImageUrl;
    }
}
