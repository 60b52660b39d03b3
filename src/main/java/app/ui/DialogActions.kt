package app.ui

// The actions a dialog button runs before TaskDispatcher kinds 0-2 close the dialog.

typealias DialogAction = () -> Any?
typealias DialogCallback = () -> Any?
typealias DialogHandler = () -> Any?
