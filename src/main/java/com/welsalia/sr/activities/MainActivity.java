/*
 * Main screen of the app: a pager of channel tabs plus a navigation drawer whose account-header
 * profiles stand for stored files. onCreate starts the ad and push SDKs, builds the drawer step by
 * step from the DrawerHelper's builder, then creates pagerAdapter and launches MainLoadTask.
 * Picking a profile sets ChannelFragment's parentId, rebuilds the tabs through loadChannels and
 * marks that file selected in the database on a background thread. The update dialog empties both
 * tables, resets the header profiles and opens PeekFileActivity under request 735, and
 * onActivityResult handles what it returns. Channel clicks open the internal or external player
 * according to the "player_type" preference.
 */
package com.welsalia.sr.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewpager.widget.ViewPager;

import app.channels.ChannelPagerAdapter;
import app.channel.task.FileOpenTask;
import app.channel.task.MainLoadTask;
import app.channel.task.ChannelSaveCallback;
import app.tv.core.listener.ItemClickListener;
import app.tv.core.listener.ChannelSelectListener;
import app.tv.core.fragment.ChannelFragment;
import app.tv.core.fragment.FavoritesFragment;
import app.tv.core.fragment.ChannelTab;
import app.tv.core.db.AppDatabase;
import app.tv.core.db.AppDataSource;
import app.tv.core.drawer.DrawerHelper;
import app.tv.core.model.MediaFile;
import app.tv.core.model.ChannelEntry;
import app.tv.core.result.ResultList;
import app.tv.core.result.ResultRepository;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.adapters.ModelAdapter;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.DrawerToggle;
import com.mikepenz.materialdrawer.DrawerUtils;
import com.mikepenz.materialdrawer.MiniDrawer;
import com.mikepenz.materialdrawer.holder.ImageHolder;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.ContainerDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.mikepenz.materialdrawer.util.DrawerUIUtils;
import com.mikepenz.materialize.util.UIUtils;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.welsalia.sr.R;
import com.welsalia.sr.TvApp;

import java.util.List;

/**
 * Serves as the listener for three event sources: drawer item clicks arrive in onItemClick(View,
 * int, IDrawerItem), header profile picks in onChannelSelected, and channel entry clicks in
 * onItemClick(ChannelEntry). DrawerHelper receives this activity twice in onCreate, once as
 * context and once as listener.
 */
public class MainActivity extends AppCompatActivity implements Drawer.OnDrawerItemClickListener, ChannelSelectListener, ItemClickListener {

    /**
     * Created near the end of onCreate, so anything that indexes it must run after that. The code
     * casts page 0 to FavoritesFragment and page 1 to ChannelFragment, so those two pages must
     * stay at those indices through every trimTabs call.
     */
    public ChannelPagerAdapter pagerAdapter;
    /**
     * Index 1 is the channel page, which the code switches to after a load, a profile pick or an
     * update.
     */
    public ViewPager viewPager;
    /**
     * Set at the start of the drawer build in onCreate, and its result field is filled at the end
     * of that build. Its header holds the profiles that onActivityResult searches and that the
     * update dialog rebuilds.
     */
    public DrawerHelper drawer;
    /**
     * Null until onCreateOptionsMenu first runs; getMenu returns whatever is stored here.
     */
    public Menu menu;
    /**
     * Passed to UnityAds.initialize in onCreate together with debugMode.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public Boolean debugMode = false;
    /**
     * Every UnityBanners.loadBanner call in this class uses this placement.
     */
    public String bannerPlacementId = "bannerSolo";
    /**
     * Every UnityAds.load and UnityAds.show call in this class uses this placement.
     */
    public String interstitialPlacementId = "interSolo";



    /**
     * Static wrapper around the drawer field with no null check, so a null activity throws
     * NullPointerException.
     */
    public static DrawerHelper getDrawer(MainActivity activity) {
        return activity.drawer;
    }

    /**
     * Static wrapper around the bannerPlacementId field with no added logic.
     */
    public static String getBannerPlacementId(MainActivity activity) {
        return activity.bannerPlacementId;
    }

    /**
     * Forwards to the instance loadChannels, so an empty group list leaves the tabs unchanged here
     * too.
     */
    public static void loadChannels(MainActivity activity, int parentId) {
        activity.loadChannels(parentId);
    }


    /**
     * Rebuilds the pager tabs from the group names of the list parentId. An empty result returns
     * before trimTabs, so the current tabs stay on screen. Titles and tabs are appended in the
     * same loop, so title i always names tab i.
     */
    public final void loadChannels(int parentId) {
        // The cast assumes TvApp.dataSource is an AppDatabase, as every database access in this
        // class does. The query runs on the calling thread. Both callers shown here,
        // onChannelSelected and ChannelLoadTask.onPostExecute, run on the main thread.
        List<String> groups = ((AppDatabase) TvApp.dataSource).getGroupNames(parentId);

        if (groups.size() == 0) {
            return;
        }

        // Old group tabs are dropped only once there is something to replace them with.
        // Afterwards, page 1 is cast to ChannelFragment elsewhere, so the fixed pages must survive
        // this call.
        pagerAdapter.trimTabs();


        for (String groupName : groups) {
            pagerAdapter.titles.add(groupName);
            // Example: groups ["News", "Sports"] for list 7 add two titles and two ChannelTabs,
            // both with parentId 7 and with groupName "News" and "Sports" respectively.
            ChannelTab tab = new ChannelTab();
            tab.parentId = parentId;
            tab.groupName = groupName;
            pagerAdapter.fragments.add(tab);
        }
        // The pager does not pick up changes to titles and fragments until this is called.
        pagerAdapter.notifyDataSetChanged();



    }


    /**
     * Non-static inner AsyncTask, so onPostExecute can reach viewPager, pagerAdapter and
     * loadChannels of the enclosing activity. The annotation silences the lint warning about that
     * implicit activity reference. The flow is: onPreExecute shows the dialog, doInBackground asks
     * the repository, progress text arrives through publish, and onPostExecute shows the result.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends AsyncTask<String, String, ResultList> {

        /**
         * A new list made in onPreExecute and returned unchanged by doInBackground. Its contents
         * at that point depend on what the callback holding this task has put in it.
         */
        public ResultList data;
        public int channelCount = 0;
        /**
         * Shown in onPreExecute and dismissed in onPostExecute if it is still showing. The
         * constructor stores whatever it is given.
         */
        public ProgressDialog progDialog;

        public ChannelLoadTask(ProgressDialog progress) {
            progDialog = progress;
        }

        /**
         * Public bridge to the protected publishProgress, so the callback holding this task can
         * post messages. Each message then reaches onProgressUpdate on the main thread.
         */
        public void publish(String[] values) {
            publishProgress(values);
        }

        @Override
        public void onPreExecute() {
            // Created before the background work starts, so the callback and doInBackground share
            // this one instance.
            data = new ResultList();
            progDialog.show();
        }


        @Override
        public ResultList doInBackground(String... query) {
            // The callback gets this task and the whole query array, but only query[0] goes to
            // requestResult. An empty query array throws ArrayIndexOutOfBoundsException here.
            ChannelSaveCallback callback = new ChannelSaveCallback(this, query);
            // The shared repository is created on first use and reused by later tasks.
            if (ResultRepository.instance == null) {
                ResultRepository.instance = new ResultRepository();
            }
            // data is returned right after this call, so the result holds only what the callback
            // added by the time requestResult returns.
            ResultRepository.instance.requestResult(query[0], callback);
            return data;
        }

        @Override
        public void onProgressUpdate(String... message) {
            // Only the first string is shown. An empty varargs array would throw here.
            progDialog.setMessage(message[0]);
        }

        @Override
        public void onPostExecute(final ResultList result) {
            // A null result or null items skips the UI update, but the dialog is still closed
            // below. An empty list has no channel to take the groups' parent from.
            if (result != null && result.items != null) {

                // Switches to the channel page before giving it the result, so the user sees the
                // list that showResult fills.
                viewPager.setCurrentItem(1);
                ((ChannelFragment) pagerAdapter.getItem(1)).showResult(result);

                // The first item's parentId chooses which list's groups become tabs. For example,
                // items from list 3 rebuild the tabs with getGroupNames(3).
                if (!result.items.isEmpty())
                    loadChannels(result.items.get(0).parentId);


            }

            // The dialog is dismissed on every path, including a null result, and the isShowing
            // check skips it if it was already closed.
            if (progDialog != null && progDialog.isShowing()) {
                progDialog.dismiss();
            }
        }

    }


    /**
     * Shows a confirmation before the stored lists are wiped. setCancelable(false) means a back
     * press or an outside touch cannot close the dialog. The negative button has no listener and
     * only closes it, so only the positive button changes data.
     */
    public void showUpdateDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Atualizar a Lista");

        builder.setMessage("Atualizar para a ultima lista do servidor");
        builder.setNegativeButton("Agora Não", null);

        // Runs these steps in order when the positive button is pressed: delete the files table,
        // delete the channels table, reset the tabs and fragments, rebuild the header profiles,
        // then open PeekFileActivity. An exception in either delete is rethrown and the later
        // steps do not run.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            // clear both stored tables, each in its own transaction
            AppDatabase db = (AppDatabase) TvApp.dataSource;
            db.roomDatabase.assertNotMainThread();
            // acquire hands out Room's shared statement for this delete. The catch branch releases
            // it through release. The success path frees it below by clearing the lock flag
            // directly.
            SupportSQLiteStatement filesStatement = db.deleteFilesStatement.acquire();
            db.roomDatabase.beginTransaction();
            try {
                filesStatement.executeUpdateDelete();
                db.roomDatabase.setTransactionSuccessful();
            } catch (Throwable error) {
                db.roomDatabase.endTransaction();
                db.deleteFilesStatement.release(filesStatement);
                throw error;
            }
            db.roomDatabase.endTransaction();
            SharedSQLiteStatement filesShared = db.deleteFilesStatement;
            // The lock is cleared only when this call received the cached statement instance. A
            // statement created separately because the cached one was busy needs no reset.
            if (filesStatement == filesShared.stmt) {
                filesShared.lock.set(false);
            }

            // The same acquire, transaction and release pattern for the channels table. It runs
            // only if the files delete succeeded.
            AppDatabase channelDb = (AppDatabase) TvApp.dataSource;
            channelDb.roomDatabase.assertNotMainThread();
            SupportSQLiteStatement channelsStatement = channelDb.deleteChannelsStatement.acquire();
            channelDb.roomDatabase.beginTransaction();
            try {
                channelsStatement.executeUpdateDelete();
                channelDb.roomDatabase.setTransactionSuccessful();
            } catch (Throwable error) {
                channelDb.roomDatabase.endTransaction();
                channelDb.deleteChannelsStatement.release(channelsStatement);
                throw error;
            }
            channelDb.roomDatabase.endTransaction();
            SharedSQLiteStatement channelsShared = channelDb.deleteChannelsStatement;
            if (channelsStatement == channelsShared.stmt) {
                channelsShared.lock.set(false);
            }

            // Tabs are cleared only after both tables are empty, so nothing reloads removed rows.
            // The casts rely on page 0 holding FavoritesFragment and page 1 holding
            // ChannelFragment. The same index order is assumed everywhere pagerAdapter.getItem(1) is
            // cast.
            pagerAdapter.trimTabs();
            pagerAdapter.notifyDataSetChanged();
            ((ChannelFragment) pagerAdapter.getItem(1)).refresh();
            ((FavoritesFragment) pagerAdapter.getItem(0)).refresh();

            // true animates the switch to the channel page.
            viewPager.setCurrentItem(1, true);

            DrawerHelper drawerHelper = this.drawer;

            AccountHeader drawerResult = drawerHelper.header;
            AccountHeaderBuilder headerBuilder = drawerResult.mAccountHeaderBuilder;
            // Setting mProfiles to null before calculateProfiles and buildProfiles rebuilds the
            // header from an empty profile list, so entries for the deleted files disappear before
            // "More..." is added.
            headerBuilder.mProfiles = null;
            headerBuilder.calculateProfiles();
            drawerResult.mAccountHeaderBuilder.buildProfiles();

            drawerResult = drawerHelper.header;
            // This profile goes in at index 0 with tag "peek_file". onChannelSelected recognizes
            // it by its name text "More...", not by this tag.
            ProfileDrawerItem more = new ProfileDrawerItem();
            more.name = new StringHolder("More...");
            more.mTag = "peek_file";
            more.icon = new ImageHolder(FontAwesome.Icon.faw_ellipsis_h);
            drawerResult.addProfile(more, 0);


            // 735 is the request code that onActivityResult accepts. The "More..." branch of
            // onChannelSelected uses the same code, so both paths end in the same result handling.
            startActivityForResult(new Intent(this, PeekFileActivity.class), 735);




        };

        builder.setPositiveButton("Atualizar", listener);

        builder.show();
    }




    /**
     * Acts only on request 735 with RESULT_OK, and a null intent is ignored. A "file_obj"
     * MediaFile means an already stored file, whose matching header profile is activated. Without
     * one, the "file_path" string is handed to FileOpenTask.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 735 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            // Null when the intent carries no "file_obj" extra, which sends control to the path
            // branch.
            MediaFile mediaFile = (MediaFile) data.getSerializableExtra("file_obj");

            if (mediaFile == null) {
                // May also be null if the intent has no "file_path". FileOpenTask receives it
                // unchanged.
                String filePath = data.getStringExtra("file_path");
                new FileOpenTask(this, filePath).execute();

            }else {

                AccountHeader drawerResult = drawer.header;
                // The id is compared with each profile's mIdentifier. For example, a MediaFile
                // with id 12 activates the profile whose identifier is 12. With no match, or with
                // mProfiles null, nothing changes.
                long identifier = mediaFile.id;
                List<IProfile> profiles = drawerResult.mAccountHeaderBuilder.mProfiles;
                if (profiles != null) {
                    // activate the first profile with the file's identifier
                    for (IProfile profile : profiles) {
                        if (profile != null && ((BaseDrawerItem) profile).mIdentifier == identifier) {
                            // true asks the header to fire its profile-changed callback for the
                            // profile, and the return stops at the first match.
                            drawerResult.setActiveProfile(profile, true);
                            return;
                        }
                    }
                }


            }
        }
    }


    /**
     * The order of steps matters: setContentView first, then the ad and push SDKs, then the
     * toolbar. Next the drawer build moves the root's first child into a DrawerLayout. Last come
     * pagerAdapter and MainLoadTask, so the task starts with the adapter already created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // The banner and interstitial are requested once here, before any listener is set. They
        // are requested again after the listeners below. Only that second attempt checks isReady
        // before show.
        UnityBanners.loadBanner(this, bannerPlacementId);

        UnityAds.initialize(this, unityGameId, debugMode);
        UnityAds.load(interstitialPlacementId);

        UnityAds.show(this, interstitialPlacementId);


        // All four callbacks are empty, so ad events change nothing in this activity.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }
            @Override
            public void onUnityAdsStart(String placementId) {

            }
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

            }
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError adsError, String message) {

            }
        });


        // Only onUnityBannerLoaded acts. It removes the banner view from R.id.adView and adds it
        // back, so the view ends up as that container's last child even if it was already inside.
        // removeView does nothing for a view that is not a child.
        UnityBanners.setBannerListener(new IUnityBannerListener() {
            @Override
            public void onUnityBannerLoaded(String placementId, View view) {
                ((ViewGroup) findViewById(R.id.adView)).removeView(view);

                ((ViewGroup) findViewById(R.id.adView)).addView(view);
            }
            @Override
            public void onUnityBannerUnloaded(String placementId) {

            }
            @Override
            public void onUnityBannerShow(String placementId) {

            }
            @Override
            public void onUnityBannerClick(String placementId) {

            }
            @Override
            public void onUnityBannerHide(String placementId) {

            }
            @Override
            public void onUnityBannerError(String message) {

            }
        });


        UnityBanners.loadBanner(this, bannerPlacementId);

        UnityAds.load(interstitialPlacementId);
        // Shows the interstitial only if it is already loaded at this moment. Otherwise nothing is
        // shown here.
        if (UnityAds.isReady(interstitialPlacementId)) {
            UnityAds.show(this, interstitialPlacementId);
        }









        // Configures the push SDK's init builder inline. Notifications appear as system
        // notifications while the app is in focus, and the device unsubscribes when notifications
        // are disabled. The carry-over check copies the current init builder's display option into
        // sdk only when that builder's flag is true.
        OneSignal.Builder sdk = OneSignal.startInit(this);
        OneSignal.OSInFocusDisplayOption setInAppAlert = OneSignal.OSInFocusDisplayOption.Notification;
        OneSignal.getCurrentOrNewInitBuilder().displayOptionCarryOver = false;
        sdk.displayOption = setInAppAlert;
        sdk.unsubscribeWhenNotificationsAreDisabled = true;
        if (OneSignal.getCurrentOrNewInitBuilder().displayOptionCarryOver) {
            sdk.displayOption = OneSignal.getCurrentOrNewInitBuilder().displayOption;
        }
        // sdk becomes the global init builder. Its context is then read and cleared, so the stored
        // builder no longer holds that context.
        OneSignal.initBuilder = sdk;

        OneSignal.Builder instance = OneSignal.initBuilder;

        Context context = instance.context;
        instance.context = null;


        try {
            // The project number, consent flag and app id come from manifest meta-data. Any
            // exception, including a missing meta-data bundle, lands in the catch, which only
            // prints the stack trace, so OneSignal.init is then skipped.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;


            String googleProjectNumber = bundle.getString("onesignal_google_project_number");

            // The first four characters are dropped only when the value is longer than four. For
            // example, "xxxx123" becomes "123", while a value of length four or less stays as it
            // is.
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);

            String privacyConsent = bundle.getString("com.onesignal.PrivacyConsent");
            // Only a case-insensitive "ENABLE" turns consent on. A null or any other value gives
            // false.
            boolean requiresUserPrivacyConsent = "ENABLE".equalsIgnoreCase(privacyConsent);
            // Once requiresUserPrivacyConsent is true, a false value here is only logged and it keeps its value. The flag is
            // never turned back to false on this path.
            if (OneSignal.requiresUserPrivacyConsent && !requiresUserPrivacyConsent) {
                OneSignal.Log(OneSignal.LOG_LEVEL.ERROR, "Cannot change requiresUserPrivacyConsent() from TRUE to FALSE", null);
            } else {
                OneSignal.requiresUserPrivacyConsent = requiresUserPrivacyConsent;
            }

            String oneSignalAppId = bundle.getString("onesignal_app_id");


            // The project number and app id can be null here if their meta-data keys are absent.
            OneSignal.init(context, googleProjectNumber, oneSignalAppId);

        } catch (Throwable t) {
            t.printStackTrace();

        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // DrawerHelper gets the toolbar and this activity as its listener. Its DrawerBuilder is
        // then built step by step below, and the result is stored back in drawer.result.
        drawer = new DrawerHelper(this, toolbar, this);

        // build the navigation drawer
        DrawerBuilder builder = drawer.builder;
        // A builder can be built only once. mUsed is set right after these checks, so a second
        // attempt throws.
        if (builder.mUsed) {
            throw new RuntimeException("you must not reuse a DrawerBuilder builder");
        }
        Activity activity = builder.mActivity;
        if (activity == null) {
            throw new RuntimeException("please pass an activity");
        }
        builder.mUsed = true;
        // A missing drawer layout is inflated here, with the fits_not variant below Lollipop and
        // the standard one from Lollipop on.
        if (builder.mDrawerLayout == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                builder.mDrawerLayout = (DrawerLayout) activity.getLayoutInflater().inflate(R.layout.material_drawer_fits_not, builder.mRootView, false);
            } else {
                builder.mDrawerLayout = (DrawerLayout) activity.getLayoutInflater().inflate(R.layout.material_drawer, builder.mRootView, false);
            }
        }
        Activity contentActivity = builder.mActivity;
        ViewGroup rootView = builder.mRootView;
        boolean systemUIHidden = builder.mSystemUIHidden;
        boolean translucentStatusBar = builder.mTranslucentStatusBar;
        boolean translucentNavigation = builder.mTranslucentNavigationBarProgrammatically;
        ViewGroup container = builder.mDrawerLayout;
        if (container == null) {
            throw new RuntimeException("please pass a container");
        }
        // The root's first child is moved into the drawer layout at full size, and the drawer
        // layout takes its place in the root. This requires mRootView to be set.
        View firstChild = rootView.getChildAt(0);
        rootView.removeView(firstChild);
        container.addView(firstChild, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (systemUIHidden) {
            // Applied only when the builder asks for hidden system UI.
            contentActivity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
        if (translucentNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UIUtils.setTranslucentNavigationFlag(contentActivity, true);
        }
        // For a translucent status bar from Lollipop on, the window draws the system bar
        // backgrounds, the translucent flag is cleared and the status bar color is set to 0, which
        // is fully transparent.
        if (translucentStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (translucentStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            UIUtils.setTranslucentStatusFlag(contentActivity, false);
            contentActivity.getWindow().setStatusBarColor(0);
        }
        Activity toggleActivity = builder.mActivity;
        DrawerBuilder.NavigationClickListener navigationListener = new DrawerBuilder.NavigationClickListener(builder);
        // A toggle is created only when toggles are enabled, none exists yet and a toolbar is set.
        // Its arrow starts at 1.0 if the start drawer is already open and at 0.0 otherwise.
        if (builder.mActionBarDrawerToggleEnabled && builder.mActionBarDrawerToggle == null) {
            Toolbar builderToolbar = builder.mToolbar;
            if (builderToolbar != null) {
                builder.mActionBarDrawerToggle = new DrawerToggle(builder, toggleActivity, builder.mDrawerLayout, builderToolbar, R.string.material_drawer_open, R.string.material_drawer_close);
                DrawerToggle newToggle = builder.mActionBarDrawerToggle;
                if (newToggle.mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    newToggle.setPosition(1.0F);
                } else {
                    newToggle.setPosition(0.0F);
                }
                if (newToggle.mDrawerIndicatorEnabled) {
                    DrawerArrowDrawable arrow = newToggle.mSlider;
                    // The content description names the next action: the close text while the
                    // drawer is open and the open text while it is closed.
                    int description = newToggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? newToggle.mCloseDrawerContentDescRes : newToggle.mOpenDrawerContentDescRes;
                    // mWarnedForDisplayHomeAsUp limits the warning about a hidden navigation icon
                    // to once per toggle.
                    if (!newToggle.mWarnedForDisplayHomeAsUp && !newToggle.mActivityImpl.isNavigationVisible()) {
                        Log.w("ActionBarDrawerToggle",
                                "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                        newToggle.mWarnedForDisplayHomeAsUp = true;
                    }
                    newToggle.mActivityImpl.setActionBarUpIndicator(arrow, description);
                }
            }
        }
        // Toolbar navigation clicks go to navigationListener. With a toggle, the toggle also keeps
        // that listener and becomes the drawer listener. Without one, an empty listener is
        // attached instead.
        Toolbar navigationToolbar = builder.mToolbar;
        if (navigationToolbar != null) {
            navigationToolbar.setNavigationOnClickListener(navigationListener);
        }
        DrawerToggle toggle = builder.mActionBarDrawerToggle;
        if (toggle != null) {
            toggle.mToolbarNavigationClickListener = navigationListener;
            builder.mDrawerLayout.addDrawerListener(toggle);
        } else {
            builder.mDrawerLayout.addDrawerListener(new DrawerBuilder.EmptyDrawerListener(builder));
        }
        // The slider is inflated with the drawer layout as parent but not attached. It is added
        // near the end of the build at index 1.
        builder.mSliderLayout = (ScrimInsetsRelativeLayout) builder.mActivity.getLayoutInflater().inflate(R.layout.material_drawer_slider, builder.mDrawerLayout, false);
        builder.mSliderLayout.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(builder.mActivity, R.attr.material_drawer_background, R.color.material_drawer_background));
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) builder.mSliderLayout.getLayoutParams();
        // For RIGHT or END gravity, the drawer margin moves from the right side to the left. A
        // width of -1 or less selects the computed optimal width, and any other value is used as
        // given. For example, mDrawerWidth 320 sets width 320.
        if (layoutParams != null) {
            layoutParams.gravity = builder.mDrawerGravity;
            Integer gravity = builder.mDrawerGravity;
            if (gravity != null && (gravity.intValue() == Gravity.RIGHT || builder.mDrawerGravity.intValue() == Gravity.END)) {
                layoutParams.rightMargin = 0;
                layoutParams.setMarginEnd(0);
                layoutParams.leftMargin = builder.mActivity.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin);
                layoutParams.setMarginStart(builder.mActivity.getResources().getDimensionPixelSize(R.dimen.material_drawer_margin));
            }
            int width = builder.mDrawerWidth;
            if (width > -1) {
                layoutParams.width = width;
            } else {
                layoutParams.width = DrawerUIUtils.getOptimalDrawerWidth(builder.mActivity);
            }
            builder.mSliderLayout.setLayoutParams(layoutParams);
        }
        // A custom view fills the whole slider. The else branch, which builds the recycler,
        // header, footers and selection, runs only when there is no custom view.
        if (builder.mCustomView != null) {
            LinearLayout.LayoutParams customParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            customParams.weight = 1.0F;
            builder.mSliderLayout.addView(builder.mCustomView, customParams);
        } else {
            // Below Lollipop a drawable edge shadow is set instead of elevation. Its side is
            // mirrored when the layout direction is not 0, which means not left to right.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && builder.mDrawerLayout != null) {
                if (ViewCompat.getLayoutDirection(builder.mRootView) == 0) {
                    builder.mDrawerLayout.setDrawerShadow(builder.mDrawerGravity.intValue() == Gravity.START ? R.drawable.material_drawer_shadow_right : R.drawable.material_drawer_shadow_left,
                            builder.mDrawerGravity.intValue());
                } else {
                    builder.mDrawerLayout.setDrawerShadow(builder.mDrawerGravity.intValue() == Gravity.START ? R.drawable.material_drawer_shadow_left : R.drawable.material_drawer_shadow_right,
                            builder.mDrawerGravity.intValue());
                }
            }
            // The animator, layout manager and paddings below are applied only to a recycler that
            // the builder did not already have.
            View recyclerView = builder.mRecyclerView;
            if (recyclerView == null) {
                recyclerView = LayoutInflater.from(builder.mActivity).inflate(R.layout.material_drawer_recycler_view, builder.mSliderLayout, false);
                builder.mRecyclerView = recyclerView.findViewById(R.id.material_drawer_recycler_view);
                builder.mRecyclerView.setItemAnimator(builder.mItemAnimator);
                builder.mRecyclerView.setFadingEdgeLength(0);
                builder.mRecyclerView.setClipToPadding(false);
                builder.mRecyclerView.setLayoutManager(builder.mLayoutManager);
                Boolean statusBarPadding = builder.mDisplayBelowStatusBar;
                // Top padding is 0 when statusBarPadding is explicitly false, or when the flag
                // read above as systemUIHidden is set.
                int paddingTop = statusBarPadding != null && !statusBarPadding.booleanValue() || builder.mSystemUIHidden ? 0 : UIUtils.getStatusBarHeight(builder.mActivity);
                // The bottom padding equals the navigation bar height only with a translucent
                // navigation bar or fullscreen, from Lollipop on, and with visible system UI.
                // Under those conditions portrait always gets it, and orientations other than
                // portrait and landscape get 0.
                int orientation = builder.mActivity.getResources().getConfiguration().orientation;
                int paddingBottom;
                if ((builder.mTranslucentNavigationBar || builder.mFullscreen) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !builder.mSystemUIHidden) {
                    if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            paddingBottom = 0;
                        } else {
                            Context builderContext = builder.mActivity;
                            WindowManager windowManager = (WindowManager) builderContext.getSystemService(Context.WINDOW_SERVICE);
                            DisplayMetrics metrics = new DisplayMetrics();
                            windowManager.getDefaultDisplay().getMetrics(metrics);
                            Configuration configuration = builderContext.getResources().getConfiguration();
                            // In landscape the padding is 0 only for a screen that is wider than
                            // tall, not square, and below 600dp smallest width. For example,
                            // 1920x1080 at 360dp gives 0, while a landscape tablet at 600dp gets
                            // the navigation bar height.
                            if (((metrics.widthPixels != metrics.heightPixels
                                    && configuration.smallestScreenWidthDp < 600 ? 1 : 0) != 0
                                    && metrics.widthPixels >= metrics.heightPixels ? 0 : 1) == 0) {
                                paddingBottom = 0;
                            } else {
                                paddingBottom = UIUtils.getNavigationBarHeight(builder.mActivity);
                            }
                        }
                    } else {
                        paddingBottom = UIUtils.getNavigationBarHeight(builder.mActivity);
                    }
                } else {
                    paddingBottom = 0;
                }
                builder.mRecyclerView.setPadding(0, paddingTop, 0, paddingBottom);
            }
            // When a recycler was inflated above, the view added here is its inflated wrapper.
            // Otherwise it is the builder's own recycler.
            LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            recyclerParams.weight = 1.0F;
            builder.mSliderLayout.addView(recyclerView, recyclerParams);
            if (builder.mInnerShadow) {
                View innerShadow = builder.mSliderLayout.findViewById(R.id.material_drawer_inner_shadow);
                innerShadow.setVisibility(View.VISIBLE);
                innerShadow.bringToFront();
                if (builder.mDrawerGravity.intValue() == Gravity.START) {
                    innerShadow.setBackgroundResource(R.drawable.material_drawer_shadow_left);
                } else {
                    innerShadow.setBackgroundResource(R.drawable.material_drawer_shadow_right);
                }
            }
            // The background is chosen in this order: explicit color, color resource, drawable,
            // drawable resource. Because 0 and -1 mean unset, a color value of 0 can never win.
            int sliderColor = builder.mSliderBackgroundColor;
            if (sliderColor != 0) {
                builder.mSliderLayout.setBackgroundColor(sliderColor);
            } else {
                int sliderColorRes = builder.mSliderBackgroundColorRes;
                if (sliderColorRes != -1) {
                    builder.mSliderLayout.setBackgroundColor(ContextCompat.getColor(builder.mActivity, sliderColorRes));
                } else {
                    Drawable sliderBackground = builder.mSliderBackgroundDrawable;
                    if (sliderBackground != null) {
                        ViewCompat.setBackground(builder.mSliderLayout, sliderBackground);
                    } else {
                        int sliderBackgroundRes = builder.mSliderBackgroundDrawableRes;
                        if (sliderBackgroundRes != -1) {
                            View slider = builder.mSliderLayout;
                            ViewCompat.setBackground(slider, ContextCompat.getDrawable(slider.getContext(), sliderBackgroundRes));
                        }
                    }
                }
            }
            // A sticky header is taken out of the list and pinned above it. A non-sticky header
            // becomes the list's header view and brings its divider and padding settings with it.
            AccountHeader accountHeader = builder.mAccountHeader;
            if (accountHeader != null) {
                if (builder.mAccountHeaderSticky) {
                    builder.mStickyHeaderView = accountHeader.getView();
                } else {
                    builder.mHeaderView = accountHeader.getView();
                    AccountHeaderBuilder headerBuilder = builder.mAccountHeader.mAccountHeaderBuilder;
                    builder.mHeaderDivider = headerBuilder.mDividerBelowHeader;
                    builder.mHeaderPadding = headerBuilder.mPaddingBelowHeader;
                }
            }
            // The recycler is placed below the pinned header and its padding is reset to 0, which
            // drops the status-bar padding computed earlier. The shadow is a 4dp elevation from
            // Lollipop on, and otherwise a separate 4dp view under the header.
            if (builder.mStickyHeaderView != null) {
                RelativeLayout.LayoutParams stickyHeaderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                stickyHeaderParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                builder.mStickyHeaderView.setId(R.id.material_drawer_sticky_header);
                builder.mSliderLayout.addView(builder.mStickyHeaderView, 0, stickyHeaderParams);
                RelativeLayout.LayoutParams belowHeaderParams = (RelativeLayout.LayoutParams) builder.mRecyclerView.getLayoutParams();
                belowHeaderParams.addRule(RelativeLayout.BELOW, R.id.material_drawer_sticky_header);
                builder.mRecyclerView.setLayoutParams(belowHeaderParams);
                builder.mStickyHeaderView.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(builder.mActivity, R.attr.material_drawer_background, R.color.material_drawer_background));
                if (builder.mStickyHeaderShadow) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder.mStickyHeaderView.setElevation(UIUtils.convertDpToPixel(4.0F, builder.mActivity));
                    } else {
                        View headerShadow = new View(builder.mActivity);
                        headerShadow.setBackgroundResource(R.drawable.material_drawer_shadow_bottom);
                        builder.mSliderLayout.addView(headerShadow, ViewGroup.LayoutParams.MATCH_PARENT, (int) UIUtils.convertDpToPixel(4.0F, builder.mActivity));
                        RelativeLayout.LayoutParams headerShadowParams = (RelativeLayout.LayoutParams) headerShadow.getLayoutParams();
                        headerShadowParams.addRule(RelativeLayout.BELOW, R.id.material_drawer_sticky_header);
                        headerShadow.setLayoutParams(headerShadowParams);
                    }
                }
                builder.mRecyclerView.setPadding(0, 0, 0, 0);
            }
            // The header enters the list as a ContainerDrawerItem. mHeaderPadding only selects the
            // TOP or NONE position. Afterwards the recycler's top padding is cleared, while its
            // sides and bottom are kept.
            if (builder.mHeaderView != null) {
                if (builder.mRecyclerView == null) {
                    throw new RuntimeException("can't use a headerView without a recyclerView");
                }
                if (builder.mHeaderPadding) {
                    ModelAdapter<IDrawerItem, IDrawerItem> headerAdapter = builder.mHeaderAdapter;
                    IDrawerItem[] headerItems = new IDrawerItem[1];
                    ContainerDrawerItem headerItem = new ContainerDrawerItem();
                    headerItem.mView = builder.mHeaderView;
                    headerItem.mHeight = builder.mHeaderHeight;
                    headerItem.mDivider = builder.mHeaderDivider;
                    headerItem.mViewPosition = ContainerDrawerItem.Position.TOP;
                    headerItems[0] = headerItem;
                    headerAdapter.add(headerItems);
                } else {
                    ModelAdapter<IDrawerItem, IDrawerItem> headerAdapter = builder.mHeaderAdapter;
                    IDrawerItem[] headerItems = new IDrawerItem[1];
                    ContainerDrawerItem headerItem = new ContainerDrawerItem();
                    headerItem.mView = builder.mHeaderView;
                    headerItem.mHeight = builder.mHeaderHeight;
                    headerItem.mDivider = builder.mHeaderDivider;
                    headerItem.mViewPosition = ContainerDrawerItem.Position.NONE;
                    headerItems[0] = headerItem;
                    headerAdapter.add(headerItems);
                }
                ViewGroup headerRecycler = builder.mRecyclerView;
                headerRecycler.setPadding(headerRecycler.getPaddingLeft(), 0, builder.mRecyclerView.getPaddingRight(), builder.mRecyclerView.getPaddingBottom());
            }
            // Builds the sticky footer from mStickyDrawerItems: an optional 1dp divider, then one
            // generated view per item, tagged with that item. Only enabled items get the click
            // listener. A null or empty list builds no footer here.
            DrawerBuilder.StickyFooterClickListener stickyFooterClickListener = new DrawerBuilder.StickyFooterClickListener(builder);
            Context sliderContext = builder.mSliderLayout.getContext();
            List<IDrawerItem> stickyItems = builder.mStickyDrawerItems;
            if (stickyItems != null && stickyItems.size() > 0) {
                LinearLayout stickyFooter = new LinearLayout(sliderContext);
                stickyFooter.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                stickyFooter.setOrientation(LinearLayout.VERTICAL);
                stickyFooter.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(sliderContext, R.attr.material_drawer_background, R.color.material_drawer_background));
                if (builder.mStickyFooterDivider) {
                    LinearLayout divider = new LinearLayout(sliderContext);
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    divider.setMinimumHeight((int) UIUtils.convertDpToPixel(1.0F, sliderContext));
                    divider.setOrientation(LinearLayout.VERTICAL);
                    divider.setBackgroundColor(UIUtils.getThemeColorFromAttrOrRes(sliderContext, R.attr.material_drawer_divider, R.color.material_drawer_divider));
                    stickyFooter.addView(divider, dividerParams);
                }
                for (Object stickyItem : builder.mStickyDrawerItems) {
                    Context footerContext = stickyFooter.getContext();
                    BaseDrawerItem drawerItem = (BaseDrawerItem) stickyItem;
                    View itemView = drawerItem.generateView(footerContext, stickyFooter);
                    itemView.setTag(drawerItem);
                    if (drawerItem.mEnabled) {
                        itemView.setOnClickListener(stickyFooterClickListener);
                    }
                    stickyFooter.addView(itemView);
                    DrawerUIUtils.setDrawerVerticalPadding(itemView);
                }
                stickyFooter.setPadding(0, 0, 0, 0);
                builder.mStickyFooterView = stickyFooter;
            }
            // The footer may also come prebuilt in mStickyFooterView. From API 19, it gets extra bottom
            // padding when mTranslucentNavigationBar or mFullscreen is set.
            if (builder.mStickyFooterView != null) {
                RelativeLayout.LayoutParams stickyFooterParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                stickyFooterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                builder.mStickyFooterView.setId(R.id.material_drawer_sticky_footer);
                builder.mSliderLayout.addView(builder.mStickyFooterView, stickyFooterParams);
                if ((builder.mTranslucentNavigationBar || builder.mFullscreen) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    builder.mStickyFooterView.setPadding(0, 0, 0, UIUtils.getNavigationBarHeight(sliderContext));
                }
                // The recycler is placed above the footer. Its bottom padding becomes
                // material_drawer_padding, which replaces any navigation bar padding set earlier.
                RelativeLayout.LayoutParams aboveFooterParams = (RelativeLayout.LayoutParams) builder.mRecyclerView.getLayoutParams();
                aboveFooterParams.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer);
                builder.mRecyclerView.setLayoutParams(aboveFooterParams);
                if (builder.mStickyFooterShadow) {
                    builder.mStickyFooterShadowView = new View(sliderContext);
                    builder.mStickyFooterShadowView.setBackgroundResource(R.drawable.material_drawer_shadow_top);
                    builder.mSliderLayout.addView(builder.mStickyFooterShadowView, ViewGroup.LayoutParams.MATCH_PARENT,
                            sliderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_sticky_footer_elevation));
                    RelativeLayout.LayoutParams footerShadowParams = (RelativeLayout.LayoutParams) builder.mStickyFooterShadowView.getLayoutParams();
                    footerShadowParams.addRule(RelativeLayout.ABOVE, R.id.material_drawer_sticky_footer);
                    builder.mStickyFooterShadowView.setLayoutParams(footerShadowParams);
                }
                ViewGroup footerRecycler = builder.mRecyclerView;
                footerRecycler.setPadding(footerRecycler.getPaddingLeft(), builder.mRecyclerView.getPaddingTop(), builder.mRecyclerView.getPaddingRight(),
                        sliderContext.getResources().getDimensionPixelSize(R.dimen.material_drawer_padding));
            }
            // The footer view enters the list as a ContainerDrawerItem. mFooterDivider only
            // selects the BOTTOM or NONE position.
            if (builder.mFooterView != null) {
                if (builder.mRecyclerView == null) {
                    throw new RuntimeException("can't use a footerView without a recyclerView");
                }
                if (builder.mFooterDivider) {
                    IItemAdapter<IDrawerItem, IDrawerItem> footerAdapter = builder.getFooterAdapter();
                    IDrawerItem[] footerItems = new IDrawerItem[1];
                    ContainerDrawerItem footerItem = new ContainerDrawerItem();
                    footerItem.mView = builder.mFooterView;
                    footerItem.mViewPosition = ContainerDrawerItem.Position.BOTTOM;
                    footerItems[0] = footerItem;
                    ((ModelAdapter) footerAdapter).add(footerItems);
                } else {
                    IItemAdapter<IDrawerItem, IDrawerItem> footerAdapter = builder.getFooterAdapter();
                    IDrawerItem[] footerItems = new IDrawerItem[1];
                    ContainerDrawerItem footerItem = new ContainerDrawerItem();
                    footerItem.mView = builder.mFooterView;
                    footerItem.mViewPosition = ContainerDrawerItem.Position.NONE;
                    footerItems[0] = footerItem;
                    ((ModelAdapter) footerAdapter).add(footerItems);
                }
            }
            // In multi-select mode, a long click no longer selects and a second click may
            // deselect.
            builder.mAdapter.withMultiSelect(builder.mMultiSelect);
            if (builder.mMultiSelect) {
                FastAdapter drawerAdapter = builder.mAdapter;
                drawerAdapter.mSelectExtension.selectOnLongClick = false;
                drawerAdapter.withAllowDeselection(true);
            }
            // When a wrapper adapter is set, the recycler shows it instead of mAdapter. Selection
            // below still runs on mAdapter.
            RecyclerView.Adapter customAdapter = builder.mAdapterWrapper;
            if (customAdapter == null) {
                builder.mRecyclerView.setAdapter(builder.mAdapter);
            } else {
                builder.mRecyclerView.setAdapter(customAdapter);
            }
            // Turns a stored identifier into a position only while the position is still 0. An
            // identifier of 0 leaves it unchanged. An identifier of -1, or one not found, gives
            // -1. For example, identifier 42 on the item at position 3 gives mSelectedItemPosition = 3.
            if (builder.mSelectedItemPosition == 0) {
                long selectedIdentifier = builder.mSelectedItemIdentifier;
                if (selectedIdentifier != 0L) {
                    int position;
                    search: {
                        if (selectedIdentifier != -1L) {
                            for (position = 0; position < builder.getAdapter().mGlobalSize; position++) {
                                if (((BaseDrawerItem) builder.getAdapter().getItem(position)).mIdentifier == selectedIdentifier) {
                                    break search;
                                }
                            }
                        }
                        position = -1;
                    }
                    builder.mSelectedItemPosition = position;
                }
            }
            // When a header view is present and the selection is still 0, it moves to 1, the first
            // position after the header.
            if (builder.mHeaderView != null && builder.mSelectedItemPosition == 0) {
                builder.mSelectedItemPosition = 1;
            }
            // Any earlier selection is cleared before the computed position is selected, so only
            // that position ends up selected.
            builder.mAdapter.mSelectExtension.deselect();
            builder.mAdapter.select(builder.mSelectedItemPosition);
            builder.mAdapter.mOnClickListener = new DrawerBuilder.ItemClickListener(builder);
            builder.mAdapter.mOnLongClickListener = new DrawerBuilder.ItemLongClickListener(builder);
            RecyclerView drawerRecycler = builder.mRecyclerView;
            if (drawerRecycler != null) {
                drawerRecycler.scrollToPosition(0);
            }
            // Saved selection is restored under one of two key sets, chosen by mAppended. A missing
            // sticky-footer selection defaults to -1.
            if (builder.mSavedInstance != null) {
                if (!builder.mAppended) {
                    builder.mAdapter.mSelectExtension.deselect();
                    builder.mAdapter.withSavedInstanceState(builder.mSavedInstance, "_selection");
                    DrawerUtils.setStickyFooterSelection(builder, builder.mSavedInstance.getInt("bundle_sticky_footer_selection", -1), null);
                } else {
                    builder.mAdapter.mSelectExtension.deselect();
                    builder.mAdapter.withSavedInstanceState(builder.mSavedInstance, "_selection_appended");
                    DrawerUtils.setStickyFooterSelection(builder, builder.mSavedInstance.getInt("bundle_sticky_footer_selection_appended", -1), null);
                }
            }
            // With mFireInitialOnClick, the listener gets a null view and the first selected
            // position, or -1 when nothing is selected.
            if (builder.mFireInitialOnClick && builder.mOnDrawerItemClickListener != null) {
                int selection;
                if (builder.mAdapter.getSelections().size() == 0) {
                    selection = -1;
                } else {
                    selection = builder.mAdapter.getSelections().iterator().next();
                }
                builder.mOnDrawerItemClickListener.onItemClick(null, selection, builder.getDrawerItem(selection));
            }
        }
        // The Drawer wraps the finished builder, and the account header keeps a reference back to
        // it.
        Drawer drawerResult = new Drawer(builder);
        AccountHeader builderHeader = builder.mAccountHeader;
        if (builderHeader != null) {
            builderHeader.mAccountHeaderBuilder.mDrawer = drawerResult;
        }
        Bundle savedState = builder.mSavedInstance;
        // If the saved state records that the header's profile list was showing in the drawer, it
        // is toggled back on.
        if (savedState != null && savedState.getBoolean("bundle_drawer_content_switched", false)) {
            AccountHeader switchedHeader = builder.mAccountHeader;
            Activity builderActivity = builder.mActivity;
            switchedHeader.mAccountHeaderBuilder.toggleSelectionList(builderActivity);
        }
        // When mShowDrawerOnFirstLaunch is set, the drawer opens on first run and records "navigation_drawer_learned" at
        // once. Otherwise, when mShowDrawerUntilDraggedOpened is set, it opens and a listener holding the preferences handles
        // later state.
        if (builder.mActivity != null && builder.mDrawerLayout != null && (builder.mShowDrawerOnFirstLaunch || builder.mShowDrawerUntilDraggedOpened)) {
            SharedPreferences preferences = builder.mSharedPreferences;
            if (preferences == null) {
                preferences = PreferenceManager.getDefaultSharedPreferences(builder.mActivity);
            }
            if (builder.mShowDrawerOnFirstLaunch && !preferences.getBoolean("navigation_drawer_learned", false)) {
                builder.mDrawerLayout.openDrawer(builder.mSliderLayout);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("navigation_drawer_learned", true);
                editor.apply();
            } else if (builder.mShowDrawerUntilDraggedOpened && !preferences.getBoolean("navigation_drawer_dragged_open", false)) {
                builder.mDrawerLayout.openDrawer(builder.mSliderLayout);
                builder.mDrawerLayout.addDrawerListener(new DrawerBuilder.DraggedOpenListener(builder, preferences));
            }
        }
        // Only a non-appended builder with mGenerateMiniDrawer gets a MiniDrawer, which shares the
        // account header.
        if (!builder.mAppended && builder.mGenerateMiniDrawer) {
            MiniDrawer miniDrawer = new MiniDrawer();
            miniDrawer.mAccountHeader = builder.mAccountHeader;
            builder.mMiniDrawer = miniDrawer;
        }
        // The activity reference is dropped here, so every read of builder.mActivity must come before this
        // line. Later steps use only builder.mSliderLayout and builder.mDrawerLayout.
        builder.mActivity = null;
        builder.mSliderLayout.setId(R.id.material_drawer_slider_layout);
        // The slider goes in at index 1, after the content moved in earlier, because DrawerLayout
        // expects the main content first and the drawers after it.
        builder.mDrawerLayout.addView(builder.mSliderLayout, 1);
        drawer.result = drawerResult;
        // Clears whatever the build selected, so no drawer item starts highlighted.
        drawer.result.mDrawerBuilder.mAdapter.mSelectExtension.deselect();



        pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager());


        // Started last, once the drawer and pagerAdapter both exist.
        new MainLoadTask(this).execute(new Void[0]);

    }


    /**
     * Stores the inflated menu for getMenu before the default handling returns.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }


    public Menu getMenu() {
        return this.menu;
    }


    public final void openInExternalPlayer(ChannelEntry entry) {

        if (entry == null)
            return;

        Intent vlcIntent = new Intent(Intent.ACTION_VIEW);
        vlcIntent.setDataAndType(Uri.parse(entry.url), "video/*");

        startActivity(Intent.createChooser(vlcIntent, "Escolha o player..."));
        UnityBanners.loadBanner(this, bannerPlacementId);
        UnityAds.load(interstitialPlacementId);
        UnityAds.show(this, interstitialPlacementId);

    }

    /**
     * Null entries are ignored. PlayerActivity receives the stream URL under "ch_stream_url", and
     * then ads are requested as in openInExternalPlayer.
     */
    public final void openInInternalPlayer(ChannelEntry entry) {

        if (entry == null)
            return;

        startActivity(new Intent(this, PlayerActivity.class).putExtra("ch_stream_url", entry.url));
        UnityBanners.loadBanner(this, bannerPlacementId);
        UnityAds.load(interstitialPlacementId);
        UnityAds.show(this, interstitialPlacementId);

    }






    /**
     * Dispatches on the item's tag cast to String. A null tag makes the switch throw
     * NullPointerException, and a non-String tag throws ClassCastException. Unknown tags do
     * nothing, and every path returns false, marking the click as not consumed.
     */
    @Override
    public boolean onItemClick(View view, int position, IDrawerItem item) {
        switch (((String)((BaseDrawerItem) item).mTag)) {
            case "share":
                // The shared text is the share_msg string followed by the app's store page
                // address.
                String dummyAppLink = getString(R.string.share_msg) + " https://play.google.com/store/apps/details?id=com.welsalia.sr";

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, dummyAppLink).setType("text/plain");

                startActivity(Intent.createChooser(intent, "Compartilhar..."));
                break;
            case "atualizar":
                // showUpdateDialog only shows the dialog and returns, so the ad calls after it run
                // while the dialog is still open.
                showUpdateDialog();
                UnityBanners.loadBanner(this, bannerPlacementId);
                UnityAds.load(interstitialPlacementId);
                UnityAds.show(this, interstitialPlacementId);
                break;

            case "choice_player":
                // With a null callback, the choice is saved but no stream is opened.
                showPlayerChoiceDialog(null);
                break;

            case "rate":
                Intent gotomarket = new Intent(Intent.ACTION_VIEW);
                gotomarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.welsalia.sr"));
                // If no activity can open the page, the exception message is toasted. The rate_us
                // toast follows in every case.
                try{
                    startActivity(gotomarket);
                }
                catch (Exception e) {
                    // String concatenation turns a null exception message into the text "null".
                    String msg = "";
                    msg += e.getMessage();
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(this, R.string.rate_us, Toast.LENGTH_SHORT).show();
                break;


        }

        return false;
    }


    /*
     * opens the peek file screen for the "More..." item, otherwise
     * loads the groups of the selected list
     * @param view row view
     * @param item selected list
     * @param current whether the item was already selected
     * @return action status
     */

    @Override
    public boolean onChannelSelected(View view, IProfile item, boolean current) {

        if (current) return false;      // do not re load list




        // Recognizes the "More..." profile by its name text. It opens the file picker with request
        // 735 and returns without touching the tabs.
        if (item.getName().getText() == "More...") {
            startActivityForResult(new Intent(this, PeekFileActivity.class), 735);
            UnityBanners.loadBanner(MainActivity.this, bannerPlacementId);
            UnityAds.load(interstitialPlacementId);
            UnityAds.show(MainActivity.this, interstitialPlacementId);
            Toast.makeText(this, "Peek file", Toast.LENGTH_SHORT).show();
            return false;

        }

        // parentId is set before refresh so the fragment reloads for the new list. The identifier
        // is narrowed from long to int. For example, identifier 5 sets parentId 5, and the tabs
        // come from getGroupNames(5).
        ChannelFragment channelFragment = (ChannelFragment) pagerAdapter.getItem(1);

        channelFragment.parentId = (int) ((BaseDrawerItem) item).mIdentifier;       // set parent id

        viewPager.setCurrentItem(1);
        ((ChannelFragment) pagerAdapter.getItem(1)).refresh();

        loadChannels((int) ((BaseDrawerItem) item).mIdentifier);        // load the groups of the selected list

        // store last item selected
        AsyncTask.execute(() -> {
            AppDataSource dataSource = TvApp.dataSource;
            int fileId = (int) ((BaseDrawerItem) item).mIdentifier;
            // Runs on AsyncTask's background executor, so the database work stays off the main
            // thread.
            MediaFile selectedFile = ((AppDatabase) dataSource).getFile(fileId);
            // The flag is set on the loaded object first. setAllSelected(false) then clears the
            // flag for every stored file, and the flagged row is written last, so the reset cannot
            // undo it.
            selectedFile.selected = true;
            ((AppDatabase) TvApp.dataSource).setAllSelected(false);
            AppDatabase db = (AppDatabase) TvApp.dataSource;
            db.roomDatabase.assertNotMainThread();
            // The write runs in its own transaction. finally ends it whether or not the insert
            // throws.
            db.roomDatabase.beginTransaction();
            try {
                db.fileInsertAdapter.insertAndReturnId(selectedFile);
                db.roomDatabase.setTransactionSuccessful();
            } finally {
                db.roomDatabase.endTransaction();
            }
        });

        return false;
    }



    /**
     * Builds a three-checkbox dialog. The first two act as a radio pair preset from "player_type",
     * where the default true means internal. The third writes "show_choice_player" on every
     * toggle, even if Ok is never pressed. Closing the dialog without Ok saves no "player_type"
     * and skips the callback.
     */
    public final void showPlayerChoiceDialog(DialogInterface.OnDismissListener callback) {

        boolean current = getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE)
                .getBoolean("player_type", true);



        CheckBox internal = new CheckBox(this);
        internal.setText(getString(R.string.internal_player));

        CheckBox ext = new CheckBox(this);
        ext.setText(getString(R.string.external_player));

        CheckBox dontShow = new CheckBox(this);
        dontShow.setText(getString(R.string.show_again));

        dontShow.setChecked(false);

        dontShow.setOnCheckedChangeListener((button, checked) -> {

            getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE).edit()
                    .putBoolean("show_choice_player", checked).apply();

        });


        internal.setChecked(current);
        ext.setChecked(!current);

        // Clicking one box sets the other to the opposite state, so exactly one stays checked.
        // Clicking the checked internal box unchecks it and checks the external one.
        internal.setOnClickListener(view -> ext.setChecked(!internal.isChecked()));
        ext.setOnClickListener(view -> internal.setChecked(!ext.isChecked()));

        LinearLayout listContainer = new LinearLayout(this);
        listContainer.setOrientation(LinearLayout.VERTICAL);
        listContainer.addView(internal);
        listContainer.addView(ext);
        listContainer.addView(dontShow);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Escolha o Player");
        builder.setView(listContainer);

        // Saves the internal box's state as "player_type", then calls the callback. apply updates
        // the in-memory preferences at once, so the callback reads the new value.
        DialogInterface.OnClickListener okListener = (dialog, which) -> {
            getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE).edit()
                    .putBoolean("player_type", internal.isChecked()).apply();

            if (callback != null) callback.onDismiss(dialog);

        };

        builder.setPositiveButton("Ok", okListener);

        builder.show();
    }



    /*
     * start player activity on user select a stream item
     */

    @Override
    public void onItemClick(ChannelEntry entry) {

        // "show_choice_player" defaults to false, so the choice dialog comes first until its
        // checkbox is ticked. In that case the stream opens only from the callback, after Ok.
        if (!getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE)
                .getBoolean("show_choice_player", false)) {

            showPlayerChoiceDialog(dialog -> {

                // true selects the internal player. The internal path requests ads three times in
                // total: inside openInInternalPlayer, in this branch and after it. The external
                // path requests them twice.
                if (getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE)
                        .getBoolean("player_type", true)) {
                    openInInternalPlayer(entry);
                    UnityBanners.loadBanner(this, bannerPlacementId);
                    UnityAds.load(interstitialPlacementId);
                    UnityAds.show(this, interstitialPlacementId);
                }
                else {
                    openInExternalPlayer(entry);
                }

                UnityBanners.loadBanner(MainActivity.this, bannerPlacementId);
                UnityAds.load(interstitialPlacementId);
                UnityAds.show(MainActivity.this, interstitialPlacementId);
            });

        } else {

            // Same routing without a dialog, using the saved "player_type", which defaults to
            // internal. Ads are requested the same number of times as in the dialog path.
            if (getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE)
                    .getBoolean("player_type", true)) {
                openInInternalPlayer(entry);
                UnityBanners.loadBanner(this, bannerPlacementId);
                UnityAds.load(interstitialPlacementId);
                UnityAds.show(this, interstitialPlacementId);
            }
            else {
                openInExternalPlayer(entry);
            }
            UnityBanners.loadBanner(this, bannerPlacementId);
            UnityAds.load(interstitialPlacementId);
            UnityAds.show(this, interstitialPlacementId);

        }

    }

}
