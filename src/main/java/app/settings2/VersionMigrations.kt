package app.settings2

/**
 * The schema step from [version] to [nextVersion] whose SQL [id] selects in VersionMigration; the
 * named parameters let IncyDatabase list the steps by name.
 */
fun versionMigration(version: Int, nextVersion: Int, id: Int): VersionMigration =
    VersionMigration(version, nextVersion, id)
