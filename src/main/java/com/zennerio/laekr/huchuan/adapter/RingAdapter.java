/*
 * Renders ShouCangModel rows and routes taps on the play, download and set-ring child views to
 * three separately set listeners. The adapter tracks which position is playing. A play tap toggles
 * that position, redraws every row so only that row reads 停止, and hands the ring, or null, to the
 * play listener. Download and set-ring taps pass only the position.
 */
package com.zennerio.laekr.huchuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.entity.ShouCangModel;
import com.zennerio.laekr.huchuan.util.RingSetListener;

/**
 * A row per ring with play / stop, download and set-ring buttons.
 */
public class RingAdapter extends BaseQuickAdapter<ShouCangModel, BaseViewHolder> {
    /** Gets the ring to play, or null to stop. */
    public interface RingPlayListener {
        void onPlay(ShouCangModel entity);
    }

    public interface OnDownloadListener {
        void onDownload(int position);
    }

    private RingPlayListener playListener;
    private OnDownloadListener downloadListener;
    private RingSetListener setRingListener;
    /**
     * -1 means nothing is playing. Otherwise it holds the position whose button reads 停止.
     */
    private int playing = -1;

    public RingAdapter() {
        super(R.layout.item_ring);
        addChildClickViewIds(R.id.play, R.id.download, R.id.setRing);
        setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.play) {
                // Example: with row 3 playing, tapping 3 gives -1 and stops playback, while
                // tapping 5 switches to 5 and the listener hears only about 5.
                playing = playing == position ? -1 : position;
                notifyDataSetChanged();
                playListener.onPlay(playing == -1 ? null : getItem(position));
            } else if (view.getId() == R.id.download) {
                downloadListener.onDownload(position);
            } else {
                // The only other registered child id is setRing.
                setRingListener.onSetRing(position);
            }
        });
    }

    public void setOnPlayListener(RingPlayListener listener) {
        playListener = listener;
    }

    public void setOnDownloadClickListener(OnDownloadListener listener) {
        downloadListener = listener;
    }

    public void setOnSetRingListener(RingSetListener listener) {
        setRingListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShouCangModel ring) {
        holder.setText(R.id.title, ring.getTitle())
                .setText(R.id.singer, ring.getSinger() + "  " + ring.getDuration())
                .setText(R.id.play, getItemPosition(ring) == playing ? "停止" : "试听");
    }
}
