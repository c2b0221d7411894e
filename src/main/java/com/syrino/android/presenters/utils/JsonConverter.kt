package com.syrino.android.presenters.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.syrino.android.app.navigation.data.StickyNavigationDestination
import com.syrino.android.features.content.shared.data.DraftQuickPost
import timber.log.Timber

/**
 * JSON for what the app stores itself (drafts, navigation state): objects to JSON and back.
 */
object JsonConverter
{
    private val gson: Gson by lazy { GsonBuilder().create() }

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** The JSON of a sticky navigation destination, as it is kept in the shared preferences. */
    @JvmStatic
    fun serializeStickyNavigationDestination(destination: StickyNavigationDestination): String = toJson(destination)

    /** The JSON of a quick post draft, as it is kept in the shared preferences. */
    @JvmStatic
    fun serializeDraftQuickPost(post: DraftQuickPost): String = toJson(post)

    /** The object that [json] describes, or null when it is blank or not valid for [type]. */
    @JvmStatic
    fun <T> deserializeInto(json: String?, type: Class<T>): T?
    {
        if (json.isNullOrBlank()) return null
        return try
        {
            gson.fromJson(json, type)
        }
        catch (e: JsonParseException)
        {
            Timber.w(e, "Could not read ${type.simpleName} from JSON")
            null
        }
    }
}
