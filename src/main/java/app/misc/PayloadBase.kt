package app.misc

/**
 * What reading a backup file gives (AddContentViewModel.postResult): the backup itself
 * (app.telrovik.Payload) or why there is none (app.telrovik ParseEmpty, ParseFailed, ParseMerged).
 */
abstract class PayloadBase
