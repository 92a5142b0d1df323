/*
 * Opens a file path in the background. If the file exists, the task clears the selection flag on
 * all stored files, then inserts a MediaFile for this file in one transaction. Back on the main
 * thread, it adds the file to the drawer and starts a channel load task with the path and the
 * file's id. If the file is missing, the result is null and the user sees a toast instead.
 */
package app.channel.task;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import app.tv.core.db.AppDatabase;
import app.tv.core.model.MediaFile;

import com.welsalia.sr.TvApp;
import com.welsalia.sr.activities.MainActivity;

import java.io.File;

public class FileOpenTask extends AsyncTask<Void, Void, MediaFile> {

    public final MainActivity activity;
    public final String path;

    public FileOpenTask(MainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }


    @Override
    public MediaFile doInBackground(Void... voids) {
        File file = new File(path);
        MediaFile mediaFile = null;
        if (file.exists()) {
            mediaFile = new MediaFile(file.getName(), file.getPath(), file.lastModified(), true, file.hashCode());
            ((AppDatabase) TvApp.dataSource).setAllSelected(false);
            // Insert the file inside a database transaction
            AppDatabase appDatabase = (AppDatabase) TvApp.dataSource;
            appDatabase.roomDatabase.assertNotMainThread();
            appDatabase.roomDatabase.beginTransaction();
            // The finally block ends the transaction even when the insert throws; it is then not
            // marked successful.
            try {
                appDatabase.fileInsertAdapter.insertAndReturnId(mediaFile);
                appDatabase.roomDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.roomDatabase.endTransaction();
            }
        }

        // Null only when the file does not exist; onPostExecute relies on that to choose between
        // the toast and loading.
        return mediaFile;
    }

    @Override
    public void onPostExecute(MediaFile mediaFile) {
        if (mediaFile == null) {
            Toast.makeText(activity, "cant open this file!", Toast.LENGTH_SHORT).show();
        } else {
            MainActivity.getDrawer(activity).addFile(mediaFile);
            // The id travels as a string, for example 42 becomes "42", and each load gets its own
            // new ProgressDialog.
            activity.new ChannelLoadTask(new ProgressDialog(activity)).execute(path, "" + mediaFile.id);
        }
    }
}
