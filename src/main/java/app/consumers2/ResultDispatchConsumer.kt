/*
 * Unpacks one incoming value into a pair for a two-argument callback, with the constructor's type
 * code choosing how. Codes 0 to 3 cast data to a specific model and pass two of its parts through
 * MNCallback.safeInvoke; any other code casts to CourseProgressAndContent and calls
 * callback.accept directly. A value that doesn't match the code's expected class fails the cast
 * with ClassCastException, which acceptThrows lets propagate.
 */
package app.consumers2

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.LinkedInTokenData
import com.syrino.android.features.course.data.CourseProgressAndContent
import com.syrino.android.features.settings.components.SettingsSwitchCardModel
import com.syrino.android.features.settings.components.SettingsSwitchModel
import com.syrino.android.ui.components.CheckboxGroup
import timber.log.Timber
import java.io.Serializable

/**
 * Used for methods that process [data] and call back using [callback].
 */
class ResultDispatchConsumer(
    val type: Int,
    val callback: MNBiConsumer<Any?, Any?>
) : MNConsumer<Any?>, Serializable {

    @Throws(Throwable::class)
    override fun acceptThrows(data: Any?) {
        // Only codes 0 to 3 have their own branch; any other code, such as 4 or -1, takes the else
        // branch.
        when (type) {
            0 -> {
                data as LinkedInTokenData
                MNCallback.safeInvoke(callback, data.token, data.expiresIn)
            }
            1 -> {
                data as SettingsSwitchModel
                Timber.d("Labeled Switch Toggled")
                MNCallback.safeInvoke(callback, data, data.isToggled)
            }
            2 -> {
                data as SettingsSwitchCardModel
                MNCallback.safeInvoke(callback, data, data.isToggled)
            }
            3 -> {
                data as CheckboxGroup
                // Both arguments come from getSelectedCheckbox(): the checkbox itself and its
                // model's dataTag as text, and the !! throws if nothing is selected.
                MNCallback.safeInvoke(
                    callback,
                    data.getSelectedCheckbox(),
                    data.getSelectedCheckbox()!!.getModel().dataTag.toString()
                )
            }
            else -> {
                data as CourseProgressAndContent
                callback.accept(data.courseProgressData, data.courseContent)
            }
        }
    }
}
