/*
 * Full-screen activity that shows app promotions built from Common's static lists, together with
 * an optional exit prompt. When online, it waits one second on the main thread. It then fills the
 * auto-scrolling banner pager, the horizontal list and the three-column grid, and finishes
 * Houston.activity. When offline, it shows a warning dialog instead; confirming the dialog closes
 * this activity and starts SettingService. The "Exit Dialog" extra decides whether the exit menu
 * is shown and where the back button leads. Choosing Yes just closes the screen; choosing No
 * returns to Houston.
 */
package com.zennotor.photoeffects.exit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennotor.photoeffects.NewYork.Houston;
import com.zennotor.photoeffects.R;
import com.zennotor.photoeffects.exit.adapter.AllAppsAdapter;
import com.zennotor.photoeffects.exit.adapter.WithBannerPagerAdapter;
import com.zennotor.photoeffects.exit.adapter.WithoutBannerAdapter;
import com.zennotor.photoeffects.exit.services.Common;
import com.zennotor.photoeffects.exit.services.ConnectionDetector;
import com.zennotor.photoeffects.exit.services.SettingService;

import java.util.EmptyStackException;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

public class SettingActivity extends AppCompatActivity implements View
        .OnClickListener {

    /**
     * Set in onCreate from the display width; public and static, so other code can read it after
     * this activity has been created.
     */
    public static int displayWidth;
    RecyclerView AllApps_recycler_view;

    WithoutBannerAdapter horizontalAdapter;
    RecyclerView horizontal_recycler_view;


    private static ViewPager mPager;
    /**
     * Static, so the banner position carries over to a later instance of this activity.
     */
    private static int currentPage = 0;

    ConnectionDetector cd;
    TextView btnYes, btnNo;
    LinearLayout ExitMenu;

    FrameLayout indicator1;

    Display display;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);

        display = getWindowManager().getDefaultDisplay();
        displayWidth = display.getWidth();

        //internet & banner Ads
        cd = new ConnectionDetector(this);
        if (cd.isConnectingToInternet()) {
            Handler handler = new Handler();
            // setContentView has already run, so the views that init and the two list builders
            // look up exist by the time this runs one second later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init();
                    AllAppWithoutBanner();
                    AllAppsData();
                    Houston.activity.finish();
                }
            }, 1000);
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText("Network " +
                    "/ Internet Problem !").setContentText("Themes might not work properly!").setConfirmText("Continue!").showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.cancel();
                    SettingActivity.this.finish();
                    // The service is started from the dialog's confirm action, after this activity
                    // has been asked to finish.
                    startService(new Intent(SettingActivity.this, SettingService.class));
                }
            }).show();


        }

        ExitMenu = findViewById(R.id.ExitMenu);
        btnYes = findViewById(R.id.btnYes);
        btnNo = findViewById(R.id.btnNo);

        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);


        try {
            // getStringExtra returns null when the extra is absent, so equals throws; the catch
            // block then leaves ExitMenu at its layout default.
            if (getIntent().getStringExtra("Exit Dialog").equals("Exit")) {
                ExitMenu.setVisibility(View.VISIBLE);
            }
        } catch (Exception E) {
            E.printStackTrace();
        }


    }

    private void AllAppsData() {
        AllApps_recycler_view = findViewById(R.id.AllApps_recycler_view);
        // The grid has three columns and scrolls vertically. Its adapter is set only when the list
        // has entries; otherwise the grid stays empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager
                .VERTICAL, false);
        AllApps_recycler_view.setLayoutManager(gridLayoutManager);
        Log.e("With Banner", "" + Common.commonAllAppsArrayList.size());
        if (Common.commonAllAppsArrayList.size() > 0) {
            AllApps_recycler_view.setAdapter(new AllAppsAdapter(Common.commonAllAppsArrayList,
                    this));
        }

    }

    private void AllAppWithoutBanner() {
        horizontal_recycler_view = findViewById(R.id.horizontal_recycler_view);
        // With an empty list, no layout manager or adapter is set, so the horizontal list shows
        // nothing.
        if (Common.allAppsArrayList.size() > 0) {
            horizontalAdapter = new WithoutBannerAdapter(Common.allAppsArrayList, this);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);
            horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
            horizontal_recycler_view.setAdapter(horizontalAdapter);
        }


    }

    private void init() {
        mPager = findViewById(R.id.pager);
        indicator1 = findViewById(R.id.indicator1);
        // Without banners, the pager is never given an adapter and the indicator frame is hidden.
        if (Common.withBannersArrayList.size() > 0) {
            mPager.setAdapter(new WithBannerPagerAdapter(this, Common.withBannersArrayList));
            CircleIndicator indicator = findViewById(R.id.indicator);
            indicator.setViewPager(mPager);
            final Handler handler = new Handler();
            // Advances the banner pager, wrapping back to the first page
            final Runnable Update = new Runnable() {
                public void run() {
                    try {
                        // The page wraps before advancing. With 3 banners, pages 0, 1 and 2 are
                        // shown; then currentPage equals 3, is reset to 0, and page 0 is shown
                        // again.
                        if (currentPage == Common.withBannersArrayList.size()) {
                            currentPage = 0;
                        }
                        mPager.setCurrentItem(currentPage++, true);
                    } catch (EmptyStackException e) {
                        e.printStackTrace();
                    }
                }
            };
            final Timer swipeTimer = new Timer();
            // The Timer fires on its own thread every 2500 ms, starting after 2500 ms. The page
            // change is posted through a Handler made on the main thread, because the ViewPager
            // must be changed there. The timer is cancelled at the first tick after the activity
            // has been destroyed.
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (isDestroyed()) swipeTimer.cancel(); else handler.post(Update);
                }
            }, 2500, 2500);

        } else {
            indicator1.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBackPressed() {
        try {
            // Written as "Exit".equals(...), so a missing extra counts as not exiting instead of
            // throwing.
            if ("Exit".equals(getIntent().getStringExtra("Exit Dialog"))) {
                ExitMenu.setVisibility(View.VISIBLE);
                finish();
            } else {
                finish();
                // Without the exit extra, back leaves this screen and opens Houston with a slide
                // animation.
                startActivity(new Intent(this, Houston.class));
                overridePendingTransition(R.anim.right_in,
                        R.anim.left_out);
            }

        } catch (Exception E) {
            E.printStackTrace();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnYes:
                // Yes only closes this screen and starts nothing else.
                finish();
                break;
            case R.id.btnNo:
                finish();
                startActivity(new Intent(this, Houston.class));
                overridePendingTransition(R.anim.right_in,
                        R.anim.left_out);
                break;
        }
    }
}
