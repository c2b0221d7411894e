/*
 * Runs the about-me use case on the fragment's questions and turns its result into UI effects. On
 * failure it shows an error dialog and then runs the supplied failure callback. On success it
 * stores the generated text on the current user, posts the interaction id under the fragment's
 * request id and navigates back.
 */
package aboutme

import app.ui.actions2.UiCallbackAction
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

class AboutMeGenerationAction(
    private val fragment: AboutMeSuggestionFragment,
    private val onFailure: UiCallbackAction,
) {
    suspend fun generate() {
        when (val result = fragment.aboutMeUseCase.invoke(fragment.questions)) {
            is SimpleResult.Failure -> {
                DialogUtil.showError(R.string.aboutme_generation_error)
                onFailure.run()
            }

            is SimpleResult.Success -> {
                User.current().introductionText = result.data.text
                MBFragment.postResult(fragment.requestID, result.data.interactionId)
                FragmentNavigator.handleBackPressed()
            }
        }
    }
}
