// Stand-in for the AI person-traffic app (com.quanetia.zkbiofeatureex, its AIPersonTrafficService)
// that the player binds through ZkAiServiceController: it keeps the player's callback, the
// resource id the player says is playing and the debug switch, always refuses its face
// algorithm's licence (none is had here, so the player registers no callback), and tells a
// registered callback of a person who enters the camera's view, with their age and gender, tagged
// with the resource that was playing.
package standin.ai;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.RemoteException;

import com.quanetia.zkbiofeatureex.IAIPersonTrafficInterface;
import com.quanetia.zkbiofeatureex.ICmsPlayerCallback;

import org.json.JSONException;
import org.json.JSONObject;

import standin.BindStandIns;

public final class AiPersonTrafficStandIn extends IAIPersonTrafficInterface.Stub {
    private static final String PACKAGE_NAME = "com.quanetia.zkbiofeatureex";
    private static final String ACTION = PACKAGE_NAME + ".service.AIPersonTrafficService";
    private static final AiPersonTrafficStandIn INSTANCE = new AiPersonTrafficStandIn();

    private ICmsPlayerCallback callback;
    private String resourceId = "";
    private boolean debug;

    private AiPersonTrafficStandIn() {
    }

    public static AiPersonTrafficStandIn get() {
        return INSTANCE;
    }

    /** Registers the stand-in with Robolectric for the intent that ZkAiServiceController binds. */
    public static void install(Application app) {
        BindStandIns.register(app, new Intent(ACTION).setPackage(PACKAGE_NAME),
                new ComponentName(PACKAGE_NAME, ACTION), INSTANCE);
    }

    @Override
    public synchronized boolean registerCallback(ICmsPlayerCallback callback) {
        this.callback = callback;
        return true;
    }

    @Override
    public synchronized boolean unregisterCallback() {
        boolean registered = callback != null;
        callback = null;
        return registered;
    }

    /** The face algorithm's licence: no licence is had here, so it always refuses. */
    @Override
    public boolean isFaceAlgoAuth() {
        return false;
    }

    @Override
    public synchronized void uploadResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public synchronized void configAiService(boolean debug) {
        this.debug = debug;
    }

    /**
     * A person enters the camera's view: the player's callback hears data.notify.person.enter with
     * their age and gender. False when no player has registered.
     */
    public boolean personEnters(String age, String gender) throws RemoteException {
        ICmsPlayerCallback player;
        JSONObject message = new JSONObject();
        synchronized (this) {
            player = callback;
            try {
                message.put("data_type", "data.notify.person.enter")
                        .put("data", new JSONObject().put("age", age).put("gender", gender)
                                .put("tag", new JSONObject().put("resource_id", resourceId)));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        if (player == null) {
            return false;
        }
        player.onMessage(message.toString());
        return true;
    }
}
