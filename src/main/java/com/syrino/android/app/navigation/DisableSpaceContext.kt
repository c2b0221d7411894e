package com.syrino.android.app.navigation

/**
 * Marks a screen that leaves the current space as it is when it resumes, instead of making its
 * primary space the current one.
 */
interface DisableSpaceContext
