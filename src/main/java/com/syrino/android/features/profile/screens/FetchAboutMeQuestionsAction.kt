/*
 * Suspending callable that has the fragment fetch about-me questions through the given use case,
 * passing the button view wrapped in HeaderComponentInitializer mode 1.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.ui.views.ButtonView

class FetchAboutMeQuestionsAction(
    private val fragment: AddIntroFragment,
    private val impl: GetAboutMeQuestionsImpl,
    private val view: ButtonView
) {
    suspend operator fun invoke() {
        fragment.fetchAboutMeQuestions(
        impl,
        HeaderComponentInitializer(view, 1)
    )
    }
}
