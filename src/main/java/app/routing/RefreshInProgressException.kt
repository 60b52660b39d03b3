package app.routing

/** A refresh of the same subscription is already running; the new request was not started. */
class RefreshInProgressException(subscriptionId: String) :
    IllegalStateException("Refresh already in progress: $subscriptionId")
