package app.dispatch7

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.body.ContactBody
import java.io.Serializable

/**
 * The phone's contacts, one per number and sorted, handed on to the invite screen's [onContacts];
 * [kind] names the screen's flow.
 */
class ContactListConsumer(
    private val onContacts: MNConsumer<List<ContactBody>>,
    private val kind: Int
) : MNConsumer<List<ContactBody>>, Serializable
{
    override fun acceptThrows(t: List<ContactBody>)
    {
        onContacts.accept(t)
    }
}
