package start;

import android.net.Uri;
import android.view.SurfaceHolder;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The host's media playback, as a device's: Android's VideoView runs its own code (Robolectric's
 * stand-in only keeps the path) over the media player, and the media player knows each local
 * MP4 file that it is given, with the duration its movie header tells, so it prepares, plays and
 * completes it in time. Nothing is decoded: the video's surface draws nothing into the PNGs.
 */
final class ZkStartMedia {

    private static final int MOOV = 0x6d6f6f76;
    private static final int MVHD = 0x6d766864;

    private ZkStartMedia() {
    }

    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // DataSource keeps the path or URI it was made from and offers no getter
            String path = Uri.parse(ReflectionHelpers.getField(source, "dataSource")).getPath();
            try {
                long duration = path == null ? -1 : mp4Duration(new File(path));
                return duration < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) duration, 0);
            } catch (IOException e) {
                return null;
            }
        });
    }

    /** The duration in ms from an MP4 file's movie header (moov/mvhd), or -1 for no MP4 file. */
    static long mp4Duration(File file) throws IOException {
        if (!file.isFile()) {
            return -1;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long at = 0;
            long end = in.length();
            while (at + 8 <= end) {
                in.seek(at);
                long size = in.readInt() & 0xffffffffL;
                int type = in.readInt();
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - at;
                }
                if (size < header) {
                    return -1;
                }
                if (type == MOOV) {
                    end = at + size;
                    at += header;
                } else if (type == MVHD) {
                    int version = in.readUnsignedByte();
                    in.skipBytes(3 + (version == 1 ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? -1 : duration * 1000 / timescale;
                } else {
                    at += size;
                }
            }
        }
        return -1;
    }

    /** Android's VideoView with its own code; its surface comes up when it is attached to the window. */
    @Implements(VideoView.class)
    public static class DeviceVideoView extends ShadowSurfaceView {
        @Implementation
        protected void onAttachedToWindow() {
            for (SurfaceHolder.Callback callback : getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(getFakeSurfaceHolder());
            }
        }
    }
}
