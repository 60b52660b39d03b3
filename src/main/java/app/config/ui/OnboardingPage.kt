/*
 * Holds one onboarding page: an icon plus title and body resource Ints.
 */
package app.config.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class OnboardingPage(
    val icon: ImageVector,
    val titleRes: Int,
    val bodyRes: Int
)
