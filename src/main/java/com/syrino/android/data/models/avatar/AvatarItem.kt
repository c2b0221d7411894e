package com.syrino.android.data.models.avatar

/**
 * Something a row of avatars can show, one avatar each.
 */
interface AvatarItem
