package tasks

import com.syrino.android.data.constants.ToastStyle
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.models.utils.ToastUtil

/** Shows a toast the web UI asked for, posted as a task; [kind] selects the task. */
class ToastTask(val toast: JSToastData, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // A toast with no type is shown in the SUCCESS style.
            8 -> ToastUtil.showStyle(toast.message, toast.type ?: ToastStyle.SUCCESS)
            else -> Unit
        }
    }
}
