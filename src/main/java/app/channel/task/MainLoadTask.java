/*
 * Reads startup data on a background thread into a SparseArray with keys 0 to 2: the media file
 * returned by getMediaFile(true), the file count, and the file list. onPostExecute casts those
 * keys back. With no count or no such file, it opens PeekFileActivity for a result. Otherwise it
 * sets the channel page's parentId, loads that file's channels and adds every file to the drawer.
 * In both cases it then attaches the view pager to the tabs and selects page 1. UnityAds
 * interstitials are loaded and shown along the way.
 */
package app.channel.task;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.SparseArray;

import app.tv.core.db.AppDatabase;
import app.tv.core.fragment.ChannelFragment;
import app.tv.core.model.MediaFile;

import com.google.android.material.tabs.TabLayout;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBanners;
import com.welsalia.sr.R;
import com.welsalia.sr.TvApp;
import com.welsalia.sr.activities.MainActivity;
import com.welsalia.sr.activities.PeekFileActivity;

import java.util.List;

public class MainLoadTask extends AsyncTask<Void, Void, SparseArray> {

    public final MainActivity activity;

    public MainLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public SparseArray doInBackground(Void... voids) {
        SparseArray array = new SparseArray();
        // Keys and types must match the casts in onPostExecute: 0 is a MediaFile, 1 an Integer
        // count, 2 a List of MediaFile.
        array.append(0, ((AppDatabase) TvApp.dataSource).getMediaFile(true));
        array.append(1, ((AppDatabase) TvApp.dataSource).countMediaFiles());
        array.append(2, ((AppDatabase) TvApp.dataSource).getMediaFiles());
        UnityAds.load(activity.interstitialPlacementId);
        UnityAds.show(activity, activity.interstitialPlacementId);

        return array;
    }

    @Override
    public void onPostExecute(SparseArray result) {
        MediaFile lastFile = (MediaFile) result.get(0);
        int count = (int) result.get(1);
        List<MediaFile> files = (List<MediaFile>) result.get(2);

        // Also taken when files exist but getMediaFile(true) finds none, so the drawer is then
        // left without the stored files.
        if (count == 0 || lastFile == null) {
            activity.startActivityForResult(new Intent(activity, PeekFileActivity.class), 735);
            UnityBanners.loadBanner(activity, MainActivity.getBannerPlacementId(activity));
            UnityAds.load(activity.interstitialPlacementId);
            UnityAds.show(activity, activity.interstitialPlacementId);

        } else {
            ((ChannelFragment) activity.pagerAdapter.getItem(1)).parentId = lastFile.id;
            MainActivity.loadChannels(activity, lastFile.id);
            // The banner and interstitial calls sit inside the loop, so they run once per stored
            // file.
            for (MediaFile file : files) {
                MainActivity.getDrawer(activity).addFile(file);
                UnityBanners.loadBanner(activity, MainActivity.getBannerPlacementId(activity));
                UnityAds.load(activity.interstitialPlacementId);
                UnityAds.show(activity, activity.interstitialPlacementId);
            }
        }
        activity.viewPager = activity.findViewById(R.id.container);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        TabLayout tabLayout = activity.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(activity.viewPager);
        // Page 1 is the ChannelFragment whose parentId was set above, when a file was found.
        activity.viewPager.setCurrentItem(1);
    }
}
