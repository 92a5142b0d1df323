/*
 * Declares setting a badge count for a component, which may fail with BadgeException, and listing
 * package names.
 */
package app.badge.v1;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeApi {

    void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws BadgeException;


    List<String> getPackageNames();
}
