package com.syrino.android.app.analytics

/**
 * The kind of object an event is about, as the event log records it in its "object_type" field.
 */
enum class ObjectType(val type: String)
{
    BUTTON("button"),
    MEMBER_FUNNEL("member_funnel"),
    MODAL("modal"),
    POST("post"),
    PUSH_NOTIFICATION("push_notification"),
    SPACE("space"),
    USER("user"),
    VIDEO("video")
}
