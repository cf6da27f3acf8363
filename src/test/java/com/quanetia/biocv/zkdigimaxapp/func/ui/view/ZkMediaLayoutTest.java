/*
 * Plays programs in ZkMediaLayout inside a FragmentActivity, with the media database and Picasso
 * set up first. play wraps the given ads in playlist "P1", which starts now, and loads it into the
 * layout. runFor moves wall time and looper time forward together. The callback set in setUp logs
 * each resource change with its uptime and each error as "error", and the tests read that log, the
 * resource count table and the views in the layout. The tests cover the scene switch and its play
 * count, the fall back to default media for a missing file, and starting a video in the ExoPlayer
 * view once that player type is stored.
 */
package com.quanetia.biocv.zkdigimaxapp.func.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.bean.AdBean;
import com.quanetia.biocv.zkdigimaxapp.bean.ProgramBean;
import com.quanetia.biocv.zkdigimaxapp.db.ZkMediaDatabaseManager;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesCountTable;
import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesInfoTable;
import com.quanetia.biocv.zkdigimaxapp.func.ui.listener.ZkResourceDisplayCallback;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkSPUtils;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkTimeUtils;
import com.quanetia.biocv.zkdigimaxapp.view.video.ZkExoPlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A program in the media layout: its scenes follow the clock, each shown resource is counted for
 * the day, and a resource that can't be shown gives way to the default media. The scene clock is
 * the native system time, so the looper runs in step with real time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkMediaLayoutTest {

    /** A FragmentActivity, as the start screen is: Glide refuses it once destroyed. */
    private ActivityController<FragmentActivity> controller;
    /**
     * The activity behind controller, used for files, the database and the layout's context.
     */
    private Activity activity;
    /**
     * The layout built in setUp with whatever player type was stored at the time.
     */
    private ZkMediaLayout layout;
    /**
     * The callback log in call order: "<resource id>@<uptime millis>" for each resource change,
     * and "error" for each error.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // setup runs create, start and resume, so the layout is attached to a resumed activity.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        Utils.init(activity.getApplication());
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(activity).build());
        } catch (IllegalStateException alreadySet) {
            // one Picasso for the whole run
        }
        // The database is initialised before the layout is built. The first test inserts rows into
        // it and reads play counts back from it.
        ZkMediaDatabaseManager.getInstance().initDataBase(activity.getApplication());
        layout = new ZkMediaLayout(activity);
        activity.setContentView(layout);
        // Only resource changes and errors are logged. The scene and program callbacks are left
        // empty.
        layout.setLoadingViewListener(new ZkResourceDisplayCallback() {
            @Override
            public void onSceneChange(long scene) {
            }

            @Override
            public void onPlayProgram(long program) {
            }

            @Override
            public void onLoadProgram(long program) {
            }

            @Override
            public void onResourceIdChange(String resource) {
                events.add(resource + "@" + SystemClock.uptimeMillis());
            }

            @Override
            public void onResourceError() {
                events.add("error");
            }
        });
    }

    /**
     * Builds one ad from its sort order, its duration in seconds as text, its file path and its
     * resource id.
     */
    private static AdBean ad(String sort, String duration, String url, String id) {
        AdBean ad = new AdBean();
        ad.setSort(sort);
        ad.setDuration(duration);
        ad.setUrl(url);
        ad.setResourcesId(id);
        return ad;
    }

    /**
     * Writes a real 4 by 4 PNG, so the image decodes, and returns its absolute path for an ad's
     * url.
     */
    private static String png(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private void play(AdBean... ads) {
        ProgramBean.PlayListDTO playList = new ProgramBean.PlayListDTO();
        playList.setPlayNum("P1");
        // Starting the playlist now makes its first scene the current one when the program loads.
        playList.setStartTime(System.currentTimeMillis());
        ProgramBean.PlayListDTO.ResourcesDTO resources = new ProgramBean.PlayListDTO.ResourcesDTO();
        resources.setAdses(new ArrayList<>(Arrays.asList(ads)));
        playList.setResources(resources);
        layout.loadProgram(playList);
    }

    private static void runFor(long millis) throws InterruptedException {
        // Each step sleeps 100 ms of wall time and then advances the looper by the same 100 ms.
        // For example, runFor(5000) makes 50 such steps.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void twoImagesChangeSceneAfterTheFirstsDurationAndCountTheirPlays() throws Exception {
        // R1 gets an info row under playlist P1 before playing. The play count is read back for R1
        // only.
        ResourcesInfoTable info = new ResourcesInfoTable();
        info.setResourcesId("R1");
        info.setPlayListId("P1");
        ZkMediaDatabaseManager.getInstance().getDataBase().resourceInfoDao().insert(info);
        File dir = activity.getFilesDir();

        play(ad("1", "3", png(dir, "a.png"), "R1"), ad("2", "3", png(dir, "b.png"), "R2"));
        runFor(5000);

        assertEquals(2, events.size());
        assertTrue(events.get(0).startsWith("R1@"));
        assertTrue(events.get(1).startsWith("R2@"));
        // substring(3) drops the "R1@" or "R2@" prefix, which is three characters because both ids
        // are two characters long.
        long shown = Long.parseLong(events.get(1).substring(3)) - Long.parseLong(events.get(0).substring(3));
        // 3 s of image and the 1.5 s that each scene adds, less the part of the scene already gone
        assertTrue("second scene after " + shown + " ms", shown > 2500 && shown <= 4500);
        List<ResourcesCountTable> counts = ZkMediaDatabaseManager.getInstance().getDataBase().resourceCountDao()
                .queryByResourcesId("R1", ZkTimeUtils.getCurDate());
        // R1's one showing in this run gives a count of 1 for today's date.
        assertEquals(1, (int) counts.get(0).getResCount());

        // the start screen's onDestroy stops the program once its activity is destroyed
        controller.pause().stop().destroy();
        // The layout is destroyed after its activity's lifecycle has ended.
        layout.destroy();
    }

    @Test
    public void missingImageFallsBackToTheDefaultMedia() throws Exception {
        // The default media folder under the external files dir holds a single PNG to fall back
        // to.
        File defaults = new File(activity.getExternalFilesDir(null), "defaultMedia");
        defaults.mkdirs();
        png(defaults, "default.png");

        // The ad points to gone.png, which was never written, and asks for 30 s, far longer than
        // the 1 s run.
        play(ad("1", "30", new File(activity.getFilesDir(), "gone.png").getAbsolutePath(), "R1"));
        runFor(1000);

        View images = layout.getmZkMediaViewList().get(0).findViewById(R.id.image_play_view);
        assertEquals(View.VISIBLE, images.getVisibility());
        // The fallback shows an image in the first media view without reporting an error to the
        // callback.
        assertFalse(events.contains("error"));
    }

    @Test
    public void videoStartsInTheChosenPlayer() throws Exception {
        // The player type is stored before this second layout is built.
        ZkSPUtils.setParam("PLAYER_TYPE", "ExoPlayer");
        ZkMediaLayout exoLayout = new ZkMediaLayout(activity);
        activity.setContentView(exoLayout);
        File video = new File(activity.getFilesDir(), "clip.mp4");
        // An empty file is enough here, because only the player's media item is checked, not the
        // playback.
        video.createNewFile();
        ProgramBean.PlayListDTO playList = new ProgramBean.PlayListDTO();
        playList.setPlayNum("P1");
        playList.setStartTime(System.currentTimeMillis());
        ProgramBean.PlayListDTO.ResourcesDTO resources = new ProgramBean.PlayListDTO.ResourcesDTO();
        resources.setAdses(new ArrayList<>(Arrays.asList(ad("1", "10", video.getAbsolutePath(), "R1"))));
        playList.setResources(resources);
        exoLayout.loadProgram(playList);
        runFor(500);

        View player = ((FrameLayout) exoLayout.getmZkMediaViewList().get(0).findViewById(R.id.fl_player)).getChildAt(0);
        assertTrue(player instanceof ZkExoPlayerView);
        StyledPlayerView styled = player.findViewById(R.id.zk_bio_player);
        // The ExoPlayer view's current media item points at the video file's path.
        assertEquals(video.getAbsolutePath(), styled.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
