/*
 * Dialog that hosts ReadyToGoCreatorFragment for one LiveBroadcast. create stores the broadcast
 * and three callbacks as Serializable values in the arguments, and lazy properties read them back
 * on first use. The container's dismiss and error callbacks both end by running dismissAction,
 * while success only forwards the meeting data. A back press takes the same path as the
 * container's dismiss callback.
 */
package com.syrino.android.features.live.views.dialogs

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.fragments.ReadyToGoCreatorFragment
import com.syrino.android.ui.dialogs.LargeContainerDialog
import com.syrino.android.ui.fragments.component.BaseComponentFragment
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ReadyToGoDialog : LargeContainerDialog() {
  companion object {
    @JvmStatic
    fun create(
      liveBroadcast: LiveBroadcast,
      onDismiss: MNAction,
      onSuccess: MNConsumer<ChimeMeetingData> = MNConsumer { },
      onError: MNConsumer<CommandError> = MNConsumer { },
    ) = ReadyToGoDialog().apply {
      // Keeps any arguments Bundle that is already set, so its existing values are not lost.
      var args = arguments
      if (args == null)
        args = Bundle()
      val map = linkedMapOf<String, Serializable?>(
        "live_broadcast" to liveBroadcast,
        "dismiss" to onDismiss,
        "success" to onSuccess,
        "error" to onError,
      )
      map.forEach { (key, value) -> args.putSerializable(key, value) }
      arguments = args
    }
  }

  /**
   * Non-null cast, so this needs the arguments set by create before first use.
   */
  private val broadcast by lazy { arguments?.getSerializable("live_broadcast") as LiveBroadcast }
  private val dismissAction by lazy { arguments?.getSerializable("dismiss") as MNAction? }
  val successCallback by lazy { arguments?.getSerializable("success") as MNConsumer<ChimeMeetingData>? }
  val errorCallback by lazy { arguments?.getSerializable("error") as MNConsumer<CommandError>? }

  override fun onCreateInitialContainer(): BaseComponentFragment = ReadyToGoCreatorFragment.create(
    broadcast,
    { dismiss { dismissAction?.invoke() } },
    { successCallback?.invoke(it) },
    {
      // Runs the error callback and then the dismiss action directly, without going through
      // dismiss { } as the first callback does.
      errorCallback?.invoke(it)
      dismissAction?.invoke()
    },
  )

  override fun onBackPressed() {
    dismiss { dismissAction?.invoke() }
  }
}
