/*
 * Binds each page's ImageView to the bitmap decoded from its BizhiInfo URL, fetched on a new
 * thread per bind and posted back to the view. onAttachedToRecyclerView adds a scroll listener
 * that reports the first fully visible position once scrolling stops. It reports only when that
 * position differs from the last one reported, so each settled page is announced once.
 */
package com.zennerio.laekr.huchuan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.entity.BizhiInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One wallpaper per page, loaded from its URL; each page that the pager settles on is reported.
 */
public class ImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public List<BizhiInfo> data = new ArrayList<>();
    private final Context context;
    private final OnPageSelectedListener listener;
    /**
     * Holds the last page passed to the listener. It starts at NO_POSITION, so the first settled
     * page, even 0, is reported.
     */
    private int selected = RecyclerView.NO_POSITION;

    public ImgAdapter(Context context, OnPageSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<BizhiInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // The cast requires the RecyclerView to use a LinearLayoutManager.
                int page = ((LinearLayoutManager) view.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // Example: swiping from page 2 to 3 reports 3 once idle, but a drag that snaps
                // back to 2 reaches idle with page equal to selected and reports nothing.
                if (state == RecyclerView.SCROLL_STATE_IDLE && page != RecyclerView.NO_POSITION && page != selected) {
                    selected = page;
                    listener.onPageSelected(page);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_img, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        String url = data.get(position).getImg();
        // Clears the recycled view's old picture so it isn't shown while the new one loads.
        image.setImageBitmap(null);
        // The tag records which URL the view now wants. A download that finishes after the view
        // was rebound to another URL fails the equals check and is dropped.
        image.setTag(url);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                image.post(() -> {
                    if (url.equals(image.getTag())) {
                        image.setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
