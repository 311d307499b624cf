/*
 * Full-screen pager over wallpaper images from BizhiRepository, opened by launch at a given
 * position. initViews builds the ImgAdapter, loads the list, scrolls to the start position, and
 * onPageSelected then tracks the shown image. The download and set-wallpaper buttons first call
 * showRewardAd; the clicked button id is saved so handleClick can later run downloadImage or
 * setWallpaper on currentImage. Both actions download the image with ImageSaver and show a loading
 * indicator until the callback arrives.
 */
package com.zennerio.laekr.huchuan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.adapter.ImgAdapter;
import com.zennerio.laekr.huchuan.base.BaseActivity;
import com.zennerio.laekr.huchuan.entity.BizhiInfo;
import com.zennerio.laekr.huchuan.util.BizhiRepository;
import com.zennerio.laekr.huchuan.util.DownloadCallback;
import com.zennerio.laekr.huchuan.util.ImageSaver;
import com.zennerio.laekr.huchuan.view.SlidingRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ImgDetailActivity extends BaseActivity implements ImgAdapter.OnPageSelectedListener {
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    private ImgAdapter adapter;
    /**
     * Content provider authority passed along with the saved path when setting the wallpaper;
     * initViews replaces the constructor's short value with the full one.
     */
    private String authority;
    /**
     * Id of the last button clicked; handleClick switches on it, and 0 matches no action.
     */
    private int clickedId;
    /**
     * Page changes counted since the last interstitial.
     */
    private int clickCount;
    private BizhiInfo currentImage;
    private List<BizhiInfo> imageList;
    private int position;
    @BindView(R.id.rvImage)
    SlidingRecyclerView rvImage;

    public ImgDetailActivity() {
        super();
        this.authority = "fileprovider";
        new ArrayList<>();
        this.clickCount = 0;
    }

    private void downloadImage() {
        this.showLoading("");
        // Both callbacks hide the indicator; only success shows a toast, so a failed download ends
        // without a message.
        ImageSaver.INSTANCE.download(this, this.currentImage.getImg(), new DownloadCallback() {
            @Override
            public void onDownloadSuccess(String path) {
                hideLoading();
                Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadFailure() {
                hideLoading();
            }
        });
    }

    private void loadImages() {
        // position must be a valid index into this list, or the get below throws.
        this.imageList = BizhiRepository.getImages();
        this.adapter.setData(this.imageList);
        this.rvImage.scrollToPosition(this.position);
        this.currentImage = this.imageList.get(this.position);
    }

    private void setWallpaper() {
        this.showLoading("");
        ImageSaver.INSTANCE.download(this, this.currentImage.getImg(), new DownloadCallback() {
            @Override
            public void onDownloadSuccess(String path) {
                e.a.a.a.a(context, path, authority);
                hideLoading();
                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadFailure() {
                hideLoading();
            }
        });
    }

    public static void launch(Context context, int position) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        // initViews reads this extra, defaulting to 0.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void initViews() {
        this.authority =
                "com.zennerio.laekr.huchuan.fileprovider";
        this.position = this.getIntent().getIntExtra("position", 0);
        this.showInterstitial();
        this.adapter = new ImgAdapter(this, this);
        this.rvImage.setAdapter(this.adapter);
        this.loadImages();
        this.showBanner(this.bannerView);
    }

    // Shows the ad again after every few page changes.
    @Override
    public void onPageSelected(int position) {
        this.currentImage = this.adapter.data.get(position);
        // Trace from 0: the first four changes raise the count to 1, 2, 3, 4, and the fifth sees 4
        // > 3, resets and shows the ad, so one interstitial per five page changes. clickedId is
        // cleared too, so a later handleClick runs neither action.
        if(this.clickCount > 3) {
            this.clickCount = 0;
            this.clickedId = 0;
            this.showInterstitial();
            return;
        }

        ++this.clickCount;
    }

    @OnClick
    public void onViewClick(View v) {
        // Stored before showRewardAd so a later handleClick knows which button started it; back
        // also sets it, but handleClick has no case for it.
        this.clickedId = v.getId();
        switch(v.getId()) {
            case R.id.back: {
                this.finish();
                break;
            }
            case R.id.ivDownload:
            case R.id.ivSetting:
                this.showRewardAd();
                break;
        }
    }

    // Runs the action of the button that was clicked last.
    @Override
    protected void handleClick() {
        // The base handling runs first, then the stored button id picks the action.
        super.handleClick();
        switch(this.clickedId) {
            case R.id.ivDownload: {
                this.downloadImage();
                return;
            }
            case R.id.ivSetting:
                this.setWallpaper();
                return;
        }
    }

}
