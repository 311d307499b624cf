package com.zennerio.laekr.huchuan;

/**
 * The view ids that the screens without a _ViewBinding look up.
 */
public final class ViewIds {
    /**
     * topbar and topBar are two distinct ids; a layout must use the one its screen looks up.
     */
    public static final int topbar = R.id.topbar;
    public static final int topBar = R.id.topBar;
    public static final int bannerView = R.id.bannerView;
    public static final int tvAppVersion = R.id.tvAppVersion;
    public static final int feedback = R.id.feedback;
    public static final int privacyPolicy = R.id.privacyPolicy;
    public static final int userAgreement = R.id.userAgreement;
    public static final int previewView = R.id.previewView;
}
