/*
 * Builds lambdas that take a String and each write one text field of the given User in place. The
 * new value is stored as it is, with no check or trimming.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.data.models.User

internal fun OnFirstNameSaveAction(user: User) = { newFirstName: String ->
    user.firstName = newFirstName
}

internal fun OnLastNameSaveAction(user: User) = { newLastName: String ->
    user.lastName = newLastName
}

internal fun OnMiniBioSaveAction(user: User) = { newMiniBio: String ->
    user.miniBio = newMiniBio
}

internal fun OnIntroTextSaveAction(user: User) = { newIntroText: String ->
    user.introductionText = newIntroText
}
