package app.importer

/** A link the user is asked to confirm before it is added (incy://import/, crypt1 links). */
data class ImportRequest(
    val source: ImportKind,
    val data: String,
    val name: String? = null
)
