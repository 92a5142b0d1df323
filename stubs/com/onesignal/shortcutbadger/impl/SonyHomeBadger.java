// Stand-in for OneSignal's Sony home badger (OneSignal is not served): only the type that
// BadgeQueryHandler takes.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
