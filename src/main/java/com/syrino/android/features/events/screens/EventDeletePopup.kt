/*
 * Shows a confirmation popup for deleting an event, built from an EventCard passed as a serialized
 * fragment argument under the key "card". onSetupComponents builds a title, a description and
 * warning bullets, each worded by whether the event is a Zoom type and whether it recurs, then
 * adds a delete button. Pressing that button asks the event's detail to delete it. Instances must
 * come from create so the argument exists before the lazy properties are first read.
 */
package com.syrino.android.features.events.screens

import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.constants.LegacyButtonStyle
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.Event
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import android.os.Bundle

@StabilityInferred(parameters = 0)
class EventDeletePopup : FullComponentFragment(), DisableSpaceContext
{
    // Built when the fragment is constructed with only its styling; the title text is set later in
    // onSetupComponents, once the event can be read.
    private val titleModel = TitleModel.createFor(this)
        .setCornerStyle(1)
        .setColorStyle(TitleColorStyle.DEFAULT)

    // Lazy so the bundle is read only on first use, after create has stored it. A missing bundle
    // makes requireArguments throw, and a missing "card" entry fails the cast to the non-null
    // EventCard.
    val card: EventCard by lazy { requireArguments().getSerializable("card") as EventCard }
    private val event: Event by lazy { card.event }

    // Returning true marks this screen for popup-style navigation.
    override fun isPopupNavigation(): Boolean
        = true

    override fun onSetupComponents()
    {
        // Non-recurring Zoom events get dedicated title and description texts
        val isManageable = event.isZoomType && !event.isRecurring

        titleModel.setTitle(
            if (isManageable) resolveString(R.string.delete_zoom_meeting_title)
            else              resolveString(R.string.delete_event_title)
        )


        TitleComponent(titleModel).attachToFragment(this)

        addBodyComponent(
            TextComponent(
                TextModel().apply {
                    // The description uses the same isManageable split as the title, so the two
                    // always match.
                    text = (if (isManageable) resolveString(R.string.delete_zoom_meeting_content)
                            else              resolveString(R.string.delete_event_content)).toMNString()
                    styleResourceId = R.style.body
                    color = ifDarkLight(
                        MNColor.grey_1,
                        MNColor.textPrimaryColor
                    )
                }
            )
                .withTopMarginRes(R.dimen.m)
                .withHorizontalMarginsRes(R.dimen.s)
                .withBottomMarginRes(R.dimen.l)
        )

        // One of three bullet sets is chosen. A recurring Zoom event gets three bullets, including
        // the Zoom subtype. A recurring non-Zoom event gets two: recurrence and shared. Any
        // one-off event, Zoom or not, gets the attendance bullets.
        val items: MutableList<String> = ArrayList()
        if (event.isRecurring && event.isZoomType)
        {
            items.add(resolveString(R.string.warning_event_bullet_delete_recurrence))
            items.add(resolveString(R.string.warning_event_bullet_delete_all_events, event.getZoomSubtype(true)))
            items.add(resolveString(R.string.warning_event_bullet_delete_shared))
        }
        else if (event.isRecurring)
        {
            items.add(resolveString(R.string.warning_event_bullet_delete_recurrence))
            items.add(resolveString(R.string.warning_event_bullet_delete_shared))
        }
        else
        {
            items.add(
                resolveString(
                    R.string.warning_event_bullet_delete_attendance_zoom,
                    event.getZoomSubtype()
                )
            )
            items.add(
                resolveString(
                    R.string.warning_event_bullet_delete_attendance,
                    event.spaceTag.name
                )
            )
        }
        for (item in items)
        {
            // A bullet whose resolved text is empty or only whitespace is skipped, so it adds no
            // empty bold row.
            if (item.isBlank()) continue
            addBodyComponent(
                TextComponent(
                    TextModel().apply {
                        text = MNString.fromString(item)
                        styleResourceId = R.style.BaseText_Bold
                        color = ifDarkLight(
                            MNColor.color_17,
                            MNColor.textWarningColor
                        )
                        bulletText = MNString.fromStringRes(R.string.bullet_string)
                    }
                ).withHorizontalMarginsRes(R.dimen.s)
            )
        }
        // The delete button is themed from the event's spaceTag, and a click runs onClick.
        addFooterComponent(
            LegacyButtonComponent(
                LegacyButtonModel()
                    .setTitle(R.string.action_delete)
                    .setThemeContext(card.event.spaceTag)
                    .setOnClickHandler { onClick() }
            )
                .setStyle(LegacyButtonStyle.FILL_SPACE)
                .withHorizontalMarginsRes(R.dimen.s)
                .withBottomMarginRes(R.dimen.xs)
        )
    }

    // When deletion succeeds, back is pressed twice, so two back-stack entries are popped rather
    // than only this popup. The activity is null-checked on each call in case the fragment has
    // been detached.
    private fun onClick() = event.detail.deleteFromClient(
        onDeleteSuccess = {
            activity?.onBackPressed()
            activity?.onBackPressed()
        }
    )

    companion object
    {
        fun create(card: EventCard): EventDeletePopup
        {
            val popup = EventDeletePopup()
            // A new instance has no bundle yet, so a fresh one is made. An existing bundle would
            // be reused so that its other entries are kept.
            val arguments = popup.arguments ?: Bundle()
            arguments.putSerializable("card", card)
            popup.arguments = arguments
            return popup
        }
    }
}
