/*
 * Holds one opened playlist's row from the files table; it is Serializable so the list picker can
 * return it as an intent extra.
 */
package app.tv.core.model;

import java.io.Serializable;

/**
 * An opened playlist file; id identifies it in the drawer and in its channels' parentId.
 */
public class MediaFile implements Serializable {
    public String name;
    public String path;
    public long date;
    public boolean selected;
    public int id;

    public MediaFile(String name, String path, long date, boolean selected, int id) {
        this.name = name;
        this.path = path;
        this.date = date;
        this.selected = selected;
        this.id = id;
    }
}
