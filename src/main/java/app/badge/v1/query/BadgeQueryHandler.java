package app.badge.v1.query;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

/**
 * Asynchronous query handler for the Sony home badger.
 */
public class BadgeQueryHandler extends AsyncQueryHandler {
    /**
     * AsyncQueryHandler is a Handler, so construct this on a thread with a Looper.
     */
    public BadgeQueryHandler(SonyHomeBadger badger, ContentResolver cr) {
        super(cr);
    }
}
