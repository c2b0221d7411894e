/*
 * Dark-mode media settings screen for one live broadcast, with an audio section and a video
 * section. Each switch starts from the broadcast's current value and writes changes straight back
 * to the same LiveBroadcast object read from the arguments. The screen keeps no copy of these
 * values, so whatever reads that LiveBroadcast object later sees the new setting.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.AppContrastMode
import com.syrino.android.app.theme.LocalContrastMode
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.settings.fragments.BaseSettingsFragment
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import java.io.Serializable

@LocalContrastMode(AppContrastMode.DARK)
@StabilityInferred(parameters = 0)
class LiveBroadcastSettingsFragment : BaseSettingsFragment<SettingsChatFragment>() {

  companion object {
    @JvmStatic
    fun create(liveBroadcast: LiveBroadcast) = LiveBroadcastSettingsFragment().apply {
      // Keeps any arguments Bundle that is already set.
      var args = arguments
      if (args == null)
        args = Bundle()
      val map = linkedMapOf<String, Serializable?>(
        "live_broadcast" to liveBroadcast,
      )
      map.forEach { (key, value) -> args.putSerializable(key, value) }
      arguments = args
    }
  }

  private val broadcast by lazy {
    // Non-null cast, so this needs the arguments set by create.
    arguments?.getSerializable("live_broadcast") as LiveBroadcast
  }

  override fun onSetupComponents() {
    // The base setup runs first, so the title and sections are added after it.
    super.onSetupComponents()
    setTitle(R.string.media_settings)

    addSection(R.string.title_audio)
    addLabeledSwitch(
      MNString.fromStringRes(R.string.label_enable_voice_isolation).get(this),
      "",
      broadcast.isVoiceFocusEnabled,
      { _, isChecked -> broadcast.setIsVoiceFocusEnabled(isChecked) }
    )
    addSection(R.string.title_video)
    addLabeledSwitch(
      MNString.fromStringRes(R.string.label_enable_video_background_blur).get(this),
      "",
      broadcast.isBackgroundBlurEnabled,
      { _, isChecked -> broadcast.setIsBackgroundBlurEnabled(isChecked) }
    )
    addLabeledSwitch(
      MNString.fromStringRes(R.string.label_mirror_video).get(this),
      "",
      broadcast.isCameraMirrored,
      { _, isChecked -> broadcast.isCameraMirrored = isChecked }
    )
  }
}
