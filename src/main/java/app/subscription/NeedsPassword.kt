/*
 * A PreviewState value that pairs the content string with a wasWrong flag and is compared by
 * value.
 */
package app.subscription

data class NeedsPassword(val content: String, val wasWrong: Boolean) : PreviewState
