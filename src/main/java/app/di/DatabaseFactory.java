package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.room.RoomBuilder;

import app.keys.StringDecoder;
import app.keys.EncryptedPreferenceStore;

import java.security.SecureRandom;

import llc.itdev.incy.data.local.IncyDatabase;

import app.common.DatabaseBuilder;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import app.dispatch4.DispatchLambda;

import app.module.ModuleDefinition;

import app.settings2.DatabaseLegacyName;

/**
 * Holds the database module definition and opens the encrypted database with a key kept in
 * encrypted preferences.
 */
public abstract class DatabaseFactory {
    public static final ModuleDefinition databaseModule;

    static {
        // The module is filled in once, when the class is first loaded.
        DispatchLambda definitions = new DispatchLambda(16);
        ModuleDefinition module = new ModuleDefinition();
        definitions.invoke(module);
        databaseModule = module;
    }

    public static final IncyDatabase createDatabase(Context context, EncryptedPreferenceStore encryptedPreferenceStore) {
        String keyName = StringDecoder.databaseKeyName();
        SharedPreferences preferences = encryptedPreferenceStore.getPreferences();
        byte[] raw = null;
        // The key is stored as Base64 without line breaks (flag 2), and the same flag is used when
        // it is written.
        String string = preferences.getString(keyName, null);
        if (string != null) {
            try {
                raw = Base64.decode(string, 2);
            } catch (Exception e) {
                // An unreadable stored key is replaced by a new one below.
            }
        }

        // A missing or undecodable key yields a fresh 32-byte random key, so a database written
        // under an older key cannot be opened with it.
        if (raw == null) {
            raw = new byte[32];
            new SecureRandom().nextBytes(raw);
            String newKeyName = StringDecoder.databaseKeyName();
            String encodedKey = Base64.encodeToString(raw, 2);
            // apply() writes the key asynchronously; the key is used right away even if the write
            // has not finished.
            encryptedPreferenceStore.getPreferences().edit().putString(newKeyName, encodedKey).apply();
        }

        final SupportOpenHelperFactory factory = new SupportOpenHelperFactory(raw);
        RoomBuilder roomBuilder = DatabaseBuilder.databaseBuilder(context, IncyDatabase.class, DatabaseLegacyName.getName());
        roomBuilder.openHelperFactory = factory;
        // The migrations form an unbroken chain from version 2 to 27; a new schema version needs
        // its step appended here.
        roomBuilder.addMigrations(IncyDatabase.migration2To3, IncyDatabase.migration3To4, IncyDatabase.migration4To5, IncyDatabase.migration5To6, IncyDatabase.migration6To7, IncyDatabase.migration7To8, IncyDatabase.migration8To9, IncyDatabase.migration9To10, IncyDatabase.migration10To11, IncyDatabase.migration11To12, IncyDatabase.migration12To13, IncyDatabase.migration13To14, IncyDatabase.migration14To15, IncyDatabase.migration15To16, IncyDatabase.migration16To17, IncyDatabase.migration17To18, IncyDatabase.migration18To19, IncyDatabase.migration19To20, IncyDatabase.migration20To21, IncyDatabase.migration21To22, IncyDatabase.migration22To23, IncyDatabase.migration23To24, IncyDatabase.migration24To25, IncyDatabase.migration25To26, IncyDatabase.migration26To27);
        roomBuilder.allowMainThread = false;
        // When no migration path exists, the database is rebuilt and its data is lost.
        roomBuilder.fallbackToDestructive = true;
        roomBuilder.writeAheadLogging = true;
        return (IncyDatabase) roomBuilder.build();
    }
}
