package app.lists

import com.syrino.android.features.gamification.data.GiftTransactionData
import java.io.Serializable

/**
 * Key function of a lazy list's items, chosen by [kind]: kind 15 keys a gift transaction by its
 * id.
 */
class ItemKeySelector(val kind: Int) : (Any?) -> Any, Serializable {
    override fun invoke(item: Any?): Any = when (kind) {
        else -> (item as GiftTransactionData).id
    }
}
