package com.syrino.android.features.live.components

import app.actions.SwitchAction
import app.callbacks2.IndexedCallback
import app.consumers3.DispatchingConsumer
import app.deferred2.DeferredValueSupplier
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.live.models.MicrophoneMeter
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/**
 * Sets up the camera and microphone before a live broadcast: the camera to use and whether it is
 * mirrored, and a meter of the microphone's level. Once the microphone is heard, the status says
 * the devices are ready and the header shows a check mark.
 */
class LiveBroadcastMediaSetupComposite(model: LiveBroadcastMediaSetupModel) :
    BaseCompositeComponent<LiveBroadcastMediaSetupComposite, LiveBroadcastMediaSetupModel>(model) {

    /** The title on the left; the check mark goes on the right once the devices are ready. */
    val header = HorizontalSplitContainerComponent(HorizontalSplitContainerModel())

    val statusText = TextComponent(TextModel().setText(R.string.live_broadcast_set_microphone_text))

    /** The check mark the header shows once the devices are ready (DeferredValueSupplier 22). */
    @Suppress("UNCHECKED_CAST")
    val rightComponent: Lazy<ViewComponent<*>> = lazy { DeferredValueSupplier(this, 22).invoke() as ViewComponent<*> }

    val cameraDropdown = DropdownComponent(DropdownModel<MediaDevice>())

    val cameraMirroredCheckbox = CheckBoxComponent(CheckBoxModel())

    /** The microphone's level, from 0 to 100. */
    val progressComponent = ProgressBarComponent(ProgressBarModel())

    private val microphoneMeter = MicrophoneMeter()
    private var devicesReady = false

    /**
     * Offers [cameras] to pick from; the first is picked until the member picks another.
     */
    fun setCameras(cameras: List<MediaDevice>): LiveBroadcastMediaSetupComposite = apply {
        with(cameraDropdown.model) {
            entries.clear()
            entries.addAll(cameras)
            selectedItem = cameras.firstOrNull()
            markDirty()
        }
        model.selectedCamera = cameras.firstOrNull()
    }

    override fun onSetupComponents() {
        header.setLeftComponent(TextComponent(TextModel().setText(R.string.camera)))
        addComponent(header)
        addComponent(statusText)

        // DispatchingConsumer case 12 takes the picked camera and its mirroring default.
        cameraDropdown.model.setOnSelectedItemListener(DispatchingConsumer(this, cameraDropdown.model, 12))
        addComponent(cameraDropdown)

        cameraMirroredCheckbox.model
            .setTextAsHtml(MNString.fromStringRes(R.string.label_mirror_video), false)
            .setOnClickHandler { box ->
                // The handler runs before the box flips: the new state is the opposite.
                model.isCameraMirrored = !box.isChecked()
            }
        addComponent(cameraMirroredCheckbox)

        addComponent(progressComponent)
        microphoneMeter.amplitudeHandler = MNConsumer { level ->
            // IndexedCallback case 15 shows the level; the first level heard marks the devices
            // ready (SwitchAction case 15).
            IndexedCallback(this, 15).accept(level)
            if (level > 0 && !devicesReady) {
                devicesReady = true
                SwitchAction(this, 15).run()
            }
        }
        microphoneMeter.start()
    }

    /**
     * Stops listening to the microphone; the broadcast takes it over.
     */
    fun stopMicrophone() {
        microphoneMeter.stop()
    }

    override fun onRenderLayout() {
    }

    override fun onPopulateView() {
    }
}
