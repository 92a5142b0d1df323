// Stand-in for OneSignal (not served here): init records the package, project number and app id it is
// given; nothing is sent.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The init builder in use; whether privacy consent is required. */
    public static Builder initBuilder;
    public static boolean requiresUserPrivacyConsent;
    /** What init was given. */
    public static String packageName, projectNumber, appId;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public enum LOG_LEVEL { ERROR }

    /** The init builder; displayOptionCarryOver: the display option carries over to the next builder. */
    public static class Builder {
        public Context context;
        public boolean unsubscribeWhenNotificationsAreDisabled, displayOptionCarryOver;
        public OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
    }

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.context = context;
        return builder;
    }

    public static Builder getCurrentOrNewInitBuilder() {
        if (initBuilder == null) initBuilder = new Builder();
        return initBuilder;
    }

    public static void Log(LOG_LEVEL level, String message, Throwable error) {
        android.util.Log.e("OneSignal", level + ": " + message, error);
    }

    /** Init: records what it is given. */
    public static void init(Context context, String googleProjectNumber, String oneSignalAppId) {
        packageName = context.getPackageName();
        projectNumber = googleProjectNumber;
        appId = oneSignalAppId;
    }
}
