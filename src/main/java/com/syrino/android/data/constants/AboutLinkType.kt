package com.syrino.android.data.constants

/** The rows an about card can show. */
enum class AboutLinkType
{
    INFO,
    LOCATION,
    MEMBER_COUNT,
    WEBSITE_URL
}
