/*
 * Holds the Koin module for the database layer and builds the app's encrypted Room database. The
 * module is filled once during class initialization. createDatabase loads or creates a random key
 * kept in the encrypted preference store, hands it to SQLCipher's open-helper factory, and builds
 * Room with its migration chain.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.keys.StringDecoder;
import app.keys.EncryptedPreferenceStore;

import java.security.SecureRandom;

import llc.itdev.incy.data.local.IncyDatabase;


import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import app.dispatch4.DispatchLambda;

import org.koin.core.module.Module;

import app.settings2.DatabaseLegacyName;

public abstract class DatabaseFactory {
    /**
     * Assigned in the static initializer, before any caller can read it.
     */
    public static final Module databaseModule;

    static {
        // Invoking DispatchLambda with id 16 registers its definitions into the fresh module. The
        // module is published only after that call returns.
        DispatchLambda definitions = new DispatchLambda(16);
        Module module = new Module();
        definitions.invoke(module);
        databaseModule = module;
    }

    public static final IncyDatabase createDatabase(Context context, EncryptedPreferenceStore encryptedPreferenceStore) {
        String keyName = StringDecoder.databaseKeyName();
        SharedPreferences preferences = encryptedPreferenceStore.getPreferences();
        byte[] raw = null;
        // Flag 2 is Base64.NO_WRAP and is used for both decoding and encoding, so the stored key
        // has no line breaks.
        String string = preferences.getString(keyName, null);
        if (string != null) {
            try {
                raw = Base64.decode(string, 2);
            } catch (Exception e) {
                // An unreadable stored key is replaced by a new one below.
            }
        }

        // A stored value that decodes is used as is, whatever its length. Only a missing or
        // undecodable value leads to a new 32-byte key.
        if (raw == null) {
            raw = new byte[32];
            new SecureRandom().nextBytes(raw);
            String newKeyName = StringDecoder.databaseKeyName();
            String encodedKey = Base64.encodeToString(raw, 2);
            // apply writes the preference asynchronously, so the database opens with the in-memory
            // key without waiting for the write.
            encryptedPreferenceStore.getPreferences().edit().putString(newKeyName, encodedKey).apply();
        }

        // SQLCipher opens the file with these raw bytes, so the same bytes must come back on every
        // launch for existing data to be readable.
        final SupportOpenHelperFactory factory = new SupportOpenHelperFactory(raw);
        RoomDatabase.Builder<IncyDatabase> roomBuilder = Room.databaseBuilder(context, IncyDatabase.class, DatabaseLegacyName.getName());
        roomBuilder.openHelperFactory(factory);
        // Covers each step from version 2 up to 27, and Room chains them. A version 5 file, for
        // example, runs 5 to 6 and then on to 27.
        roomBuilder.addMigrations(IncyDatabase.MIGRATION_2_3, IncyDatabase.MIGRATION_3_4, IncyDatabase.MIGRATION_4_5, IncyDatabase.MIGRATION_5_6, IncyDatabase.MIGRATION_6_7, IncyDatabase.MIGRATION_7_8, IncyDatabase.MIGRATION_8_9, IncyDatabase.MIGRATION_9_10, IncyDatabase.MIGRATION_10_11, IncyDatabase.MIGRATION_11_12, IncyDatabase.MIGRATION_12_13, IncyDatabase.MIGRATION_13_14, IncyDatabase.MIGRATION_14_15, IncyDatabase.MIGRATION_15_16, IncyDatabase.MIGRATION_16_17, IncyDatabase.MIGRATION_17_18, IncyDatabase.MIGRATION_18_19, IncyDatabase.MIGRATION_19_20, IncyDatabase.MIGRATION_20_21, IncyDatabase.MIGRATION_21_22, IncyDatabase.MIGRATION_22_23, IncyDatabase.MIGRATION_23_24, IncyDatabase.MIGRATION_24_25, IncyDatabase.MIGRATION_25_26, IncyDatabase.MIGRATION_26_27);
        // Any version without a path, such as 1 or a downgrade, makes Room drop and recreate the
        // tables, losing their data.
        roomBuilder.fallbackToDestructiveMigration();
        roomBuilder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING);
        return roomBuilder.build();
    }
}
