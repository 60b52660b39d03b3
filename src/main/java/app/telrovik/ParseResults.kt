package app.telrovik

import app.misc.PayloadBase

/** The backup text is empty: AddContentViewModel shows "parse_failed". */
object ParseEmpty : PayloadBase()

/** The backup text could not be read as is: AddContentViewModel asks for its password. */
object ParseFailed : PayloadBase()

/** The password given did not open the backup: AddContentViewModel asks again, marked wrong. */
object ParseMerged : PayloadBase()
