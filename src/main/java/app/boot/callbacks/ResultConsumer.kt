/*
 * Adapts network and session results into the form a downstream consumer expects, with the
 * adaptation chosen by an integer type. Most types cast the accepted value to CommandError,
 * AppSessionResult, ListData or a live-space type. They may log, update session state or caches,
 * and then hand a converted value to consumer. Types that dereference consumer with !! need it to
 * be non-null and throw NullPointerException otherwise. The rest pass it to MNCallback.safeInvoke
 * or check it for null first.
 */
package app.boot.callbacks

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.features.search.SearchResults
import com.syrino.android.legacy.BroadcastUtil
import java.io.Serializable
import timber.log.Timber

class ResultConsumer : MNConsumer<Any?>, Serializable {
  constructor(type: Int, consumer: MNConsumer<Any?>?) {
    this.type = type
    this.consumer = consumer
  }
  // Selects which of the callback behaviours below this instance performs.
  val type :Int
  /**
   * Downstream receiver; it is nullable, so each branch decides whether to require it.
   */
  val consumer :MNConsumer<Any?>?
  override fun acceptThrows(o: Any?) {
    // Any type outside 0 to 28 falls to the final branch, which forwards the value as a
    // CommandError.
    when (type) {
      0 -> {
        val error = o as CommandError
        Timber.e("Failed to fetch the network data from the provided network ID: ${error.message}")
        // The error is wrapped in a general-failure AppSessionResult rather than passed on raw.
        MNCallback.safeInvoke(this.consumer, AppSessionResult.generalFailure(error))
      }
      1 -> {
        val error = o as CommandError
        this.consumer!!.accept(AppSessionResult.generalFailure(error))
      }
      2 -> {
        val result = o as AppSessionResult
        // On success the incoming result is replaced by a fresh success; on failure the original
        // result is forwarded so its details reach the consumer.
        if (result.isSuccess) {
          Timber.d("Successfully refreshed network.")
          // In both branches the state change comes before the consumer is invoked.
          AppSession.setSessionState(100)
          MNCallback.safeInvoke(this.consumer, AppSessionResult.success())
        } else {
          Timber.e("Could not refresh the network data after sign up!")
          AppSession.setSessionState(999)
          MNCallback.safeInvoke(this.consumer, result)
        }
      }
      3 -> {
        val error = o as CommandError
        Timber.e("Failed to refresh user after membership restore: ${error.message}")
        MNCallback.safeInvoke(this.consumer, error)
      }
      4 -> {
        val error = o as CommandError
        Timber.w("Failed to register new user account!")
        MNCallback.safeInvoke(this.consumer, AppSessionResult.signUpFailure(error, false))
      }
      5 -> {
        val result = o as AppSessionResult
        if (result.isSuccess) {
          // State changes only on success, but the result is forwarded and the broadcast is sent
          // in every case, after the consumer has been invoked.
          AppSession.setSessionState(100)
        }
        MNCallback.safeInvoke(this.consumer, result)
        BroadcastUtil.sendLocalBroadcast("event:data:network_refresh")
      }
      6 -> {
        val result = o as AppSessionResult
        if (result.isSuccess) {
          // Reapplies the current user token only on success; the result is forwarded either way.
          AppSession.applyUserToken(AppSession.userToken)
        }
        MNCallback.safeInvoke(this.consumer, result)
      }
      7 -> {
        val result = o as AppSessionResult
        if (result.isSuccess) {
          Timber.d("Successfully refreshed network.")
          // Same shape as type 2, but it uses changeState instead of setSessionState.
          AppSession.changeState(100)
          MNCallback.safeInvoke(this.consumer, AppSessionResult.success())
        } else {
          Timber.e("Could not refresh the network data after sign in!")
          AppSession.changeState(999)
          MNCallback.safeInvoke(this.consumer, result)
        }
      }
      8 -> {
        this.consumer!!.accept(o as MNOptional<*>)
      }
      9 -> {
        // The throwable is discarded and the consumer always gets an empty optional, so a failure
        // looks the same as having no value.
        o as Throwable
        this.consumer!!.accept(MNOptional<Any?>(null))
      }
      10 -> {
        val data = o as ListData<*>
        this.consumer!!.accept(data.items)
      }
      11 -> {
        val data = o as ListData<*>
        val items = data.items
        val speakers = ArrayList<Any?>()
        // Keeps only speakers; for example, three attendees with one speaker yield a one-element
        // list. An item that is not LiveAttendeeData throws ClassCastException.
        for (item in items) {
          if ((item as LiveAttendeeData).isSpeaker()) speakers.add(item)
        }
        this.consumer!!.accept(speakers.toMutableList())
      }
      12 -> {
        val data = o as ListData<LiveSpaceData>
        val items = data.items
        val spaces = ArrayList<LiveSpace>(items.size)
        for (item in items) {
          // Each item goes through getOrCreate, and a null item throws NullPointerException.
          spaces.add(LiveSpace.getOrCreate(item!!))
        }
        this.consumer!!.accept(spaces)
      }
      13 -> {
        val error = o as CommandError
        Timber.w("Failed to refresh the network data: %s", error.message)
        MNCallback.safeInvoke(this.consumer, error)
      }
      14 -> {
        val data = o as LiveSpaceData
        this.consumer!!.accept(LiveSpaceImpl(data))
      }
      15 -> {
        val space = o as LiveSpace
        // The space is cached before it is delivered.
        Spaces.cache(space)
        this.consumer!!.accept(space)
      }
      16 -> {
        val hashtags = o as ListData<*>
        // Copies the items into a new list; types 16 and 18 behave identically, as do 17 and 19.
        this.consumer!!.accept(hashtags.items.toList())
      }
      17 -> {
        val error = o as CommandError
        Timber.d("Failed to query for hashtags: ${error.message}")
        this.consumer!!.accept(error)
      }
      18 -> {
        val hashtags = o as ListData<*>
        this.consumer!!.accept(hashtags.items.toList())
      }
      19 -> {
        val error = o as CommandError
        Timber.d("Failed to query for hashtags: ${error.message}")
        this.consumer!!.accept(error)
      }
      20 -> {
        // Both the conversion and the delivery are delegated to SearchResults.
        SearchResults.handleResults(this.consumer, o as ListData<*>)
      }
      21 -> {
        SearchResults.handleError(this.consumer, o as CommandError)
      }
      22 -> {
        val error = o as CommandError
        Timber.w("Failed fetching top feed IDs for the current Network: '${
          Network.current().name}}'")
        this.consumer!!.accept(error)
      }
      23 -> {
        val error = o as CommandError
        Timber.w("Failed fetching upcoming events!")
        if (this.consumer != null) {
          // Type 23 is the only branch that checks consumer for null itself.
          this.consumer.accept(error)
        }
      }
      24 -> {
        val error = o as CommandError
        Timber.e("Could not fetch existing member conversation: ${error.message}")
        // The consumer receives false rather than the error, so the failure reason is not passed
        // on.
        MNCallback.safeInvoke(this.consumer, false)
      }
      25 -> {
        val error = o as CommandError
        MNCallback.safeInvoke(this.consumer, error)
      }
      26 -> {
        val model = o as ButtonModel
        this.consumer!!.accept(model)
      }
      27 -> {
        val error = o as CommandError
        MNCallback.safeInvoke(this.consumer, error)
      }
      28 -> {
        val bundles = o as ListData<*>
        this.consumer!!.accept(bundles)
      }
      else -> {
        val error = o as CommandError
        this.consumer!!.accept(error)
      }
    }
  }
}
