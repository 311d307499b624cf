/*
 * Finishes the ring-setting flow that RingDialogClickListener starts. Either outcome hides the
 * loading indicator. On success, RingSetter.setRingtone gets the downloaded file, the type id
 * picked by choice and the ring's title.
 */
package com.zennerio.laekr.huchuan.activity;

import com.zennerio.laekr.huchuan.util.DownloadCallback;
import com.zennerio.laekr.huchuan.util.RingSetter;

import java.io.File;

class RingDownloadCallback implements DownloadCallback {
    private final RingDialogClickListener dialogListener;
    private final int choice;

    RingDownloadCallback(RingDialogClickListener dialogListener, int choice) {
        this.dialogListener = dialogListener;
        this.choice = choice;
    }

    public void onDownloadSuccess(String filePath) {
        dialogListener.activity.hideLoading();

        // Position and ringTypes are read back from the listener, so the ring that is set is the
        // one at the position captured when the dialog opened.
        File file = new File(filePath);

        // ringTypes[choice] maps the choice to its type id. For example, choice 3 gives 7, every
        // type.
        RingSetter.setRingtone(dialogListener.activity.hostActivity, dialogListener.ringTypes[choice], file, dialogListener.activity.ringAdapter.getItem(dialogListener.position).getTitle());
    }

    public void onDownloadFailure() {
        dialogListener.activity.hideLoading();
    }
}
