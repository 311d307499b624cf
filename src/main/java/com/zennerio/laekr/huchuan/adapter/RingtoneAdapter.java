package com.zennerio.laekr.huchuan.adapter;

import com.zennerio.laekr.huchuan.entity.Tab2ShouCangModel;
import com.zennerio.laekr.huchuan.util.ItemClickListener;

/**
 * The ring rows of one more-rings catalogue.
 */
public class RingtoneAdapter extends RingAdapter {
    public interface OnPlayListener {
        void onPlay(Tab2ShouCangModel model);
    }

    public void setOnPlayListener(OnPlayListener listener) {
        // Every row is cast to Tab2ShouCangModel; null, the stop signal, passes through the cast
        // unchanged.
        setOnPlayListener((RingPlayListener) ring -> listener.onPlay((Tab2ShouCangModel) ring));
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        // Only forwards to the base setter under another name.
        setOnDownloadClickListener(listener);
    }

    /** A row has no action of its own, so taps on it are not reported. */
    public void setItemClickListener(ItemClickListener listener) {
    }
}
