/*
 * Groups the editable text states for the profile form. Each field not passed in is seeded from
 * the current user at construction time, so later changes to the user do not refresh it.
 */
package com.syrino.android.features.profile.models

import androidx.compose.foundation.text.input.TextFieldState
import com.syrino.android.data.models.User

data class ProfileEditTextFields(
    val firstNameTextFieldValue: TextFieldState = TextFieldState(User.current().firstName),
    val lastNameTextFieldValue: TextFieldState = TextFieldState(User.current().lastName),
    val miniBioTextFieldValue: TextFieldState = TextFieldState(User.current().miniBio),
    val aboutMeTextFieldValue: TextFieldState = TextFieldState(User.current().introductionText),
)
