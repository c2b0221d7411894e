package app.callbacks.invites

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.body.ContactBody
import java.io.Serializable

/**
 * The phone's contacts, read for the invite screen, handed to [onContacts]; [kind] names the
 * screen's flow.
 */
class InviteContactsHandler(
    private val onContacts: MNConsumer<List<ContactBody>>,
    private val kind: Int
) : MNConsumer<List<ContactBody>>, Serializable
{
    override fun acceptThrows(t: List<ContactBody>)
    {
        onContacts.accept(t)
    }
}
