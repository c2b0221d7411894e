/*
 * Each kind expects one concrete input type and casts to it, so a value of another type throws
 * ClassCastException. Every branch except kind 3 also throws if callback is null. Kind 2 turns a
 * CommandError into an AppSessionResult, and whatever the callback returns is dropped.
 */
package app.adapters

import app.promo.card.ProfileItemModel
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.badges.components.models.BadgeListItemModel
import com.syrino.android.features.media.data.LinkInfo
import timber.log.Timber

// Maps the incoming value according to kind and forwards it to the wrapped callback.
class MappedCallback(private val callback: ((Any?) -> Any?)?, private val kind: Int): (Any?) -> Unit
{
    override fun invoke(value: Any?)
    {
        when (kind)
        {
            0 -> callback!!.invoke(value as String)
            1 -> callback!!.invoke((value as BadgeListItemModel).badgeId)
            2 ->
            {
                value as CommandError

                // Statuses 401, 403, 449 and 498 count as a session that cannot be restored; any
                // other status, for example 500, is reported as a general failure carrying the
                // error.
                when (value.status)
                {
                    401,
                    403,
                    449,
                    498 ->
                    {
                        Timber.w("Saved user session could not be restored for activation HTTP ${value.status}.")
                        callback!!.invoke(AppSessionResult.invalidSession())
                    }
                    else ->
                    {
                        Timber.w("Failed to fetch the network for activation: ${value.message}")
                        callback!!.invoke(AppSessionResult.generalFailure(value))
                    }
                }
            }
            // Only this branch uses a safe call, so a null callback is skipped here instead of
            // throwing.
            3 -> callback?.invoke((value as LinkInfo).url)
            else -> callback!!.invoke(value as ProfileItemModel)
        }
    }
}
