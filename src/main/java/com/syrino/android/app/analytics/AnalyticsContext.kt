package com.syrino.android.app.analytics

import java.io.Serializable

/**
 * Where an event comes from, carried along with a flow (a composer and the pickers it opens) so
 * that the events logged inside it name the screen that started it.
 */
class AnalyticsContext(val screenName: String = "") : Serializable
