package com.syrino.android.app.models.spaces

/**
 * Anything that answers whether a feature flag is on: a space's data, or the space itself.
 */
interface FeatureFlagContainer
{
    fun isFeatureFlagEnabled(featureFlag: FeatureFlag): Boolean

    fun isFeatureFlagEnabled(featureFlag: TransitionalFeatureFlag): Boolean
}
