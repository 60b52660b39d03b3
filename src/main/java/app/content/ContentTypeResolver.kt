package app.content

/**
 * What added text is (FlagEContinuation kind 12, the add-content sheet's add action, passes its
 * result to AddContentViewModel2.addContent): AddItemType.fromContent's detection.
 */
object ContentTypeResolver {
    @JvmStatic
    fun resolve(text: String): AddItemType = AddItemType.fromContent(text)
}
