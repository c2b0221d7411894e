package app.callbacks.onboarding

import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/**
 * Ends the launch manager's following of a link: closes its loading dialog, shows a failure when
 * [showError] is set, then hands the result to [onResult]. [kind] names the use; the launch
 * manager's is 4.
 */
class DeepLinkCallback(
    private val showError: Boolean,
    private val onResult: (DeepLinkResult) -> Unit,
    private val kind: Int
) : (DeepLinkResult) -> Unit
{
    override fun invoke(result: DeepLinkResult)
    {
        LoadingDialog.close()
        if (showError && result.status == DeepLinkResult.Status.ENDPOINT_ERROR)
        {
            DialogUtil.showError(result.originalError)
        }
        onResult(result)
    }
}
