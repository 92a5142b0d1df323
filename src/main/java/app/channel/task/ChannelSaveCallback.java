/*
 * Receives one parsed channel, stores it as a ChannelEntry in a single database transaction, then
 * appends it to the owning load task's item list, increments that task's channel count and
 * publishes the channel name as progress. The call must come from a background thread, because
 * Room's assertNotMainThread rejects main-thread use unless main-thread queries are allowed.
 */
package app.channel.task;

import android.text.TextUtils;

import app.tv.channel.callback.ResultCallback;
import app.tv.core.db.AppDatabase;
import app.tv.core.model.ChannelEntry;
import app.tv.channel.model.ChannelInfo;

import com.welsalia.sr.TvApp;
import com.welsalia.sr.activities.MainActivity;

public class ChannelSaveCallback implements ResultCallback {
    public final MainActivity.ChannelLoadTask owner;
    public final String[] args;

    public ChannelSaveCallback(MainActivity.ChannelLoadTask owner, String[] args) {

        this.owner = owner;
        this.args = args;
    }

    @Override
    public void onResult(ChannelInfo info) {
        if (info != null) {
            // A null result, or one with an empty name or URL, is dropped without any notice.
            if (!TextUtils.isEmpty(info.name) && !TextUtils.isEmpty(info.url)) {
                // args[1] must parse as an int or Integer.valueOf throws; for example "7" gives 7.
                // FileOpenTask starts the load task with the file id as its second argument.
                ChannelEntry entry = new ChannelEntry(info, false, Integer.valueOf(args[1]));
                // Insert the channel inside a database transaction
                AppDatabase appDatabase = (AppDatabase) TvApp.dataSource;
                appDatabase.roomDatabase.assertNotMainThread();
                appDatabase.roomDatabase.beginTransaction();
                try {
                    appDatabase.channelEntryInserter.insertAndReturnId(entry);
                    appDatabase.roomDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.roomDatabase.endTransaction();
                }
                owner.data.items.add(entry);
                owner.channelCount++;
                owner.publish(new String[]{info.name});
            }
        }
    }
}
