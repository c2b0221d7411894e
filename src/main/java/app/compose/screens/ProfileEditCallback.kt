package app.compose.screens

import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import java.io.Serializable

/**
 * Click on a custom field of the profile editor; [kind] 9 opens the field's editor.
 */
class ProfileEditCallback(val model: Any?, val kind: Int) : (CustomField) -> Unit, Serializable {

    override fun invoke(customField: CustomField) {
        when (kind) {
            9 -> (model as ProfileEditFragmentModel).onCustomFieldClick(customField)
            else -> (model as ProfileEditFragmentModel).onCustomFieldClick(customField)
        }
    }
}
