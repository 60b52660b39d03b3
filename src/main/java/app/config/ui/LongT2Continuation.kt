package app.config.ui

/**
 * The follow-up step a state of the main window holds (StateUpdateAction kinds 0-10 and
 * ResetStateAction write it): none, or a follow-up to run (StateUpdateAction kind 9).
 * Written from its callers; no tree holds the class.
 */
enum class LongT2Continuation {
    NONE,
    FOLLOW_UP,
}
