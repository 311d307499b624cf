/*
 * Shows the saved rings in a one-column list and lets the user preview, download or apply each
 * one. On first use the list is seeded from a bundled JSON asset into the LitePal table and then
 * read back from it. Three adapter callbacks drive the flows: play replaces the single
 * MediaPlayer, and download goes through downloadSelectedRing(). Set-ring passes WRITE_SETTINGS to
 * i_2 and shows the type dialog only when its callback reports all; RingDialogClickListener and
 * RingDownloadCallback finish the job. Playback stops on pause and on any StopAudioEvent received
 * between initView() and onDestroy().
 */
package com.zennerio.laekr.huchuan.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.base.BaseActivity;
import com.zennerio.laekr.huchuan.adapter.RingAdapter;
import com.zennerio.laekr.huchuan.decoration.GridSpacingItemDecoration;
import com.zennerio.laekr.huchuan.entity.RingEntity;
import com.zennerio.laekr.huchuan.entity.ShouCangModel;
import com.zennerio.laekr.huchuan.entity.StopAudioEvent;
import com.zennerio.laekr.huchuan.util.DownloadCallback;
import com.zennerio.laekr.huchuan.util.ImageSaver;
import com.zennerio.laekr.huchuan.util.RingSetListener;
import com.zennerio.laekr.huchuan.util.RingSetter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import f.c.a.i_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 铃声设置
 */
public class RingsSettingActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.moreRings)
    ImageView moreRings;
    /**
     * The single preview player; it is null whenever nothing is playing, and stopAudio() relies on
     * that.
     */
    private MediaPlayer player = null;

    /**
     * Package-private so that RingDialogClickListener and RingDownloadCallback can read the ring
     * at their stored position.
     */
    RingAdapter ringAdapter;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    /**
     * Adapter position read by downloadSelectedRing(); it is set to -1 when the set-ring dialog
     * opens.
     */
    private int selectedPosition;
    private int pendingPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rings;
    }

    @Override
    protected void initView() {
        topBar.setTitle("铃音设置");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        // One span gives a single column; 16 dp is converted to pixels before it goes to the
        // spacing decoration.
        list.setLayoutManager(new GridLayoutManager(this, 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1, RingSetter.dp2px(this, 16), RingSetter.dp2px(this, 16)));

        ringAdapter = new RingAdapter();

        moreRings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostActivity, MoreRingsActivity.class);
                startActivity(intent);

                // This screen is closed after MoreRingsActivity starts, so going back from there
                // does not return here.
                finish();
            }
        });

        // Fills the adapter before the list gets it further down.
        loadRings();
        showBanner(bannerView);

        ringAdapter.setOnPlayListener(new RingAdapter.RingPlayListener() {
            @Override
            public void onPlay(ShouCangModel entity) {
                if (entity == null) {
                    // Both branches stop first, so at most one MediaPlayer exists at a time; a
                    // null entity only stops playback.
                    stopAudio();
                } else {
                    stopAudio();
                    playAudio(entity.getAudiourl());
                }
            }
        });

        ringAdapter.setOnDownloadClickListener((position) -> {
            selectAndDownload(position);
        });

        ringAdapter.setOnSetRingListener(new RingSetListener() {
            @Override
            public void onSetRing(int position) {
                i_2 permissionInterceptor = i_2.m(hostActivity);

                // WRITE_SETTINGS and the callback are handed to i_2; the callback shows the type
                // dialog only when all is true, and a failure toast otherwise.
                permissionInterceptor.g(Manifest.permission.WRITE_SETTINGS);
                permissionInterceptor.h(new f.c.a.c_2() {
                    @Override
                    public void a(List<String> permissions, boolean all) {
                        if (all) {
                            // Clears the download selection; the ring to set travels as position
                            // into RingDialogClickListener.
                            selectedPosition = -1;
                            pendingPosition = position;

                            showSetRingDialog(position);
                        } else {
                            Toast.makeText(hostActivity, "权限获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });


        list.setAdapter(ringAdapter);
        // Registered here and unregistered in onDestroy(), so stopEvent() fires only within that
        // span.
        EventBus.getDefault().register(this);
    }

    private void selectAndDownload(int position) {
        selectedPosition = position;

        downloadSelectedRing();
    }


    /**
     * Downloads the ring at selectedPosition through ImageSaver. Both callbacks hide the loading
     * indicator shown here, and success also shows a toast.
     */
    private void downloadSelectedRing() {
        showLoading("");
        ImageSaver.INSTANCE.download(hostActivity, ringAdapter.getItem(selectedPosition).getAudiourl(), ringAdapter.getItem(selectedPosition).getTitle(), new DownloadCallback() {
            @Override
            public void onDownloadSuccess(String filePath) {
                hideLoading();
                Toast.makeText(context, "下载成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadFailure() {
                hideLoading();
            }
        });
    }


    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The LitePal table is the source. Only when it is null or empty is it seeded from the asset,
     * so later launches skip the asset read.
     */
    private void loadRings() {
        List<ShouCangModel> entityList = LitePal.findAll(ShouCangModel.class);

        if (entityList == null || entityList.size() == 0) {
            try {
                InputStream inputStream = hostActivity.getAssets().open("voice/zuixin.json");
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                inputStream.close();

                String json = new String(buffer, Charset.forName("UTF-8"));
                Type voiceListType = new TypeToken<List<RingEntity>>() {
                }.getType();

                Gson gson = new Gson();
                List<RingEntity> ringEntityList = gson.fromJson(json, voiceListType);
                entityList = new ArrayList<>();
                for (RingEntity ringEntity : ringEntityList) {
                    String url = ringEntity.getAudiourl();
                    String duration = ringEntity.getDuration();
                    String singer = ringEntity.getSinger();
                    String title = ringEntity.getTitle();
                    String imgurl = ringEntity.getImgurl();

                    ShouCangModel m = new ShouCangModel();
                    m.setRingId(ringEntity.getId());
                    m.setDuration(duration);
                    m.setAudiourl(url);
                    m.setImgurl(imgurl);
                    m.setSinger(singer);
                    m.setTitle(title);
                    entityList.add(m);
                    // Each model is saved as it is built, so the table already holds the seed on
                    // the next launch.
                    m.save();
                }
                // Reloads from the table, so the adapter gets the saved rows rather than the
                // in-memory copies.
                entityList = LitePal.findAll(ShouCangModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ringAdapter.setList(entityList);
    }

    /**
     * prepareAsync() returns at once; playback starts when the stream is ready.
     */
    private void playAudio(String audioAddress) {
        // A fresh player on each call; onPlay has already released the previous one through
        // stopAudio().
        player = new MediaPlayer();

        try {
            player.reset();
            player.setDataSource(audioAddress);
            // Playback begins only when the prepared callback fires.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showSetRingDialog(int position) {
        // Labels and ids pair by index: alarm gives 4, notification 2, incoming call 1 and all 7.
        // These are the values of Android's RingtoneManager TYPE_ALARM, TYPE_NOTIFICATION,
        // TYPE_RINGTONE and TYPE_ALL.
        String[] ringTypes = new String[]{"闹钟", "通知", "来电", "全部"};
        final int[] ringTypeId = new int[]{4, 2, 1, 7};

        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(context);
        // Tapping a label calls RingDialogClickListener with that label's index as which.
        builder.addItems(ringTypes, new RingDialogClickListener(this, position, ringTypeId));
        // Index 2 pre-checks the incoming-call option.
        builder.setCheckedIndex(2);
        builder.show();
    }


    /**
     * Does nothing when player is null, so onPause(), onPlay and stopEvent() can call it in any
     * order. Releasing frees the player, and clearing the field marks that nothing is playing.
     */
    private void stopAudio() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends any preview.
        stopAudio();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopEvent(StopAudioEvent event) {
        stopAudio();
    }
}
