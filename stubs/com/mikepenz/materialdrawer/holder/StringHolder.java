// Stand-in for the drawer library's text holder.
package com.mikepenz.materialdrawer.holder;

public class StringHolder {
    private final String mText;

    public StringHolder(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
