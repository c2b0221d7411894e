/*
 * Completes a User data request by mode. Mode 0 clears the user's changes, shows the error and
 * passes false to the callback via MNCallback.safeInvoke. Mode 1 stores the returned items as
 * fetched items, and any other mode flags the items cached and stores them as cached items.
 */
package app.callbacks2

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.User
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

class UserDataConsumer(
  val user: User,
  val callback: MNConsumer<Any?>,
  val mode: Int
) : MNConsumer<Any?>, Serializable {

  override fun acceptThrows(o: Any?) {
    var callback = callback
    var user = user


    when (mode) {
      0 -> {
        var commandError = o as CommandError
        user.clearChanges()
        DialogUtil.showError(commandError)
        MNCallback.safeInvoke(callback, false)
      }
      1 -> run {
        @Suppress("UNCHECKED_CAST")
        var listData = o as ListData<Nothing>
        user.fetchedItems = listData.items
        // Both success modes update the user first and then pass the whole ListData to the
        // callback.
        callback.accept(listData)
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        var listData = o as ListData<Nothing>
        user.itemsCached = true
        user.cachedItems = listData.items
        callback.accept(listData)
      }
    }
  }
}
