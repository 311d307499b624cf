/*
 * Base for screens that work on one MediaModel passed under the "MediaModel" intent extra.
 * loadMediaModel stores it and returns true; if the extra is absent or of another type it shows an
 * error toast, finishes the activity and returns false, so callers should stop on false.
 * getMediaModel returns null until a load succeeds.
 */
package com.zennerio.laekr.huchuan.activity;

import android.content.Intent;
import android.widget.Toast;

import com.zennerio.laekr.huchuan.base.BaseActivity;
import com.zennerio.laekr.huchuan.entity.MediaModel;

import java.io.Serializable;

public abstract class BaseFunActivity extends BaseActivity {
    protected MediaModel mediaModel;

    protected final MediaModel getMediaModel() {
        return this.mediaModel;
    }

    protected final boolean loadMediaModel() {
        Intent intent = this.getIntent();
        Serializable model = intent.getSerializableExtra("MediaModel");
        if(model != null && model instanceof MediaModel) {
            this.mediaModel = (MediaModel)model;
            return true;
        }

        Toast.makeText(this, "视频有误！", Toast.LENGTH_SHORT).show();
        this.finish();
        return false;
    }
}
