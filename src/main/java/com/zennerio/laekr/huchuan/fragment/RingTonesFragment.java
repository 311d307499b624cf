/*
 * Lists the ringtones of one category, named by the "tag" argument, and lets the user preview,
 * download or set each one. loadRingtones reads the category from a LitePal table, fills it from a
 * bundled JSON asset on first use, and hands the rows to the adapter. The adapter's play, download
 * and set-ring callbacks drive a single MediaPlayer field, a download through ImageSaver, and a
 * type dialog. That dialog downloads the file and passes it to RingSetter. The player is released
 * on pause, on a StopAudioEvent and before each new preview, and the EventBus registration made in
 * initView is undone in onDestroyView.
 */
package com.zennerio.laekr.huchuan.fragment;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.base.BaseFragment;
import com.zennerio.laekr.huchuan.adapter.RingtoneAdapter;
import com.zennerio.laekr.huchuan.decoration.GridSpacingItemDecoration;
import com.zennerio.laekr.huchuan.entity.RingEntity;
import com.zennerio.laekr.huchuan.entity.StopAudioEvent;
import com.zennerio.laekr.huchuan.entity.Tab2ShouCangModel;
import com.zennerio.laekr.huchuan.util.DownloadCallback;
import com.zennerio.laekr.huchuan.util.ImageSaver;
import com.zennerio.laekr.huchuan.util.ItemClickListener;
import com.zennerio.laekr.huchuan.util.RingSetter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import f.c.a.c_2;
import f.c.a.i_2;

import java.io.File;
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

public class RingTonesFragment extends BaseFragment {
    RingtoneAdapter adapter;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * At most one preview player is held at a time. stopPlayer releases it and sets the field back
     * to null.
     */
    private MediaPlayer player = null;


    /**
     * -1 marks the field as not in use. onRingtoneSelected and the permission callback each set
     * one field to a position and set the other to -1.
     */
    private int pendingPosition;
    private int selectedPosition;

    /**
     * Reads the item at selectedPosition, so onRingtoneSelected must set it first. The loading
     * indicator is hidden on both success and failure.
     */
    private void downloadRingtone() {
        showLoading("");
        ImageSaver.INSTANCE.download(getActivity(),
                adapter.getItem(selectedPosition).getAudiourl(),
                adapter.getItem(selectedPosition).getTitle(),
                new DownloadCallback() {
                    @Override
                    public void onDownloadSuccess(String path) {
                        hideLoading();
                        Toast.makeText(context, "下载成功！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailure() {
                        hideLoading();
                    }
                });
    }

    private void onRingtoneSelected(int position) {
        selectedPosition = position;
        pendingPosition = -1;
        downloadRingtone();
    }

    /**
     * The callback's isAllGranted flag decides between opening the type dialog for this position
     * and showing a failure toast.
     */
    private void requestPermissionAndSet(final int position) {
        i_2.m(getActivity())
                .g("android.permission.WRITE_SETTINGS")
                .h(new c_2() {
                    @Override
                    public void a(List<String> permissions, boolean isAllGranted) {
                        if (isAllGranted) {
                            selectedPosition = -1;
                            pendingPosition = position;
                            showSetTypeDialog(pendingPosition);
                        } else {
                            Toast.makeText(getActivity(), "权限获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Saved rows for this subtype come first. Only when none exist is voice/<subtype>.json parsed,
     * each entry copied into a Tab2ShouCangModel and saved, so later calls read the database
     * instead.
     */
    private void loadRingtones(String subtype) {
        List<Tab2ShouCangModel> sc = LitePal.where("subtype = ?", subtype).find(Tab2ShouCangModel.class);
        if (sc == null || sc.size() == 0) {
            try {
                InputStream in = getActivity().getAssets()
                        .open(String.format("voice/%s.json", subtype));
                // The whole asset is read into one buffer and decoded as UTF-8, because Gson
                // parses the complete JSON array from a single String.
                int length = in.available();
                byte[] data = new byte[length];
                in.read(data);
                in.close();
                String result = new String(data, Charset.forName("UTF-8"));

                // The anonymous TypeToken subclass keeps the generic List<RingEntity> type at
                // runtime, so Gson builds RingEntity elements rather than maps.
                Type type = new TypeToken<List<RingEntity>>() {
                }.getType();
                List<RingEntity> beans = new Gson().fromJson(result, type);

                sc = new ArrayList<>();
                for (RingEntity bean : beans) {
                    String url = bean.getAudiourl();
                    String time = bean.getDuration();
                    String singer = bean.getSinger();
                    String title = bean.getTitle();
                    String picurl = bean.getImgurl();

                    Tab2ShouCangModel sm = new Tab2ShouCangModel();
                    sm.setRingId(bean.getId());
                    sm.setDuration(time);
                    sm.setAudiourl(url);
                    sm.setImgurl(picurl);
                    sm.setSinger(singer);
                    sm.setTitle(title);
                    sm.setSubType(subtype);
                    sc.add(sm);
                    sm.save();
                }

                // Re-queries so the adapter gets the rows as stored. If opening or parsing throws,
                // the catch leaves sc holding either the first query's result or a partly built
                // list.
                sc = LitePal.where("subtype = ?", subtype).find(Tab2ShouCangModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adapter.setList(sc);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ring_tones;
    }


    @Override
    protected void initView() {
        // With spanCount 1 the decoration always computes column 0, so left = 0 and right = 16dp -
        // 16dp = 0. Only the 16dp top gap applies, from the second item on.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1, RingSetter.dp2px(getActivity(), 16f), RingSetter.dp2px(getActivity(), 16f)));
        adapter = new RingtoneAdapter();
        adapter.setOnPlayListener(new RingtoneAdapter.OnPlayListener() {
            @Override
            public void onPlay(Tab2ShouCangModel model) {
                // A non-null model stops any running preview before starting the new one. A null
                // model only stops.
                if (model != null) {
                    stopPlayer();
                    playAudio(model.getAudiourl());
                } else {
                    stopPlayer();
                }
            }
        });
        // Going through onRingtoneSelected sets selectedPosition before downloadRingtone reads it.
        adapter.setOnDownloadListener((position) -> {
            onRingtoneSelected(position);
        });

        adapter.setItemClickListener(new ItemClickListener() {
        });

        list.setAdapter(adapter);
        // Setting a ring always passes through the permission step before the type dialog opens.
        adapter.setOnSetRingListener((position) -> requestPermissionAndSet(position));


        // The fragment must be created with arguments that contain "tag".
        loadRingtones(getArguments().getString("tag"));
        // Paired with unregister in onDestroyView, so events stop reaching the fragment once its
        // view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void onLazyLoad() {
        list.post(new Runnable() {
            @Override
            public void run() {
                if (pendingPosition != -1) {
                }
            }
        });
    }

    /**
     * Prepares in the background and starts once ready, so a remote url does not block the UI.
     */
    private void playAudio(String url) {
        // A new player is created on every call. Callers run stopPlayer first, so the previous
        // player is released before the field is overwritten.
        player = new MediaPlayer();
        try {
            player.reset();
            player.setDataSource(url);
            // Playback starts in the prepared callback, once prepareAsync finishes.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showSetTypeDialog(final int position) {
        // The labels and the RingtoneManager constants are parallel arrays: the chosen index picks
        // both. For example, which 2 selects TYPE_RINGTONE.
        String[] items = {"闹钟", "通知", "来电", "全部"};
        final int[] types = {RingtoneManager.TYPE_ALARM,
                RingtoneManager.TYPE_NOTIFICATION,
                RingtoneManager.TYPE_RINGTONE,
                RingtoneManager.TYPE_ALL};
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getActivity());
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each choice downloads the file again and passes the saved path to RingSetter.
                dialog.dismiss();
                showLoading("");
                ImageSaver.INSTANCE.download(getActivity(),
                        adapter.getItem(position).getAudiourl(),
                        adapter.getItem(position).getTitle(),
                        new DownloadCallback() {
                            @Override
                            public void onDownloadSuccess(String path) {
                                hideLoading();
                                File file = new File(path);
                                // position is the one captured when the dialog was opened, so the
                                // item is read again at the same index after the download.
                                RingSetter.setRingtone(getActivity(),
                                        types[which],
                                        file,
                                        adapter.getItem(position).getTitle());
                            }

                            @Override
                            public void onDownloadFailure() {
                                hideLoading();
                            }
                        });

            }
        });
        // Index 2 pre-checks the third entry, TYPE_RINGTONE.
        builder.setCheckedIndex(2);
        builder.show();
    }

    /**
     * MAIN thread mode runs stopPlayer on the main thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopEvent(StopAudioEvent info) {
        stopPlayer();
    }

    private void stopPlayer() {
        // Setting the field to null after release lets the onPause, event and onPlay paths call
        // stopPlayer repeatedly without releasing twice.
        if (null != player) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always ends any running preview.
        stopPlayer();
    }

}
