package com.syrino.android.app.analytics

/**
 * What the user did to the object of an event, as the event log records it in its "action" field.
 */
enum class Action(val action: String)
{
    CLICK("click"),
    VIEW("view")
}
