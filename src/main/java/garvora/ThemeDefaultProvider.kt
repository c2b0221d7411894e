/*
 * Builds a fallback value for the mode it was created with. Modes 4 to 8 and 10 supply theme
 * parts, colours, elevation, radii, shapes, spaces and typography: in debug builds they throw so
 * that content used outside the theme wrapper is caught early, and otherwise they return default
 * instances. Mode 14 initializes Intercom and returns its client, and mode 15 reports a failed
 * Intercom registration. Modes 9 and 11 return a theme state and a fragment model factory, and
 * every remaining mode returns Unit.
 */
package garvora

import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.Config
import com.syrino.android.app.theme.LightColorTheme
import com.syrino.android.app.theme.MNElevation
import com.syrino.android.app.theme.MNRadii
import com.syrino.android.app.theme.MNShapes
import com.syrino.android.app.theme.MNSpaces
import com.syrino.android.app.theme.MNTypography
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ThemeData
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragmentModel
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.Log
import com.syrino.android.ui.dialogs.LoadingDialog

import io.intercom.android.sdk.Intercom

import themestate.MNThemeState

class ThemeDefaultProvider(private val mode: Int) : Function0<Any> {
    override fun invoke() = when (mode) {
        0 -> Unit
        1 -> Unit
        2 -> Unit
        3 -> Unit
        4 -> {
            // Debug builds stop here; release builds fall through to a light theme built from
            // empty ThemeData.
            if (Config.isDebug())
                throw IllegalStateException("No MNColors provided! Make sure to wrap your content in a MNTheme.")
            LightColorTheme(ThemeData())
        }
        5 -> {
            if (Config.isDebug())
                throw IllegalStateException("No MNElevation provided! Make sure to wrap your content in a MNTheme.")
            MNElevation()
        }
        6 -> {
            if (Config.isDebug())
                throw IllegalStateException("No MNRadii provided! Make sure to wrap your content in a MNTheme.")
            MNRadii()
        }
        7 -> {
            if (Config.isDebug())
                throw IllegalStateException("No MNShapes provided! Make sure to wrap your content in a MNTheme.")
            MNShapes()
        }
        8 -> {
            if (Config.isDebug())
                throw IllegalStateException("No MNSpaces provided! Make sure to wrap your content in a MNTheme.")
            MNSpaces()
        }
        9 -> {
            // Unlike the other theme parts, the theme state never throws in debug builds.
            MNThemeState(false, ThemeData())
        }
        10 -> {
            if (Config.isDebug())
                throw IllegalStateException("No MNTypography provided! Make sure to wrap your content in a MNTheme.")
            MNTypography()
        }
        11 -> GlobalCreationFragmentModel.Factory()
        12 -> Unit
        13 -> Unit
        14 -> {
            // Initialization runs before Intercom.client() so the returned client comes from the
            // set-up SDK.
            MBApplication.initializeIntercom()
            Intercom.client()
        }
        15 -> {
            // After logging the fault, the user is sent to the report-a-problem link and any open
            // loading dialog is closed.
            Log.toServer(Log.Label.UNEXPECTED_FAULT, "Failed to register user with Intercom")
            UrlUtil.handleUrl(AppConfig.getReportProblemLink())
            LoadingDialog.close()
            Unit
        }
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> Unit
        25 -> Unit
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
