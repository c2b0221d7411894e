package com.syrino.android.features.welcomechecklist.models.json.data

/**
 * The answer to a welcome checklist item update: the checklist's new totals, which the server
 * sends in the checklist's own form.
 */
typealias WelcomeChecklistItemUpdateData = WelcomeChecklistData
