package com.quanetia.biocv.zkdigimaxapp.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.quanetia.biocv.zkdigimaxapp.bean.BannerBean;
import com.quanetia.biocv.zkdigimaxapp.view.banner.adapter.ImageAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The image carousel (youth5201314 banner), where each page can stay for a delay of its own.
 */
public class Banner extends com.youth.banner.Banner<BannerBean, ImageAdapter> {

    private final List<Long> mDelayTimeList = new ArrayList<>();

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Delay in ms of each page, by its index in the adapter's data.
     */
    public Banner setDelayTimeByPosition(List<Long> delayTimeList) {
        mDelayTimeList.clear();
        if (delayTimeList != null) {
            mDelayTimeList.addAll(delayTimeList);
        }
        return this;
    }

    /**
     * The loop moves on through this method and then waits the loop time, so the page it lands on
     * sets that time first.
     */
    @Override
    public com.youth.banner.Banner setCurrentItem(int position, boolean smoothScroll) {
        super.setCurrentItem(position, smoothScroll);
        int realPosition = BannerUtils.getRealPosition(isInfiniteLoop(), position, getRealCount());
        if (realPosition >= 0 && realPosition < mDelayTimeList.size()) {
            setLoopTime(mDelayTimeList.get(realPosition));
        }
        return this;
    }
}
