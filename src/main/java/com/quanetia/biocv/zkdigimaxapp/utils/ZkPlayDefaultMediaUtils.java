/*
 * Chooses what to show as default media: a user-supplied file from the app's external defaultMedia
 * folder if one exists, otherwise a bundled drawable whose aspect ratio best fits the screen.
 * playMedia loads the first file in that folder, sends GIFs to Glide and other files to Picasso,
 * and hides the view when the folder is empty. getSuitableDefaultResource picks a drawable by
 * screen orientation and by the resolution written into its resource name. It gets its candidates
 * from getAllDrawableResourcesFromR, which lists them by reflection.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.squareup.picasso.Picasso;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.base.ZkCloudMediaApp;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ZkPlayDefaultMediaUtils {

    public static void playMedia(Context context, ImageView imageView) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        String dataPath = ZkCloudMediaApp.getContext().getExternalFilesDir(null).getAbsolutePath() + "/defaultMedia";
        File mediaDir = new File(dataPath);
        // listFiles returns null when the folder is missing, which the check below handles. Only
        // entry 0 is used, and File.listFiles promises no particular order.
        File[] mediaDirFiles = mediaDir.listFiles();
        //If the folder exists and there is content in the folder
        if (mediaDir.exists() && mediaDirFiles != null && mediaDirFiles.length > 0) {
            boolean isGif = mediaDirFiles[0].getName().toLowerCase().endsWith(".gif");
            // Clears any earlier Glide load and stops a running animation, so the previous image
            // cannot keep playing or arrive after the new one.
            Glide.with(context).clear(imageView);
            if(imageView.getDrawable() instanceof Animatable){
                ((Animatable) imageView.getDrawable()).stop();
            }
            if (isGif) {
                // The signature ties Glide's cache key to the folder's modification time, so a new
                // timestamp forces a fresh load instead of the cached GIF.
                Glide.with(ZkCloudMediaApp.getContext())
                        .load(mediaDirFiles[0])
                        .signature(new ObjectKey(String.valueOf(mediaDir.lastModified())))
                        .into(imageView);
            } else {
                // Still images are scaled to the full screen size and decoded as RGB_565, two
                // bytes per pixel, with no fade-in.
                Picasso
                        .get()
                        .load(Uri.fromFile(mediaDirFiles[0]))
                        .resize(screenWidth, screenHeight)
                        .noFade()
                        .config(Bitmap.Config.RGB_565)
                        .into(imageView);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the same folder test as playMedia, so callers can decide before touching a view.
     */
    public static boolean getDefaultMediaExist() {
        String dataPath = ZkCloudMediaApp.getContext().getExternalFilesDir(null).getAbsolutePath() + "/defaultMedia";
        File mediaDir = new File(dataPath);
        File[] mediaDirFiles = mediaDir.listFiles();
        return mediaDir.exists() && mediaDirFiles != null && mediaDirFiles.length > 0;
    }

    public static int getSuitableDefaultResource() {
        float aspectRatio = (float) ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight();
        /*
         * 获取Drawable目录下名称含 default_+方向 的资源，
         * 名称按"_"分隔后第三段为 宽x高，取宽高比与屏幕最接近的资源
         */
        Map<String, Integer> allDrawableResourcesFromR;
        // Square screens count as landscape.
        if (ScreenUtils.getScreenWidth() >= ScreenUtils.getScreenHeight()) {
            allDrawableResourcesFromR = getAllDrawableResourcesFromR("landscape");
        } else {
            allDrawableResourcesFromR = getAllDrawableResourcesFromR("portrait");
        }
        if (allDrawableResourcesFromR.isEmpty()) {
            return -1;
        }
        float disparity = Float.MAX_VALUE;
        int result = -1;
        for (Map.Entry<String, Integer> entry : allDrawableResourcesFromR.entrySet()) {
            String[] resourceNames = entry.getKey().split("_");
            // Names with fewer than three underscore segments are skipped.
            if (resourceNames.length >= 3) {
                try {
                    String[] resolution = resourceNames[2].split("x");
                    if (resolution.length >= 2) {
                        // For example, default_landscape_1920x1080 gives 1920/1080 ≈ 1.778. On a
                        // 1280x800 screen (1.6) the gap is about 0.178. The smallest gap wins, and
                        // on a tie the entry seen first in HashMap order is kept.
                        float ratio = Math.abs(((float) Integer.parseInt(resolution[0])) / (float) Integer.parseInt(resolution[1]) - aspectRatio);
                        if (ratio < disparity) {
                            disparity = ratio;
                            result = entry.getValue();
                        }
                    } else {
                        // A third segment without an x makes the whole method return -1, even if a
                        // match was already found.
                        return -1;
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric size skips only that entry.
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reads every field of R.drawable by reflection, and getInt(null) works because the fields are
     * static. Matching is by substring, so any name that contains default_ plus desc is included.
     */
    public static Map<String, Integer> getAllDrawableResourcesFromR(String desc) {
        Map<String, Integer> resources = new HashMap<>();
        Class<R.drawable> drawableClass = R.drawable.class;
        Field[] fields = drawableClass.getDeclaredFields();
        for (Field field : fields) {
            try {
                String resourceName = field.getName();
                int resourceId = field.getInt(null);
                if(resourceName.contains("default_" + desc)){
                    resources.put(resourceName, resourceId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resources;
    }

}
