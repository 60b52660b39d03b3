/*
 * Finds the name of the process running this code, falling back to the app's package name whenever
 * that name cannot be determined.
 */
package app.keys;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.Iterator;
import java.util.List;

public abstract class ProcessUtils {
    /**
     * On API 28 and newer, Application.getProcessName answers directly. Older releases scan
     * ActivityManager's running processes for the entry whose pid equals Process.myPid(). The
     * package name is returned if the service is absent, the list is null, or no entry matches.
     * For example, with pid 4321 and entries for pids 1000 and 4321, the loop stops at the second
     * entry and returns its processName.
     */
    public static String currentProcessName(Context context) {
        context.getClass();
        String name;
        if(Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
            name.getClass();
            return name;
        } else {
            int pid = Process.myPid();
            Object service = context.getSystemService("activity");
            ActivityManager manager;
            if(service instanceof ActivityManager) {
                manager = (ActivityManager)service;
            } else {
                manager = null;
            }

            if(manager == null) {
                name = context.getPackageName();
                name.getClass();
                return name;
            } else {
                List<RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
                if(processes == null) {
                    name = context.getPackageName();
                    name.getClass();
                    return name;
                } else {
                    Iterator<RunningAppProcessInfo> iterator = processes.iterator();

                    RunningAppProcessInfo info;
                    // Advances until an entry with this process's pid turns up; running out of
                    // entries returns from inside the loop instead.
                    do {
                        if(!iterator.hasNext()) {
                            name = context.getPackageName();
                            name.getClass();
                            return name;
                        }

                        info = iterator.next();
                    } while(info.pid != pid);

                    name = info.processName;
                    name.getClass();
                    return name;
                }
            }
        }
    }
}
