package com.syrino.android.app.events

/**
 * Something that happened in the app which screens may react to. Events are sent on the
 * [EventBus] and every subscriber receives each one.
 */
interface Event
