package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;


import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDisplayEventReceiver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.TimeZone;

import stubs.board.BoardStandIns;
import stubs.board.ToolBoxServiceStandIn;

/**
 * The host of the start (see {@link ZkStart}): {@link #run()} gives Build the board's fields, then
 * Robolectric creates the program's Application from the manifest. It starts the stand-ins, points the
 * program's settings at them, launches the launcher activity, then runs the main looper in step
 * with real time for {@code start.seconds}, launching the activities and services that the
 * program starts, applying the user's commands from {@code start.commands} (a file that is read
 * as it grows) and saving the screen as PNG files under target/start when it changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-mdpi",
        shadows = {com.quanetia.edk.dms.service.ShadowSleepingSystemClock.class, ZkStartMedia.DeviceVideoView.class, ZkStartHost.DeviceVsync.class})
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ZkStartHost {

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private final File shots = new File(System.getProperty("start.shots", "target/start"));
    private int shotCount;
    private int lastShotHash;
    private int commandsRead;
    private long commandsResumeAt;
    private long minute;
    private String zone;
    private boolean processKilled;
    private boolean programClosed;
    private int toastsShown;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        board(System.getProperty("start.board", "generic"));
        // the board's toolbox service stands before the program, as on a device: the Application
        // binds it in onCreate (a shadow's bind answers come from the one instrumentation)
        new ShadowApplication().setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(BoardStandIns.TOOLBOX), BoardStandIns.TOOLBOX, ToolBoxServiceStandIn.get());
        Application app = RuntimeEnvironment.getApplication();
        boot(app, new File(shots.getParentFile(), "start-sdcard"));
        ZkStartMedia.install();
        shots.mkdirs();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launchActivity(launch);

        long seconds = Long.parseLong(System.getProperty("start.seconds", "30"));
        String commands = System.getProperty("start.commands", "");
        long end = System.currentTimeMillis() + seconds * 1000;
        long nextShot = 0;
        followBoardClock();
        while (System.currentTimeMillis() < end && !programClosed) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            printToasts(app);
            timeBroadcasts(app);
            launchStarted(app);
            if (!commands.isEmpty()) {
                readCommands(new File(commands));
            }
            if (System.currentTimeMillis() >= nextShot) {
                saveScreen("screen", false);
                nextShot = System.currentTimeMillis() + 1000;
            }
        }
        if (programClosed) {
            System.out.println("[start] the program has closed");
        } else {
            saveScreen("final", true);
        }
        System.out.println("[start] board stand-ins: " + ZkStandIns.boardState(app));
        ZkStandIns.stop();
    }

    /** The board's Build fields (src/start/boards/NAME: FIELD=value lines), before the Application is created. */
    private static void board(String name) throws Exception {
        for (String line : Files.readAllLines(Paths.get("src/start/boards", name))) {
            String[] field = line.split("=", 2);
            ReflectionHelpers.setStaticField(Build.class, field[0], field[1]);
        }
        System.out.println("[start] board " + name + ": " + Build.MANUFACTURER + ", " + Build.MODEL + ", " + Build.DEVICE + ", " + Build.DISPLAY);
    }

    /** Each toast's text once, as it shows: a toast of text, or the message of a toast's own view. */
    private void printToasts(Application app) {
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toastsShown < shown.size(); toastsShown++) {
            Toast toast = shown.get(toastsShown);
            Object text = ReflectionHelpers.getField(shadowOf(toast), "text");
            if (text == null && toast.getView() != null) {
                text = ((TextView) toast.getView().findViewById(android.R.id.message)).getText();
            }
            System.out.println("[start] toast: " + text);
        }
    }

    /** As Android does: TIME_TICK at each new minute, TIMEZONE_CHANGED when the zone was set. */
    private void timeBroadcasts(Application app) {
        long now = System.currentTimeMillis() / 60000;
        if (minute != 0 && now != minute) {
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        }
        minute = now;
        String id = TimeZone.getDefault().getID();
        if (zone != null && !zone.equals(id)) {
            System.out.println("[start] time zone set: " + id);
            app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra(Intent.EXTRA_TIMEZONE, id));
        }
        zone = id;
    }

    /** The device around the program: storage, uid, the stand-ins; tests that start the program call it too. */
    public static void boot(Application app, File sdcard) {
        // the board's clock tells the time of day from the start, as its RTC does on a device
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // external storage is mounted, as on a device
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir(sdcard.getAbsolutePath());
        sizeStorage(Environment.getExternalStorageDirectory());
        // the package manager knows the program's uid, as on a device
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        ZkStandIns.start(app);
        // the content provider of Picasso's manifest, which this build does not merge; once a class loader
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(app).build());
        } catch (IllegalStateException alreadySet) {
            // a test before this one set it
        }
    }

    /**
     * The looper's clock follows the board's (the machine's real clock, as libsys_time_sync reads
     * it) while tasks run, as on a device, so a delay posted by a task is counted from the time it
     * was posted and never runs ahead of the board clock; the clock only moves forward.
     */
    private static void followBoardClock() {
        Thread clock = new Thread(() -> {
            while (true) {
                SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "board-clock");
        clock.setDaemon(true);
        clock.start();
    }

    /** The storage has the size of the disk it lies on, as StatFs tells a device's. */
    private static void sizeStorage(File storage) {
        storage.mkdirs();
        ShadowStatFs.registerStats(storage, (int) (storage.getTotalSpace() / ShadowStatFs.BLOCK_SIZE),
                (int) (storage.getFreeSpace() / ShadowStatFs.BLOCK_SIZE), (int) (storage.getUsableSpace() / ShadowStatFs.BLOCK_SIZE));
    }

    /**
     * Clear-top and single-top, as Android follows them: with clear-top the activities above a
     * standing one of the intent's component finish; with single-top (alone: if it is the top one)
     * the standing one gets the intent (onNewIntent) and comes back, with clear-top alone it
     * finishes too and a new one comes up, and with neither a new one comes up above it. True when
     * the intent went to a standing activity.
     */
    private boolean deliverToStanding(Intent intent) {
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        List<ActivityController<? extends Activity>> above = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get().getComponentName().equals(intent.getComponent()) && !controller.get().isFinishing()) {
                above.forEach(finishing -> finishing.get().finish());
                if (!singleTop) {
                    if (clearTop) {
                        controller.get().finish();
                    }
                    return false;
                }
                controller.newIntent(intent);
                System.out.println("[start] new intent to " + controller.get().getClass().getSimpleName() + ", " + above.size() + " above it finish");
                return true;
            }
            if (!clearTop) {
                return false;
            }
            above.add(controller);
        }
        return false;
    }

    /**
     * The program killed its own process (Process.killProcess): its activities and dialogs go, and
     * what the relaunch starts comes up alone. The host keeps one process, so the activities close
     * through their lifecycle, which also stops their handlers.
     */
    private void closeKilledProcess() {
        if (!ShadowProcess.wasKilled(android.os.Process.myPid())) {
            return;
        }
        ShadowProcess.clearKilledProcesses();
        System.out.println("[start] the program killed its own process: its activities and dialogs go");
        ShadowDialog.reset();
        activities.forEach(controller -> controller.get().finish());
        processKilled = true;
    }

    private void launchActivity(Intent intent) {
        if (deliverToStanding(intent)) {
            return;
        }
        processKilled = false;
        // as Android orders it: the top pauses, the new one comes up, then the old one stops
        ActivityController<? extends Activity> top = activities.peek();
        if (top != null) {
            top.pause();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activities.push(Robolectric.buildActivity(cls, intent).setup());
            System.out.println("[start] activity " + cls.getSimpleName());
        } catch (ClassNotFoundException e) {
            System.out.println("[start] not an activity of the program: " + intent);
        }
        if (top != null) {
            top.stop();
        }
    }

    private void launchStarted(Application app) throws Exception {
        closeKilledProcess();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                launchActivity(intent);
            } else {
                System.out.println("[start] activity of another app asked: " + intent);
            }
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null) {
                // a service of another app that the program binds: its stand-in answers the bind
                System.out.println("[start] service of another app bound: " + intent);
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(cls, intent).create().startCommand(0, 1);
                System.out.println("[start] service " + cls.getSimpleName());
            } catch (Exception e) {
                System.out.println("[start] service not started: " + intent + " " + e);
            }
        }
        // finished activities are destroyed, wherever they stand; as Android orders it, a finished
        // top pauses, the one below comes back, then the finished ones stop and are destroyed
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : activities) {
            if (controller.get().isFinishing()) {
                finished.add(controller);
            }
        }
        if (finished.isEmpty()) {
            return;
        }
        // the last activity closes: the program is left, as to the home screen, and the start ends
        if (finished.size() == activities.size() && !processKilled) {
            saveScreen("final", true);
            programClosed = true;
        }
        boolean topFinished = finished.contains(activities.peek());
        activities.removeAll(finished);
        if (topFinished) {
            finished.get(0).pause();
            if (activities.peek() != null) {
                activities.peek().restart().resume();
            }
        }
        for (ActivityController<? extends Activity> controller : finished) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // as on a device, the program's crash in a lifecycle call is printed
                System.out.println("[start] " + controller.get().getClass().getSimpleName() + " failed to close:");
                e.printStackTrace(System.out);
            }
        }
    }

    /** One command a line: click ID, longclick ID, text ID WORDS, key NAME, tap X Y, broadcast ACTION [DATA], dms FUNCTION FILE, shot, wait SECONDS. */
    private void readCommands(File file) throws Exception {
        if (!file.isFile() || System.currentTimeMillis() < commandsResumeAt) {
            return;
        }
        List<String> lines = Files.readAllLines(file.toPath());
        for (; commandsRead < lines.size(); commandsRead++) {
            String line = lines.get(commandsRead).trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("[start] command: " + line);
            String[] words = line.split("\\s+", 3);
            if (words[0].equals("wait")) {
                commandsResumeAt = System.currentTimeMillis() + (long) (Double.parseDouble(words[1]) * 1000);
                commandsRead++;
                return;
            }
            try {
                apply(words);
            } catch (Exception e) {
                System.out.println("[start] command failed: " + e);
            }
        }
    }

    private void apply(String[] words) throws Exception {
        switch (words[0]) {
            case "click":
                find(words[1]).performClick();
                break;
            case "longclick":
                find(words[1]).performLongClick();
                break;
            case "text":
                ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "key":
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + words[1]);
                front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            case "broadcast":
                Intent intent = new Intent(words[1], words.length > 2 ? Uri.parse(words[2]) : null);
                RuntimeEnvironment.getApplication().sendBroadcast(intent);
                break;
            case "tap":
                tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "dms":
                ZkStandIns.sendDmsCommand(words[1], ZkStandIns.cmsUrls(new String(Files.readAllBytes(new File(words[2]).toPath()))));
                break;
            case "shot":
                saveScreen("screen", true);
                break;
            default:
                System.out.println("[start] unknown command: " + Arrays.toString(words));
        }
    }

    /** A finger's down and up at (x, y) of the saved PNG: on the showing dialog (drawn centered), else the top activity. */
    private void tap(float x, float y) {
        long time = SystemClock.uptimeMillis();
        View root = activities.peek().get().getWindow().getDecorView();
        Dialog dialog = showingDialog();
        View decor = dialog != null ? dialog.getWindow().getDecorView() : root;
        float offsetX = (root.getWidth() - decor.getWidth()) / 2f;
        float offsetY = (root.getHeight() - decor.getHeight()) / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            front().dispatchTouchEvent(MotionEvent.obtain(time, time, action, x - offsetX, y - offsetY, 0));
        }
    }

    /** The showing dialog, or null. */
    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What a key or a touch reaches: the showing dialog, else the top activity. */
    private Window.Callback front() {
        Dialog dialog = showingDialog();
        return dialog != null ? dialog : activities.peek().get();
    }

    /** A view by its id name, in the showing dialog first, then in the top activity. */
    private View find(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = showingDialog();
        View view = null;
        if (dialog != null) {
            view = dialog.getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            view = activities.peek().get().getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on the screen");
        }
        return view;
    }

    private void saveScreen(String name, boolean always) throws Exception {
        ActivityController<? extends Activity> top = activities.peek();
        if (top == null) {
            return;
        }
        View root = top.get().getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        root.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View decor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int hash = Arrays.hashCode(pixels);
        if (!always && hash == lastShotHash) {
            return;
        }
        lastShotHash = hash;
        File file = new File(shots, String.format("%s-%03d.png", name, ++shotCount));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved: " + file);
    }

    /**
     * The display's vsync, as a device's: a frame that a view asks for comes at the board clock's
     * next frame time (every 16 ms) on the asking looper and takes none of its time, where
     * Robolectric's comes at once and moves the looper clock on by a frame (an animation's frames
     * took it ahead of the board clock by the animation's length).
     */
    @Implements(className = "android.view.DisplayEventReceiver", isInAndroidSdk = false)
    public static class DeviceVsync extends ShadowDisplayEventReceiver {
        private static final long FRAME_MS = 16;
        /** A frame's timing, 16 ms a frame, in the form that Robolectric makes it; the same for every frame. */
        private static final Object FRAME_DATA = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(DeviceVsync.class.getClassLoader(),
                ShadowDisplayEventReceiver.class.getName() + "$NativeDisplayEventReceiver"),
                "newVsyncEventData", ClassParameter.from(long.class, FRAME_MS * 1_000_000));
        private boolean scheduled;
        private int frame;

        @Implementation
        protected void scheduleVsync() {
            if (scheduled) {
                return;
            }
            scheduled = true;
            long now = SystemClock.uptimeMillis();
            Handler.createAsync(Looper.myLooper()).postAtTime(() -> {
                scheduled = false;
                onVsync(0, frame++, FRAME_DATA);
            }, now - now % FRAME_MS + FRAME_MS);
        }

        @Implementation
        protected static Object nativeGetLatestVsyncEventData(long receiverPtr) {
            return FRAME_DATA;
        }
    }
}
