/*
 * Shows the image at a URL passed in the arguments, loaded with Coil, with a spinner over it and a
 * back button that dismisses the dialog.
 */
package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.syrino.android.databinding.ViewImageDialogBinding
import com.syrino.android.extensions.gone

/**
 * Shows one image over the whole screen; the back button closes it.
 */
class ViewImageDialog : MBDialog()
{
    /**
     * Read once, on first use; requireArguments throws if no arguments were set, so create the
     * dialog through createUsingUrl.
     */
    private val imageUrl: String by lazy { requireArguments().getString(ARGUMENT_IMAGE_URL).orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val binding = ViewImageDialogBinding.inflate(inflater, container, false)
        binding.backButton.setOnClickListener { dismiss() }
        // The layout's more button is hidden; this dialog offers no extra actions.
        binding.moreButton.gone()
        // The spinner turns until the image has loaded or failed to.
        binding.fullImageView.load(imageUrl) {
            listener(
                onSuccess = { _, _ -> binding.spinner.gone() },
                onError = { _, _ -> binding.spinner.gone() },
            )
        }
        // The views come from the generated binding, not ButterKnife, so the unbinder is set to
        // ButterKnife's empty one.
        mUnbinder = butterknife.Unbinder.EMPTY
        return binding.root
    }

    companion object
    {
        private const val ARGUMENT_IMAGE_URL = "image_url"

        @JvmStatic
        fun createUsingUrl(url: String): ViewImageDialog = ViewImageDialog().apply {
            // The URL travels in the arguments, so it is read again after the fragment is
            // recreated.
            arguments = Bundle().apply { putString(ARGUMENT_IMAGE_URL, url) }
        }
    }
}
