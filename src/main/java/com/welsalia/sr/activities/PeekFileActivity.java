/*
 * Lets the user pick a playlist: the rows are the stored lists followed by the sorted entries of
 * one folder, starting at external storage. items holds the objects behind the rows in the same
 * order as the adapter's labels, so a tapped position maps straight back to its MediaFile or File.
 * Tapping a folder rebuilds both for that folder; anything else ends the activity with RESULT_OK
 * and the choice as an extra.
 */
package com.welsalia.sr.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.tv.core.db.AppDatabase;
import app.tv.core.model.MediaFile;

import com.welsalia.sr.R;
import com.welsalia.sr.TvApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The list picker: the stored lists, then the folders and files of the storage. A stored list is
 * returned under "file_obj", a file's path under "file_path"; a folder opens.
 */
public class PeekFileActivity extends AppCompatActivity {
    /**
     * Must stay index-aligned with adapter; show fills both in a single pass.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Read once in onCreate, so lists stored while the picker is open do not appear.
     */
    private List<MediaFile> stored;
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peek_file);
        ListView list = findViewById(R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(items.get(position)));
        stored = ((AppDatabase) TvApp.dataSource).getMediaFiles();
        show(Environment.getExternalStorageDirectory());
    }

    private void show(File folder) {
        items.clear();
        adapter.clear();
        // Stored lists head every folder's view, not only the first one.
        items.addAll(stored);
        File[] files = folder.listFiles();
        // listFiles gives null for an unreadable folder; then only the stored lists show.
        if (files != null) {
            // Files compare by path name, so entries appear in path order.
            Arrays.sort(files);
            items.addAll(Arrays.asList(files));
        }
        for (Object item : items) {
            if (item instanceof MediaFile) adapter.add(((MediaFile) item).name);
            else adapter.add(((File) item).getName() + (((File) item).isDirectory() ? "/" : ""));
        }
    }

    private void open(Object item) {
        if (item instanceof File && ((File) item).isDirectory()) {
            show((File) item);
            return;
        }
        Intent data = new Intent();
        if (item instanceof MediaFile) data.putExtra("file_obj", (MediaFile) item);
        else data.putExtra("file_path", ((File) item).getPath());
        setResult(RESULT_OK, data);
        finish();
    }
}
