package com.syrino.android.features.detail.constants

/**
 * How a card that leads to the next post of a course is drawn: the next post is open, still
 * locked, or there is none because this post is the last one.
 */
enum class PostNavigationCardStyle {
	LOCKED,
	UNLOCKED,
	LAST
}
