/*
 * Feedback form with three category toggles and a text box. Each toggle keeps a 0/1 flag;
 * onViewClick flips the flag and swaps the button between the selected and normal background and
 * text color. Submit shows a success tip, clears the text and closes the screen; nothing here
 * reads the flags or the text before closing.
 */
package com.zennerio.laekr.huchuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zennerio.laekr.huchuan.R;
import com.zennerio.laekr.huchuan.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.btn_bug)
    Button btn_bug;
    @BindView(R.id.btn_gongneng)
    Button btn_gongneng;
    @BindView(R.id.btn_jiemian)
    Button btn_jiemian;
    /**
     * 0 is unselected and 1 is selected; featureSelected and uiSelected follow the same rule.
     */
    private int bugSelected;
    @BindView(R.id.etContent)
    EditText etContent;
    private int featureSelected;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private int uiSelected;

    public FeedbackActivity() {
        this.bugSelected = 0;
        this.featureSelected = 0;
        this.uiSelected = 0;
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        this.topBar.setTitle("建议反馈");
        // The back action sits on the right side of the bar as an image button with the back icon,
        // and simply finishes the screen.
        this.topBar.addRightImageButton(R.mipmap.icon_back, R.id.top_bar_right_image).setOnClickListener(v -> onBackClicked(v));
    }

    @OnClick
    public void onViewClick(View v) {
        switch(v.getId()) {
            case R.id.btn_bug: {
                if(this.bugSelected == 0) {
                    this.btn_bug.setBackgroundResource(R.mipmap.selbuttom_bg);
                    // -1 as an ARGB int is 0xFFFFFFFF, opaque white; the unselected branch uses
                    // 0xFF000000, opaque black.
                    this.btn_bug.setTextColor(-1);
                    this.bugSelected = 1;
                }
                else {
                    this.btn_bug.setBackgroundResource(R.mipmap.norbuttom_bg);
                    this.btn_bug.setTextColor(0xFF000000);
                    this.bugSelected = 0;
                }

                return;
            }
            case R.id.btn_gongneng: {
                if(this.featureSelected == 0) {
                    this.btn_gongneng.setBackgroundResource(R.mipmap.selbuttom_bg);
                    this.btn_gongneng.setTextColor(-1);
                    this.featureSelected = 1;
                }
                else {
                    this.btn_gongneng.setBackgroundResource(R.mipmap.norbuttom_bg);
                    this.btn_gongneng.setTextColor(0xFF000000);
                    this.featureSelected = 0;
                }

                return;
            }
            case R.id.btn_jiemian: {
                if(this.uiSelected == 0) {
                    this.btn_jiemian.setBackgroundResource(R.mipmap.selbuttom_bg);
                    this.btn_jiemian.setTextColor(-1);
                    this.uiSelected = 1;
                }
                else {
                    this.btn_jiemian.setBackgroundResource(R.mipmap.norbuttom_bg);
                    this.btn_jiemian.setTextColor(0xFF000000);
                    this.uiSelected = 0;
                }

                return;
            }
            case R.id.submit: {
                // The tip is anchored on the text box and shown before finish closes the screen.
                this.showSuccessTip(this.etContent, "提交成功");
                this.etContent.setText("");
                this.finish();
                return;
            }
        }
    }
}
