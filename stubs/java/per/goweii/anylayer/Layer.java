// Stub: replacement for AnyLayer's Layer (com.github.goweii:AnyLayer, not served): a view that
// shows over an activity's content, with click and data-binding hooks.
package per.goweii.anylayer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {
    private final Map<Integer, OnClickListener> mClickListeners = new LinkedHashMap<>();
    private DataBinder mDataBinder;
    private View mView;
    private ViewGroup mParent;

    /** Makes the layer's view; called once, at the first show. */
    protected abstract View onCreateView(Activity activity);

    protected abstract Activity getActivity();

    public Layer onClick(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            mClickListeners.put(id, listener);
        }
        return this;
    }

    public Layer bindData(DataBinder dataBinder) {
        mDataBinder = dataBinder;
        return this;
    }

    /**
     * Adds the view at once with no enter animation, and dismiss removes it at once with no exit
     * animation, unlike AnyLayer, whose dialog layers animate in and out by default.
     */
    public void show() {
        if (mParent != null) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mView == null) {
            mView = onCreateView(activity);
            for (Map.Entry<Integer, OnClickListener> e : mClickListeners.entrySet()) {
                View v = mView.findViewById(e.getKey());
                if (v != null) {
                    v.setOnClickListener(clicked -> e.getValue().onClick(this, clicked));
                }
            }
        }
        if (mDataBinder != null) {
            mDataBinder.bindData(this);
        }
        mParent = activity.findViewById(android.R.id.content);
        mParent.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mView.requestFocus();
    }

    public void dismiss() {
        if (mParent != null) {
            mParent.removeView(mView);
            mParent = null;
        }
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return mView == null ? null : (V) mView.findViewById(id);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }
}
