/*
 * Reports whether the calling user is unlocked by asking the UserManager system service obtained
 * from the given context.
 */
package app.misc;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockUtil {
    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
