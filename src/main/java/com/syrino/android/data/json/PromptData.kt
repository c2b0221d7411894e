/*
 * Gson-bound prompt card, such as an advertisement or a profile-completion nudge, that is also
 * shown as a BaseDiscovery entry. Its raw JSON strings are read through getters that resolve a
 * title with a fallback, check type, item and call-to-action style, and build light/dark colors.
 * isCompleted checks the current User, Network and AppConfig. Impression timing keeps private
 * state across calls: setStartImpressionTime begins it, impressionDelta reads it and
 * setEndImpression clears it.
 */
package com.syrino.android.data.json

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import com.syrino.android.R
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.data.constants.PromptItem
import com.syrino.android.data.models.User
import com.syrino.android.extensions.isEqualAny
import com.syrino.android.features.carousel.data.BaseDiscovery

/**
 * Every color has three keys: a plain one plus light and dark variants. The helper near the end
 * picks between them.
 */
class PromptData : JsonData(), BaseDiscovery
{
    //######################### SERIALIZATION FIELDS ############################

    @JvmField @SerializedName("id") var id: String = ""
    @JvmField @SerializedName("advertisement_id") var advertisementId: String = ""
    // These initializers apply when the payload omits the key, so an unspecified prompt counts as
    // an advertisement about "introduction".
    @JvmField @SerializedName("type") var type: String = "advertisement"
    @JvmField @SerializedName("item") var item: String = "introduction"
    @JvmField @SerializedName("size") var size: String = ""
    @JvmField @SerializedName("image_style") var imageStyle: String = ""
    @SerializedName("title") var title: String = ""
    @JvmField @SerializedName("title_color") var titleColorString: String = ""
    @JvmField @SerializedName("title_light_color") var titleLightColorString: String = ""
    @JvmField @SerializedName("title_dark_color") var titleDarkColorString: String = ""
    @JvmField @SerializedName("text") var text: String = ""
    @JvmField @SerializedName("text_color") var textColorString: String = ""
    @JvmField @SerializedName("text_light_color") var textLightColorString: String = ""
    @JvmField @SerializedName("text_dark_color") var textDarkColorString: String = ""
    @JvmField @SerializedName("placeholder") var placeholder: String = ""
    @JvmField @SerializedName("completion_subtitle") var completionSubtitle: String = ""
    @JvmField @SerializedName("completion_empty_subtitle") var completionEmptySubtitle: String = ""
    @JvmField @SerializedName("invite_title") var inviteTitle: String = ""
    @JvmField @SerializedName("invite_description") var inviteDescription: String = ""
    @JvmField @SerializedName("call_to_action_text") var callToActionText: String = ""
    @JvmField @SerializedName("call_to_action_text_color") var callToActionTextColorString: String = ""
    @JvmField @SerializedName("call_to_action_text_light_color") var callToActionTextLightColorString: String = ""
    @JvmField @SerializedName("call_to_action_text_dark_color") var callToActionTextDarkColorString: String = ""
    @JvmField @SerializedName("call_to_action_color") var callToActionColorString: String = ""
    @JvmField @SerializedName("call_to_action_light_color") var callToActionLightColorString: String = ""
    @JvmField @SerializedName("call_to_action_dark_color") var callToActionDarkColorString: String = ""
    @JvmField @SerializedName("call_to_action_style") var callToActionStyle: String = "text"
    @JvmField @SerializedName("link") var link: String = ""
    @JvmField @SerializedName("more_link") var moreLink: String = ""
    @JvmField @SerializedName("header_image_url") var headerImageURL: String = ""
    @JvmField @SerializedName("header_background_color") var headerColorString: String = ""
    @JvmField @SerializedName("medal_image_url") var medalImageURL: String = ""
    @JvmField @SerializedName("background_color") var backgroundColorString: String = ""
    @JvmField @SerializedName("background_light_color") var backgroundLightColorString: String = ""
    @JvmField @SerializedName("background_dark_color") var backgroundDarkColorString: String = ""
    @JvmField @SerializedName("items") var items: List<SearchResultData> = arrayListOf()
    var suggestedMembers: List<MemberData> = arrayListOf()

    //############################# MEMBER FIELDS ###############################

    @get:JvmName("getImpressionDelta")
    val impressionDelta: Long
        get() = if(this.startImpressionTime != 0L) TimeKeeper.getInstance().serverTimeMillis - startImpressionTime else 0L

    // Only the exact strings "large" and "small" match, so a blank or other size makes both flags
    // false.
    @get:JvmName("isLargeSize")
    val isLargeSize: Boolean
        get() = size == "large"

    @get:JvmName("isSmallSize")
    val isSmallSize: Boolean
        get() = size == "small"

    // 0 means "no impression running". With a start of 1000 and a server time of 5000,
    // impressionDelta returns 4000, and it returns 0 whenever this is unset.
    private var startImpressionTime: Long = 0
    var animationShown = false

    //######################## BUSINESS LOGIC ##########################

    val itemTypeText: MNString
        get() = PromptItem.getDisplayString(item)

    // A blank or whitespace-only title falls back to the app's system name unless the caller
    // passes another fallback.
    fun getTitleWithFallback(fallback: MNString = MNString.fromStringRes(R.string.system_name)): MNString {
        return if(title.isNotBlank()) MNString.fromString(title) else fallback
    }

    // True when type equals any of the given strings. An empty vararg list compares against
    // nothing.
    @SuppressLint("WrongConstant")
    fun isAnyType(vararg types: String): Boolean {
        return type.isEqualAny(*types)
    }

    // The carousel label uses the same title fallback, and the more link counts as present only
    // when it is not blank.
    override fun getLabel(): MNString = getTitleWithFallback()
    override fun getMoreLink(): String = moreLink
    override fun hasMore(): Boolean = moreLink.isNotBlank()

    @SuppressLint("WrongConstant")
    fun isAnyItemType(vararg types: String): Boolean {
        return item.isEqualAny(*types)
    }

    @SuppressLint("WrongConstant")
    fun isAnyCTAStyle(vararg styles: String): Boolean {
        return callToActionStyle.isEqualAny(*styles)
    }

    // Returns the deserialized list itself, not a copy.
    val promptItems: List<SearchResultData>
        get() {
            return items
        }

    // Header color has a single key with no light/dark variants.
    val headerColor: MNColor
        get() = MNColor.fromString(headerColorString)

    @get:JvmName("hasHeaderColor")
    val hasHeaderColor: Boolean
        get() = headerColorString.isNotBlank()

    @get:JvmName("hasHeaderImage")
    val hasHeaderImage: Boolean
        get() = headerImageURL.isNotBlank()

    // Only the first call after a reset takes effect. Calling with 1000 and then 2000 keeps 1000,
    // and passing 0 leaves the timer unset.
    fun setStartImpressionTime(startImpressionTime: Long)
    {
        if(this.startImpressionTime == 0L) this.startImpressionTime = startImpressionTime
    }

    // Resets the timer, so impressionDelta returns 0 until a new start is recorded.
    fun setEndImpression()
    {
        this.startImpressionTime = 0L
    }

    // Reads the current user state on every access rather than any stored value. For "segment",
    // the result is true only if the user's custom field whose id matches the network's primary
    // custom field has at least one segment item. With no such field, it is false. An unknown item
    // is never complete.
    val isCompleted: Boolean get() = when(item)
    {
        "segment" -> !User.current().getCustomFields().firstOrNull {
                    it.id == Network.current().primaryCustomField.id
                }?.segments?.items.isNullOrEmpty()
        "introduction" -> User.current().introductionText.isNotBlank()
        "location" -> User.current().hasRealLocation()
        "notifications" -> AppConfig.hasDeviceToken()
        "bio" -> User.current().miniBio.isNotBlank()
        "avatar" -> !User.current().isDefaultAvatar()
        else -> false
    }

    // Uses the light/dark pair only when both strings are non-blank. If only the light one is set,
    // the single fallback color is used instead.
    private fun createLightDarkColorWithFallback(
        lightColorString: String,
        darkColorString: String,
        fallbackColorString: String): MNColor
    {
        return when
        {
            // The fallback string is passed through as-is even when it is blank too. What
            // MNColor.fromString returns then depends on that class.
            lightColorString.isBlank() || darkColorString.isBlank() -> MNColor.fromString(fallbackColorString)
            else -> MNColor.forLightDarkMode(
                MNColor.fromString(lightColorString),
                MNColor.fromString(darkColorString))
        }
    }

    // Every public color getter below follows the same pattern: the light, dark and plain keys of
    // one element go to the helper in that order.
    fun getTextColor() : MNColor =
            createLightDarkColorWithFallback(textLightColorString, textDarkColorString, textColorString)

    fun getTitleColor() : MNColor =
            createLightDarkColorWithFallback(titleLightColorString, titleDarkColorString, titleColorString)

    fun getBackgroundColor() : MNColor =
            createLightDarkColorWithFallback(backgroundLightColorString, backgroundDarkColorString, backgroundColorString)

    fun getCallToActionTextColor() : MNColor =
            createLightDarkColorWithFallback(callToActionTextLightColorString, callToActionTextDarkColorString, callToActionTextColorString)

    // The button fill, unlike the call-to-action text color above.
    fun getCallToActionColor() : MNColor =
            createLightDarkColorWithFallback(callToActionLightColorString, callToActionDarkColorString, callToActionColorString)

}
