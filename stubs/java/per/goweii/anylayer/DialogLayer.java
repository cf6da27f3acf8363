// Stub: replacement for AnyLayer's DialogLayer (com.github.goweii:AnyLayer, not served): a dimmed
// full-screen layer over the top activity, holding a content layout at a gravity; a touch outside
// the content or the back key dismisses it only where allowed.
package per.goweii.anylayer;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;

public class DialogLayer extends Layer {
    private int mContentViewId;
    private int mBackgroundColorRes;
    private int mGravity;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;

    public DialogLayer contentView(int layoutId) {
        mContentViewId = layoutId;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        mBackgroundColorRes = colorRes;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    @Override
    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        super.onClick(listener, viewIds);
        return this;
    }

    @Override
    protected Activity getActivity() {
        return ActivityUtils.getTopActivity();
    }

    @Override
    protected View onCreateView(Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        if (mBackgroundColorRes != 0) {
            root.setBackgroundColor(activity.getResources().getColor(mBackgroundColorRes, activity.getTheme()));
        }
        root.setClickable(true);
        root.setOnClickListener(v -> {
            if (mCancelableOnTouchOutside) {
                dismiss();
            }
        });
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (mCancelableOnClickKeyBack && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
        View content = LayoutInflater.from(activity).inflate(mContentViewId, root, false);
        content.setClickable(true);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = mGravity;
        root.addView(content);
        return root;
    }
}
