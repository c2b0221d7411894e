package app.flexspaces

import app.completion.ResultCompleter

import com.syrino.android.data.json.ListData

import java.io.Serializable

/**
 * Takes the pages of a flex space collection's list: each page's items are added to [items], whether
 * more pages follow is kept, and the page then goes to the request's completer.
 */
class ListDataHandler(val items: MutableList<Any?> = ArrayList()) : Serializable {
    var hasMore: Boolean = true
        private set

    companion object {
        @JvmStatic
        fun handleListData(handler: ListDataHandler, completer: ResultCompleter<*>, data: ListData<*>) {
            handler.items.addAll(data.items)
            handler.hasMore = data.hasMoreItems()
            completer.accept(data)
        }
    }
}
