/*
 * Starts PeekFileActivity after storing one selected MediaFile with id 7, then clicks rows of its
 * list and reads the result it sets. A stored list gives back the whole MediaFile under file_obj.
 * A file on external storage is reached by opening its folder and then clicking the file, which
 * gives back its path under file_path.
 */
package com.welsalia.sr.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import app.tv.core.db.AppDatabase;
import app.tv.core.model.MediaFile;

import com.welsalia.sr.R;
import com.welsalia.sr.TvApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PeekFileActivityTest {

    private PeekFileActivity start() {
        ((AppDatabase) TvApp.dataSource).fileInsertAdapter.insertAndReturnId(new MediaFile("stored.m3u", "/x/stored.m3u", 1, true, 7));
        return Robolectric.buildActivity(PeekFileActivity.class).setup().get();
    }

    @Test
    public void aFileInAFolderGivesItsPath() throws Exception {
        File lists = new File(Environment.getExternalStorageDirectory(), "lists");
        lists.mkdirs();
        File m3u = new File(lists, "a.m3u");
        m3u.createNewFile();
        PeekFileActivity activity = start();
        ListView list = activity.findViewById(R.id.list);

        // The first click opens the lists folder; its listing also puts a.m3u at row 1, so the
        // same position picks the file.
        shadowOf(list).performItemClick(1);
        assertEquals("a.m3u", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(m3u.getPath(), shadowOf(activity).getResultIntent().getStringExtra("file_path"));
    }

    @Test
    public void aStoredListGivesTheMediaFile() {
        PeekFileActivity activity = start();

        // Row 0 is the stored list; its id 7 comes back in the result.
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(0);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(7, ((MediaFile) result.getSerializableExtra("file_obj")).id);
    }
}
