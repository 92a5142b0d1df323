// Stand-in for OneSignal (not served here): init records the package, project number and app id it is
// given; nothing is sent.
package c.g;

import android.content.Context;
import android.util.Log;

public class k0 {
    /** The init builder in use; whether privacy consent is required. */
    public static e D;
    public static boolean K;
    /** What init was given. */
    public static String packageName, projectNumber, appId;

    public enum j { None, InAppAlert, Notification }

    public enum g { ERROR }

    public interface h {
    }

    public interface i {
    }

    /** The init builder: context a, handlers b and c_4, unsubscribe-when-disabled f, display option i (h: carried over). */
    public static class e {
        public Context a;
        public h b;
        public i c_4;
        public boolean f, h;
        public j i = j.InAppAlert;
    }

    /** Starts init for context. */
    public static e c(Context context) {
        e builder = new e();
        builder.a = context;
        return builder;
    }

    /** The init builder in use, or a new one. */
    public static e h() {
        if (D == null) D = new e();
        return D;
    }

    public static void a(g level, String message, Throwable error) {
        Log.e("OneSignal", level + ": " + message, error);
    }

    /** Init: records what it is given. */
    public static void a(Context context, String googleProjectNumber, String oneSignalAppId) {
        packageName = context.getPackageName();
        projectNumber = googleProjectNumber;
        appId = oneSignalAppId;
    }
}
