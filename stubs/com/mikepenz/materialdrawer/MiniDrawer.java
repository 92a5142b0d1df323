// Stand-in for the drawer library's mini drawer: the header it shows.
package com.mikepenz.materialdrawer;

public class MiniDrawer {
    public AccountHeader mAccountHeader;
}
