package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.data.FeedQueryEntryData
import com.syrino.android.ui.components.CheckBoxComponent

import java.io.Serializable

/** Takes a box ticked on the feed filter sheet into the sheet's filter; [kind] 0 is a sort box, 2 a filter box. */
class FilterToggleHandler(val fragment: FeedQueryFragment, val kind: Int) : MNConsumer<CheckBoxComponent>, Serializable {

   override fun acceptThrows(checkbox: CheckBoxComponent) {
      val entry = checkbox.model.dataTag as FeedQueryEntryData
      when (kind) {
         0 -> fragment.getFilter().sortId = entry.id
         2 -> fragment.getFilter().toggleFilter(entry.id, checkbox.model.isChecked())
      }
      fragment.updateFloatingBadgeVisibility()
   }
}
