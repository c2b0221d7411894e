/*
 * Turns one receiver plus an integer id into a deferred value: invoke picks a branch by id, casts
 * the receiver to that branch's type and computes the value in its scope, so one class serves many
 * lazily computed properties. A mismatched id and receiver fails with ClassCastException, and any
 * id outside 0 to 28 falls to the ContextualFeedFragment branch. Most branches bind a view, read
 * an argument with a fallback, or run a UI action and return Unit. Ids 16 and 17 repeat Coil's
 * bitmap and GIF decoding, reading the decoder's private fields through hiddenField. The
 * file-level suppression lets the code reach Coil members not otherwise visible outside that
 * library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.deferred2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Movie
import android.graphics.drawable.BitmapDrawable

import androidx.compose.foundation.pager.PagerState

import app.image.decode.ExceptionCapturingSource
import app.signin.SignInSuccessCallback

import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.ExifOrientationPolicy
import coil.decode.ExifUtils
import coil.decode.FrameDelayRewritingSource
import coil.decode.GifDecoder
import coil.decode.ImageSource
import coil.decode.ResourceMetadata
import coil.decode.isRotated
import coil.decode.isSwapped
import coil.drawable.MovieDrawable
import coil.request.Options
import coil.request.animatedTransformation
import coil.request.animationEndCallback
import coil.request.animationStartCallback
import coil.request.repeatCount
import coil.size.isOriginal
import coil.util.animatable2CompatCallbackOf
import coil.util.isHardware
import coil.util.toPx
import coil.util.toSoftware

import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel
import com.syrino.android.data.constants.IconSize
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.databinding.ComponentGlobalLiveGalleryBinding
import com.syrino.android.databinding.ComponentGlobalLiveItemBinding
import com.syrino.android.databinding.ComponentLiveBroadcastLoadingBinding
import com.syrino.android.databinding.ComponentRewardStatusBinding
import com.syrino.android.databinding.ComponentSettingsEditBinding
import com.syrino.android.databinding.ComponentSettingsLabelBinding
import com.syrino.android.databinding.ComponentSettingsSwitchBinding
import com.syrino.android.databinding.ComponentSettingsSwitchCardBinding
import com.syrino.android.databinding.ComponentStoryBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.layoutInflater
import com.syrino.android.extensions.paintColor
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.feed.cards.post.StoryComponent
import com.syrino.android.features.feed.screens.ContextualFeedFragment
import com.syrino.android.features.invite.components.RewardStatusComponent
import com.syrino.android.features.invite.screens.ReferredUserJoinedFragment
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.features.live.components.LiveBroadcastLoadingComponent
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.PermissionsRequestComposite
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragmentModel
import com.syrino.android.features.settings.components.SettingsEditComponent
import com.syrino.android.features.settings.components.SettingsLabelComponent
import com.syrino.android.features.settings.components.SettingsSwitchCardComponent
import com.syrino.android.features.settings.components.SettingsSwitchComponent
import com.syrino.android.features.settings.fragments.BaseSettingsFragment
import com.syrino.android.features.settings.fragments.MFASettingsFragment
import com.syrino.android.features.settings.fragments.SettingsProductsFragment
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.views.IconView

import java.io.File

import kotlin.math.roundToInt

import okio.buffer
import compat.hiddenField

/**
 * Holds only the receiver and the id, and invoke recomputes on every call, so any caching is up to
 * whoever wraps this function.
 */
class DeferredValueSupplier(
	private val receiver: Any,
	private val id: Int
) : () -> Any? {
	override operator fun invoke(): Any? {
		return when (id) {
			// Binding branches (0, 5 to 8, 19 to 21 and 25) attach a ViewBinding to the
			// component's existing rootView rather than creating a new layout.
			0 ->  with(receiver as RewardStatusComponent) {
		ComponentRewardStatusBinding.bind(rootView)
	}
			1 ->  with(receiver as ExternalAlertPasswordSentFragmentModel) {
		// The action is switched off before the sign-in call; only the success callback moves on,
		// through redirectHome.
		isActionEnabled = false;
		AppConfig.unregisterInstallationChannel();
		AppSession.intermediateSignIn(
			handler,
			ExternalOnboarding.userCredentials,
			SignInSuccessCallback { this.redirectHome(); }
		);
		Unit
	}
			2 ->  with(receiver as PagerState) {
		currentPage
	}
			3 ->  with(receiver as ReferredUserJoinedFragment) {
		getArgumentSafe<MemberData>("user", MemberData())
	}
			4 ->  with(receiver as UserLevelFragment) {
		// The fallback is evaluated on every call, so Network.current() is read even when the
		// argument is present.
		getArgumentSafe("space", Network.current().id)
	}
			5 ->  with(receiver as SettingsEditComponent) {
		ComponentSettingsEditBinding.bind(rootView)
	}
			6 ->  with(receiver as SettingsLabelComponent) {
		ComponentSettingsLabelBinding.bind(rootView)
	}
			7 ->  with(receiver as SettingsSwitchCardComponent) {
		ComponentSettingsSwitchCardBinding.bind(rootView)
	}
			8 ->  with(receiver as SettingsSwitchComponent) {
		ComponentSettingsSwitchBinding.bind(rootView)
	}
			9 ->  with(receiver as AsyncImagePainter) {
		request
	}
			10 ->  with(receiver as BaseSettingsFragment<*>) {
		// The model is styled in place and the component, not the model, is returned.
		val component = TitleComponent(TitleModel.createFor(this))
		val model = component.model
		model.setCornerStyle(1)
		model.setColorStyle(TitleColorStyle.DEFAULT)
		component
	}
			11 ->  with(receiver as MFASettingsFragment) {
		// Unit is returned explicitly so the result does not depend on what onResetMFA returns.
		viewModel.onResetMFA()
		Unit
	}
			12 ->  with(receiver as SettingsProductsFragment) {
		getArgumentSafe<BundleThinData>("bundle", BundleThinData())
	}
			13 ->  with(receiver as SettingsPurchasesListFragment) {
		getArgumentSafe<SettingsPurchasesListFragment.Target>("type", SettingsPurchasesListFragment.Target.UPCOMING_CHARGES)
	}
			14 ->  with(receiver as SpaceManagementFragment) {
		getArgumentSafe<FlexSpace>("space", FlexSpace.EMPTY)
	}
			15 ->  with(receiver as StrictPrivacyPopup) {
		getArgumentSafe("type", 2)
	}
			16 ->  with(receiver as BitmapFactoryDecoder) {
		val options = BitmapFactory.Options()
		// The decoder's ImageSource, request Options and EXIF policy are private, so they are read
		// by field name; renamed fields in Coil would make these lookups fail.
		val imageSource = hiddenField<ImageSource>(BitmapFactoryDecoder::class.java, "source")
		val peekedSource = imageSource.source()
		// Wrapping before buffering lets the wrapper record read errors, which are rethrown after
		// each step that reads the stream.
		val exceptionCapturingSource = ExceptionCapturingSource(peekedSource)
		val source = exceptionCapturingSource.buffer()

		// Read the image dimensions.
		options.inJustDecodeBounds = true
		// Decodes from a peek of the buffer, so the header bytes stay available for the EXIF read
		// and the full decode below; this pass only fills outWidth, outHeight, outMimeType and
		// outConfig.
		BitmapFactory.decodeStream(
			/* is = */ source.peek().inputStream(),
			/* outPadding = */ null,
			/* opts = */ options
		)
		// Rethrows any read failure from the bounds pass before its results are used.
		exceptionCapturingSource.exception?.let { throw it }
		options.inJustDecodeBounds = false

		val exifData = ExifUtils.getExifData(options.outMimeType, source, hiddenField<ExifOrientationPolicy>(BitmapFactoryDecoder::class.java, "exifOrientationPolicy"))
		exceptionCapturingSource.exception?.let { throw it }

		// Set up the new bitmap config.
		options.inMutable = false
		val requestOptions = hiddenField<Options>(BitmapFactoryDecoder::class.java, "options")
		if (requestOptions.colorSpace != null) {
			options.inPreferredColorSpace = requestOptions.colorSpace
		}
		options.inPremultiplied = requestOptions.premultipliedAlpha

		var config = requestOptions.config
		// EXIF correction redraws the pixels into a new bitmap, so a flipped or rotated image is
		// decoded to a software config.
		if (exifData.isFlipped || exifData.isRotated) {
			config = config.toSoftware()
		}
		// JPEG carries no alpha, so when allowed, ARGB_8888 drops to RGB_565, halving memory from
		// 4 to 2 bytes per pixel.
		if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
			config = Bitmap.Config.RGB_565
		}
		// A 16-bit float source keeps RGBA_F16 unless a hardware bitmap was requested, so its bit
		// depth is not cut down.
		options.inPreferredConfig =
			if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
				Bitmap.Config.RGBA_F16
			} else {
				config
			}

		// Set up output pixel density. This also tells BitmapFactory to scale the decoded bitmap.
		val metadata = imageSource.metadata
		// A resource at original size is scaled from its own density to the screen's, e.g. a 160
		// dpi drawable on a 480 dpi screen comes out three times as wide.
		if (metadata is ResourceMetadata && requestOptions.size.isOriginal) {
			options.inSampleSize = 1
			options.inScaled = true
			options.inDensity = metadata.density
			options.inTargetDensity = requestOptions.context.resources.displayMetrics.densityDpi
		} else if (options.outWidth <= 0 || options.outHeight <= 0) {
			options.inSampleSize = 1
			options.inScaled = false
		} else {
			// With a 90 or 270 degree EXIF rotation, the stored width is the displayed height, so
			// the two are swapped before being compared with the target.
			val srcWidth = if (exifData.isSwapped) options.outHeight else options.outWidth
			val srcHeight = if (exifData.isSwapped) options.outWidth else options.outHeight
			val dstWidth = if (requestOptions.size.isOriginal) srcWidth else requestOptions.size.width.toPx(requestOptions.scale)
			val dstHeight = if (requestOptions.size.isOriginal) srcHeight else requestOptions.size.height.toPx(requestOptions.scale)

			// inSampleSize is a whole-number reduction applied while decoding; the multiplier
			// below covers the fraction left over.
			options.inSampleSize = DecodeUtils.calculateInSampleSize(
				srcWidth,
				srcHeight,
				dstWidth,
				dstHeight,
				requestOptions.scale
			)
			// E.g. a 4000 px wide source with inSampleSize 2 samples to 2000.0.
			val sampledWidth = srcWidth / options.inSampleSize.toDouble()
			val sampledHeight = srcHeight / options.inSampleSize.toDouble()
			// With allowInexactSize, the multiplier is capped at 1.0, so the image is never
			// upscaled.
			val multiplier = DecodeUtils.computeSizeMultiplier(
				sampledWidth,
				sampledHeight,
				dstWidth.toDouble(),
				dstHeight.toDouble(),
				requestOptions.scale
			).let { if (requestOptions.allowInexactSize) it.coerceAtMost(1.0) else it }

			options.inScaled = multiplier != 1.0
			if (multiplier != 1.0) {
				// BitmapFactory scales by inTargetDensity / inDensity. Pinning one side at
				// Int.MAX_VALUE keeps both values in int range with the finest ratio. Multiplier
				// 2.0 gives inDensity round(2147483647 / 2.0) = 1073741824 against 2147483647, a
				// ratio just under 2.
				if (multiplier > 1.0) {
					// Upscale
					options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
					options.inTargetDensity = Int.MAX_VALUE
				} else {
					// Downscale
					options.inDensity = Int.MAX_VALUE
					// Multiplier 0.5 gives inTargetDensity 1073741824 against 2147483647, about
					// 0.5.
					options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
				}
			}
		}

		// Decode the bitmap and return it.
		val rawBitmap = source.use {
			// use closes the buffered source once the full decode has read it.
			BitmapFactory.decodeStream(it.inputStream(), null, options)
		}
		exceptionCapturingSource.exception?.let { throw it }
		// BitmapFactory reports undecodable data by returning null rather than throwing;
		// checkNotNull turns that into IllegalStateException.
		checkNotNull(rawBitmap) {
			"BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode " +
				"the image data read from the input source (e.g. network, disk, or memory) as it's not " +
				"encoded as a valid image format."
		}
		// Matching the bitmap's density to the display's keeps BitmapDrawable from scaling it
		// again when drawn.
		rawBitmap.setDensity(requestOptions.context.resources.displayMetrics.densityDpi)

		// Applies the inverse of the EXIF flip and rotation so the pixels come out upright.
		val bitmap = ExifUtils.reverseTransformations(rawBitmap, exifData)
		// Counts as sampled if the decode reduced the image or scaled it in either direction.
		DecodeResult(
			drawable = BitmapDrawable(requestOptions.context.resources, bitmap),
			isSampled = options.inSampleSize > 1 || options.inScaled
		)
	}
			17 ->  with(receiver as GifDecoder) {
		val source = hiddenField<ImageSource>(GifDecoder::class.java, "source")
		val options = hiddenField<Options>(GifDecoder::class.java, "options")
		// When enforceMinimumFrameDelay is set, the stream passes through
		// FrameDelayRewritingSource before Movie reads it.
		val rawSource = if (hiddenField<Boolean>(GifDecoder::class.java, "enforceMinimumFrameDelay")) FrameDelayRewritingSource(source.source()).buffer() else source.source()
		val movie = rawSource.use {
			Movie.decodeStream(it.inputStream())
		}

		// A null Movie or a non-positive dimension means the data gave no usable GIF; error throws
		// IllegalStateException.
		if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
			error("Failed to decode GIF.")
		}

		// Opaque frames lose nothing in RGB_565. A hardware config becomes ARGB_8888 because
		// MovieDrawable draws frames into its own bitmap, and a hardware bitmap cannot be drawn
		// into.
		val config = if (movie.isOpaque && options.allowRgb565) {
			Bitmap.Config.RGB_565
		} else if (options.config.isHardware) {
			Bitmap.Config.ARGB_8888
		} else {
			options.config
		}

		val drawable = MovieDrawable(movie, config, options.scale)

		// A missing repeat count becomes -1, Coil's value for repeating without end.
		drawable.setRepeatCount(options.parameters.repeatCount() ?: -1)
		val animationStartCallback = options.parameters.animationStartCallback()
		val animationEndCallback = options.parameters.animationEndCallback()
		// The callback adapter is registered only when at least one of the two callbacks is set.
		if (animationStartCallback != null || animationEndCallback != null) {
			drawable.registerAnimationCallback(animatable2CompatCallbackOf(animationStartCallback, animationEndCallback))
		}
		drawable.setAnimatedTransformation(options.parameters.animatedTransformation())

		DecodeResult(
			drawable = drawable,
			isSampled = false
		)
	}
			// Returns the receiver itself, typed as File.
			18 ->  receiver as File
			19 ->  with(receiver as GlobalLiveGalleryComponent) {
		ComponentGlobalLiveGalleryBinding.bind(rootView)
	}
			20 ->  with(receiver as GlobalLiveItemComponent) {
		ComponentGlobalLiveItemBinding.bind(rootView)
	}
			21 ->  with(receiver as LiveBroadcastLoadingComponent) {
		ComponentLiveBroadcastLoadingBinding.bind(rootView)
	}
			22 ->  with(receiver as LiveBroadcastMediaSetupComposite) {
		ViewComponent(IconView(rootView.context)).apply {
			// The tint follows the theme, with ifDarkLight choosing between the two colors.
			wrappedView.paintColor(ifDarkLight(MNColor.color_5, MNColor.iconSuccessColor))
			wrappedView.setImageResource(R.drawable.ic_check)
			wrappedView.setIconSize(IconSize.SIZE_24)
		}
	}
			23 ->  with(receiver as PermissionsRequestComposite) {
		rootView.layoutInflater
	}
			24 ->  with(receiver as MainFragmentModel) {
		// The tab count is read again on every call, so it reflects the list at that moment.
		bottomTabs.size
	}
			25 ->  with(receiver as StoryComponent) {
		ComponentStoryBinding.bind(rootView)
	}
			26 ->  with(receiver as ActionWithTitle) {
		// A null action throws NullPointerException; whatever run() returns is the result.
		action!!.run()
	}
			27 ->  with(receiver as ConversationListFragment) {
		// The cast requires the search bar's model to be a SearchBarModel, or ClassCastException
		// is thrown.
		showMemberList((searchBar.model as SearchBarModel).searchTerm)
		Unit
	}
			28 ->  with(receiver as LegacyBaseConversationDetailFragment) {
		refreshConversation()
		Unit
	}
			else ->  with(receiver as ContextualFeedFragment) {
		// Every id not matched above, negatives and anything above 28 included, lands here.
		getArgumentSafe<NonOwnableSpace>("secondary_space", NonOwnableSpace.EMPTY)
	}
		}
	}
}
