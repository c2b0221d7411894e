package checklist

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel

/**
 * A debounced tap on a welcome checklist item, chosen by [kind]: kind 1 marks [target]'s item done,
 * then unlocks the debouncer.
 */
class ChecklistItemAction(val target: Any?, val kind: Int) : (MNAction) -> Unit {
    override fun invoke(unlock: MNAction) {
        when (kind) {
            1 -> {
                val component = target as ChecklistItemComponent
                (component.model as? ChecklistItemModel)?.item?.updateProgress(component, true)
                unlock.run()
            }
            else -> unlock.run()
        }
    }
}
