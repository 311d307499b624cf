/*
 * Drives the mine tab and the personal-centre screen through Robolectric. It checks that each
 * entry starts the expected activity, and that each screen shows its texts and closes.
 * Screens.follow asserts the class of the next started intent and then builds that activity from
 * it. So every click that should start a screen must be followed before the next one is checked.
 */
package com.zennerio.laekr.huchuan;

import static com.zennerio.laekr.huchuan.Screens.click;
import static com.zennerio.laekr.huchuan.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.Button;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zennerio.laekr.huchuan.activity.AboutUsActivity;
import com.zennerio.laekr.huchuan.activity.FeedbackActivity;
import com.zennerio.laekr.huchuan.activity.MainActivity;
import com.zennerio.laekr.huchuan.activity.PrivacyActivity;
import com.zennerio.laekr.huchuan.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Starts the main screen and switches to the mine tab, so the tab's entries (about, feedback,
     * privacy, user rules) can be clicked.
     */
    private MainActivity mineTab() {
        MainActivity main = Screens.start();
        click(main, R.id.tabMine);
        return main;
    }

    @Test
    public void aboutShowsTitleAndVersionAndGoesBack() {
        MainActivity main = mineTab();
        click(main, R.id.about);
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        String shown = Screens.text(about);
        // The whole screen text is the failure message, so a failing check prints what was
        // actually shown.
        assertTrue(shown, shown.contains("关于我们") && shown.contains("V1.2"));
        click(about, R.id.qmui_topbar_item_left_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackTogglesFlipAndSubmitClosesWithTip() {
        MainActivity main = mineTab();
        click(main, R.id.feedback);
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        // Each of the three toggles is clicked twice. The first click must select it (selected
        // background, white text), and the second must bring back the normal background and black
        // text.
        for (int id : new int[]{R.id.btn_bug, R.id.btn_gongneng, R.id.btn_jiemian}) {
            Button toggle = feedback.findViewById(id);
            click(toggle);
            assertEquals(R.mipmap.selbuttom_bg, shadowOf(toggle.getBackground()).getCreatedFromResId());
            assertEquals(Color.WHITE, toggle.getCurrentTextColor());
            click(toggle);
            assertEquals(R.mipmap.norbuttom_bg, shadowOf(toggle.getBackground()).getCreatedFromResId());
            assertEquals(Color.BLACK, toggle.getCurrentTextColor());
        }
        // Submitting shows a tip dialog and finishes the screen. A second feedback screen is then
        // opened from the same main activity to check that the top bar's right image also closes
        // it.
        click(feedback, R.id.submit);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertTrue(feedback.isFinishing());

        click(main, R.id.feedback);
        FeedbackActivity again = follow(main, FeedbackActivity.class);
        click(again, R.id.top_bar_right_image);
        assertTrue(again.isFinishing());
    }

    @Test
    public void privacyAndAgreementShowTheirTexts() {
        MainActivity main = mineTab();
        click(main, R.id.privacy);
        // Both entries open the same PrivacyActivity class. The texts read from each instance must
        // differ, which shows that each intent selects its own content.
        String privacy = Screens.text(follow(main, PrivacyActivity.class));
        click(main, R.id.userrule);
        String agreement = Screens.text(follow(main, PrivacyActivity.class));
        assertTrue(privacy, privacy.contains("隐私政策") && privacy.contains("相机"));
        assertTrue(agreement, agreement.contains("用户协议") && agreement.contains("使用本应用即表示"));
    }

    @Test
    public void personalCentreOpensFeedbackPrivacyAndAgreement() {
        // The setting entry is reached straight from the main screen, without switching to the
        // mine tab.
        MainActivity main = Screens.start();
        click(main, R.id.entrySetting);
        SettingActivity setting = follow(main, SettingActivity.class);
        assertTrue(Screens.text(setting).contains("个人中心"));
        click(setting, R.id.feedback);
        // follow only checks the started class here; the feedback screen itself is not inspected.
        follow(setting, FeedbackActivity.class);
        click(setting, R.id.privacyPolicy);
        assertTrue(Screens.text(follow(setting, PrivacyActivity.class)).contains("隐私政策"));
        click(setting, R.id.userAgreement);
        assertTrue(Screens.text(follow(setting, PrivacyActivity.class)).contains("用户协议"));
        click(setting, R.id.qmui_topbar_item_left_back);
        assertTrue(setting.isFinishing());
    }
}
