/*
 * Adapts a composer component model to the MNConsumer callback interface, with caseIndex choosing
 * the handling: case 0 shows the argument as a command error and marks the model dirty, while
 * every other index forwards it as an Int to the model's intValueConsumer.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

class ComposerModelConsumer(
   val model: ComposerComponentModel,
   val caseIndex: Int
) : MNConsumer<Any>, Serializable {

   override fun acceptThrows(param: Any) {
      when (caseIndex) {
         0 -> {
            DialogUtil.showBoostContextualError(param as CommandError)
            model.markDirty()
         }
         else -> model.intValueConsumer.accept(param as Int)
      }
   }
}
