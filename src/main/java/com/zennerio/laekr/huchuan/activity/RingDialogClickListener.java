/*
 * Handles a tap in the ring-type dialog. It closes the dialog, shows a loading indicator and
 * downloads the ring at the stored adapter position. The tapped index goes on to
 * RingDownloadCallback.
 */
package com.zennerio.laekr.huchuan.activity;

import android.content.DialogInterface;

import com.zennerio.laekr.huchuan.util.ImageSaver;

class RingDialogClickListener implements DialogInterface.OnClickListener {
    final RingsSettingActivity activity;
    final int position;
    final int[] ringTypes;

    RingDialogClickListener(RingsSettingActivity activity, int position, int[] ringTypes) {
        this.activity = activity;
        this.position = position;
        this.ringTypes = ringTypes;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showLoading("");
        // which is the tapped label's index in the dialog's label array; RingDownloadCallback
        // later uses it to pick a type id from ringTypes.
        ImageSaver.INSTANCE.download(activity.hostActivity, activity.ringAdapter.getItem(position).getAudiourl(), activity.ringAdapter.getItem(position).getTitle(), new RingDownloadCallback(this, which));
    }
}
