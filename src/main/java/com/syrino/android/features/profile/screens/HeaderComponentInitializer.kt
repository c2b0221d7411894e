package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.views.ButtonView
import java.io.Serializable

/**
 * Callbacks of the introduction screen: kind 0 runs when the introduction is saved (an [AddIntroFragment]
 * target: the screen closes), kind 1 when the about-me questions came in or failed (a [ButtonView]
 * target: the generate button stops its spinner).
 */
class HeaderComponentInitializer(private val target: Any, private val kind: Int) :
    MNAction, MNBiConsumer<ButtonView, SimpleResult<AboutMeQuestions, CommandError>>, Serializable {

    override fun runThrows() {
        when (kind) {
            0 -> {
                (target as AddIntroFragment).isSaving = false
                LoadingDialog.close()
                FragmentNavigator.handleBackPressed()
            }
        }
    }

    override fun accept(t1: ButtonView, t2: SimpleResult<AboutMeQuestions, CommandError>) {
        when (kind) {
            1 -> (target as ButtonView).showSpinner(false)
        }
    }
}
