package app.config.ui

import p3.g_2

/**
 * A data class, so two pages with equal fields compare equal.
 */
data class OnboardingPage(
    val icon: g_2,
    val titleRes: Int,
    val bodyRes: Int
)
