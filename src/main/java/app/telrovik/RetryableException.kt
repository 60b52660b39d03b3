package app.telrovik

import java.io.IOException

/**
 * A network failure of an idempotent request that outlasted [HttpExecutor]'s attempts; the caller
 * may try the whole operation again later.
 */
class RetryableException(cause: IOException) : IOException(cause.message, cause)
