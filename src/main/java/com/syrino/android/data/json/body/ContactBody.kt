package com.syrino.android.data.json.body

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A contact of the device's address book to invite: their name and either an email address or a
 * phone number (with the address book's thumbnail of them, or an empty string).
 */
class ContactBody(
    @JvmField @SerializedName("name") var name: String = "",
    @JvmField @SerializedName("email") var email: String = "",
    @JvmField @SerializedName("phone") var phone: String = "",
    @JvmField @SerializedName("photo_uri") var photoUri: String = ""
) : Serializable {
    companion object {
        /** A contact reached by email. */
        @JvmStatic
        fun create(name: String, email: String): ContactBody = ContactBody(name = name, email = email)

        /** A contact reached by phone. */
        @JvmStatic
        fun create(name: String, email: String, phone: String, photoUri: String): ContactBody =
            ContactBody(name, email, phone, photoUri)
    }
}
