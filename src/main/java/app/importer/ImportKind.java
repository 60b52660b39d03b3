package app.importer;

/**
 * Kind of item carried by an import effect.
 */
public enum ImportKind {
    /**
     * CONFIG is the kind that ConfigImport publishes for single links.
     */
    CONFIG,
    SUBSCRIPTION,
    MULTIPLE,
    ROUTING_PROFILE,
}
