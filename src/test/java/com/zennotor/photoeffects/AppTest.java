/*
 * Robolectric tests that drive the app through its activities. Each test gets a fresh Houston,
 * clicks menu rows or dialog buttons, runs the main looper, and compares the next started intent,
 * written as a URI string, with the expected target. The promo tests fill Common's static lists by
 * hand. One test serves JSON from stubs/promo through a local python3 http.server so that
 * SettingService downloads real bytes.
 */
package com.zennotor.photoeffects;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.*;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;

import com.zennotor.photoeffects.NewYork.*;
import com.zennotor.photoeffects.Washington.*;
import com.zennotor.photoeffects.exit.SettingActivity;
import com.zennotor.photoeffects.exit.services.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Start of Intent.toUri(0) for an explicit component in this package; each test appends the
     * class path that follows the dot.
     */
    private static final String OPEN = "#Intent;component=com.zennotor.photoeffects/.";
    /**
     * JUnit makes a new instance for every test, so this initializer gives each test its own
     * created, started and resumed Houston.
     */
    private final Houston houston = Robolectric.setupActivity(Houston.class);

    /**
     * The list holds count references to one shared app whose link is the only field set; name,
     * icon and banner stay null.
     */
    private static ArrayList<Common.App> apps(int count) {
        Common.App app = new Common.App();
        app.link = "market://x";
        return new ArrayList<>(Collections.nCopies(count, app));
    }

    private static SettingActivity promo(String extra) {
        return Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("Exit Dialog", extra))
                .setup().get();
    }

    /**
     * Clicks each view in turn, runs pending main-looper tasks, then takes the next started
     * activity intent; null means nothing was opened, which several tests assert.
     */
    private static String next(Activity activity, View... clicked) {
        for (View view : clicked) view.performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.toUri(0);
    }

    private static String click(Activity activity, int id) {
        return next(activity, activity.findViewById(id));
    }

    private static String confirm(Activity activity) {
        // Clicks the confirm button of the most recently shown dialog.
        return next(activity, ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    private Object menu() {
        // Runs the looper so a pending fragment transaction is applied before the container is
        // queried.
        next(houston);
        return houston.getSupportFragmentManager().findFragmentById(R.id.MainContainer);
    }

    @Test
    public void startShowsMenuAndBanner() {
        assertTrue(menu() instanceof Seattle);
        // One child in the ad container shows that a banner view was added.
        assertEquals(1, ((ViewGroup) houston.findViewById(R.id.adViewContainer)).getChildCount());
        View logo = houston.findViewById(R.id.menu_logo);
        // Layout order check: the logo's bottom edge must not extend below the top of the first
        // menu row.
        assertTrue(logo.getY() + logo.getHeight() <= houston.findViewById(R.id.llfirst).getY());
        assertEquals(OPEN + "exit.services.SettingService;end", shadowOf(houston).getNextStartedService().toUri(0));
    }

    @Test
    public void galleryKeepsPickedPhotoInMyWork() {
        Uri photo = Uri.parse("content://photo");
        // Registers one byte for the content URI; the copy in onActivityResult writes it to My
        // Work.
        shadowOf(houston.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[1]));
        assertEquals("#Intent;action=android.intent.action.PICK;type=image/*;end", click(houston, R.id.llgallery));
        shadowOf(houston).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK,
                new Intent().setData(photo));
        assertEquals(OPEN + "NewYork.Chicago;end", next(houston));
        ViewGroup myWork = Robolectric.setupActivity(Chicago.class).findViewById(android.R.id.content);
        // Walks content frame, ScrollView and LinearLayout to count exactly one image, that is,
        // one saved photo.
        assertEquals(1, ((ViewGroup) ((ViewGroup) myWork.getChildAt(0)).getChildAt(0)).getChildCount());
    }

    @Test
    public void myWorkOpensWithSlide() {
        assertEquals(OPEN + "NewYork.Chicago;end", click(houston, R.id.llmywork));
        assertEquals(R.anim.right_in, shadowOf(houston).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void appsOpensListingWhenListsEmptyElseExitScreen() {
        // With all four lists empty, the apps row opens the publisher search; one entry in
        // withoutBannersArrayList is enough to open the exit screen instead and finish Houston.
        Common.allAppsArrayList = Common.withBannersArrayList = Common.commonAllAppsArrayList =
                Common.withoutBannersArrayList = apps(0);
        assertEquals("market://search?q=pub:Zennotor", click(houston, R.id.llad));
        Common.withoutBannersArrayList = apps(1);
        assertEquals(OPEN + "exit.SettingActivity;S.Exit%20Dialog=Exit;end", click(houston, R.id.llad));
        assertTrue(houston.isFinishing());
    }

    @Test
    public void privacyReplacesMenuUntilBack() {
        click(houston, R.id.llprivacy);
        assertTrue(menu() instanceof ElPaso);
        houston.onBackPressed();
        assertTrue(menu() instanceof Seattle);
    }

    @Test
    public void rateUsConfirmOpensThisAppsStorePage() {
        click(houston, R.id.llrateus);
        assertEquals("market://details?id=com.zennotor.photoeffects", confirm(houston));
    }

    @Test
    public void moreAppsOpensMakersListing() {
        assertEquals("market://search?q=pub:Zennotor", click(houston, R.id.llmoreapp));
    }

    @Test
    public void promoScreenListsAppsAndTurnsBanners() throws Exception {
        Common.allAppsArrayList = apps(1);
        Common.withBannersArrayList = apps(2);
        Common.commonAllAppsArrayList = apps(3);
        var screen = Robolectric.buildActivity(SettingActivity.class).setup();
        var promo = screen.get();
        // Advances the looper clock by one second so the screen's delayed tasks run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(houston.isFinishing());
        assertEquals(1, ((RecyclerView) promo.findViewById(R.id.horizontal_recycler_view)).getChildCount());
        RecyclerView grid = promo.findViewById(R.id.AllApps_recycler_view);
        assertEquals("market://x", next(promo, grid.getChildAt(2)));
        ViewPager pager = promo.findViewById(R.id.pager);
        // For page 1 and then page 0, polls up to 50 times at 100 ms, about five seconds, for the
        // pager to turn there by itself.
        for (int page : new int[]{1, 0}) {
            for (int i = 0; i < 50 && pager.getCurrentItem() != page; i++) {
                Thread.sleep(100);
                next(promo);
            }
            assertEquals(page, pager.getCurrentItem());
        }
        // After destroy, 2.6 seconds plus a looper run must not move the pager off page 0.
        screen.destroy();
        Thread.sleep(2600);
        next(promo);
        assertEquals(0, pager.getCurrentItem());
        Common.withBannersArrayList = apps(0);
        promo = promo(null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With an empty banner list the page indicator is hidden.
        assertEquals(View.GONE, promo.findViewById(R.id.indicator1).getVisibility());
    }

    @Test
    public void offlineWarningContinueFinishesAndStartsService() {
        // A null active network makes ConnectionDetector report offline.
        shadowOf(houston.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Clears the service Houston started so that the assertion below sees only the one started
        // from the warning dialog.
        shadowOf(houston).clearStartedServices();
        SettingActivity promo = promo(null);
        confirm(promo);
        assertTrue(promo.isFinishing());
        assertEquals(OPEN + "exit.services.SettingService;end", shadowOf(promo).getNextStartedService().toUri(0));
    }

    @Test
    public void exitMenuYesNoAndBack() {
        SettingActivity exit = promo("Exit");
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ExitMenu).getVisibility());
        // Yes finishes the exit screen without starting anything; No reopens Houston, and so does
        // back when the "Exit" extra is absent.
        assertNull(click(exit, R.id.btnYes));
        assertTrue(exit.isFinishing());
        assertEquals(OPEN + "NewYork.Houston;end", click(promo("Exit"), R.id.btnNo));
        exit = promo("Exit");
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
        assertNull(next(exit));
        exit = promo(null);
        exit.onBackPressed();
        assertEquals(OPEN + "NewYork.Houston;end", next(exit));
    }

    @Test
    public void serviceFillsListsFromPromoServer() throws Exception {
        URL url = new URL(houston.getString(R.string.promo_url));
        // Serves stubs/promo over HTTP on promo_url's host and port; python3 must be on the path
        // and the port must be free.
        Process server = new ProcessBuilder("python3", "-u", "-m", "http.server", "" + url.getPort(), "--bind",
                url.getHost(), "--directory", "stubs/promo").start();
        // Blocks until the unbuffered (-u) server prints its first output byte, which it does
        // after binding.
        server.getInputStream().read();
        Service service = Robolectric.buildService(SettingService.class).get();
        // Called directly because buildService without create does not start the service; stopSelf
        // runs after both success and failure, so the wait below ends either way.
        service.onStartCommand(null, 0, 1);
        while (!shadowOf(service).isStoppedBySelf()) Thread.sleep(50);
        server.destroy();
        // The second banner entry must be resolved relative to the promo URL, as read() does.
        assertEquals(new URL(url, "banner2.png").toString(), Common.withBannersArrayList.get(1).banner);
    }
}
