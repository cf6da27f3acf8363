package com.quanetia.biocv.zkdigimaxapp.func.ui.activity.menu;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanetia.biocv.lib_common.menu.options.ZkMenuOptionsAdapter;
import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.lib_common.view.ZkTitleBar;
import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.base.ZkBaseActivity;

import java.util.List;

/**
 * A screen of the menu that shows its rows (ZkMenuOptionsAdapter) under the title bar, and goes
 * back to the main page when left idle.
 */
public abstract class ZkBaseMenuOptionsActivity extends ZkBaseActivity {
    protected ZkMenuOptionsAdapter mAdapter;

    /**
     * The rows the screen shows.
     */
    protected abstract List<ZkMenuOptionsBean> getMenuOptions();

    /**
     * The string resource of the screen's title.
     */
    protected abstract int getTitleId();

    @Override
    protected void initView() {
        // The screen's title is its entry's name in the menu.
        ZkTitleBar titleBar = findViewById(R.id.zk_title_bar);
        titleBar.setTitleText(getString(getTitleId())).setLeftIconClickListener(v -> finish());
        titleBar.showBottomDivider(ScreenUtils.isPortrait());
        mAdapter = new ZkMenuOptionsAdapter();
        ((RecyclerView) findViewById(R.id.rv_setting)).setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mAdapter.setData(getMenuOptions());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    protected boolean isJudgeToMainPage() {
        return true;
    }

    /**
     * Shows a new value in the row titled by the string resource.
     */
    protected void updateRowValue(int title, String value) {
        runOnSafeUiThread(() -> {
            int position = mAdapter.getItemPosition(title);
            if (mAdapter.updateItemValue(position, value)) {
                mAdapter.notifyItemChanged(position);
            }
        });
    }
}
