/*
 * Robolectric tests that drive the app screen by screen against the Python server from
 * stubs/server.py with stubs/data.json, listening on Macro.appServer's port. setUp brings the
 * server up, clears the stored user, launches the launcher activity and waits for the home list's
 * first five rows. Server replies reach the app through callbacks posted to the main looper, so
 * every wait idles that looper until the expected rows, toast or finished screen appear. The
 * server process is static and shared; the audit-list test kills it, and the next startServer
 * starts a new one.
 */
package com.example.suoang.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.example.suoang.community.activity.*;
import com.example.suoang.community.adapter.NewsAdapter;
import com.example.suoang.community.bean.User;
import com.example.suoang.community.bean.UserDataManager;
import com.example.suoang.community.until.Macro;

import java.io.File;
import java.net.Socket;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The jobs, each as a user does it, against the stand-in server from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * One process for the whole JVM run; it is replaced only when missing or dead.
     */
    private static Process server;
    private Activity main;

    /**
     * The server gets the app server's port, so it listens where the app sends; a URL ending in
     * :8888/ gives the argument "8888". Each start appends its output to target/server.log, and a
     * shutdown hook stops the process when the JVM exits.
     */
    static void startServer() throws Exception {
        final URL url = new URL(Macro.appServer);
        if (server == null || !server.isAlive()) {
            server = new ProcessBuilder("python3", "stubs/server.py", "" + url.getPort(), "stubs/data.json")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/server.log"))).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        }
        // Polls until a TCP connect succeeds, so no test sends before the server listens;
        // try-with-resources closes each probe socket at once.
        waitFor(() -> {
            try (Socket socket = new Socket(url.getHost(), url.getPort())) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Runs the main looper, where answers arrive, until the condition holds; fails after 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks before each round; 1000 rounds of idling plus a 10 ms sleep make up the limit.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A condition still false after the last round fails the test here instead of letting the
        // caller go on.
        assertTrue(condition.getAsBoolean());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        // Takes the launcher activity from the package's launch intent, so the tests follow the
        // manifest instead of naming a class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.example.suoang.community");
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(start, intent).setup().get();
    }

    @Before
    public void setUp() throws Exception {
        startServer();
        // UserDataManager outlives each test, so a user left by an earlier test would change what
        // the screens allow.
        UserDataManager.getInstance().setUser(null);
        main = launch();
        // Five community rows show the first feed page has arrived.
        waitForRows(false, 5);
    }

    private static String next(Activity activity) {
        // Idles first so a pending start is recorded; getNextStartedActivity removes the intent it
        // returns, so successive calls walk the started screens in order.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    private static void clickDialogButton() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Fragment commits and click results run on the main looper, so the looper is idled before
        // the caller inspects views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsHomeAndBottomBarSwitchesOrAsksForLogin() throws Exception {
        click(R.id.main_neighborhood);
        assertNull(main.findViewById(R.id.banner));
        assertNotNull(main.findViewById(R.id.neighborhood_grid));
        click(R.id.main_home);
        assertNotNull(main.findViewById(R.id.banner));
        click(R.id.main_examine);
        clickDialogButton();
        assertEquals(".activity.LoginActivity", next(main));
        // Any non-null user, even an empty one, lets the audit button open ExamineActivity.
        UserDataManager.getInstance().setUser(new User());
        click(R.id.main_examine);
        assertEquals(".activity.ExamineActivity", next(main));
    }

    /**
     * Which password the login accepts for this phone depends on the server's data file.
     */
    private static void logIn(Activity login, String password) {
        ((EditText) login.findViewById(R.id.phone_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_login)).setText(password);
        login.findViewById(R.id.login_login).performClick();
    }

    @Test
    public void loginStoresTheUserOrSaysThePasswordIsWrong() throws Exception {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        logIn(login, "000000");
        waitFor(() -> login.getString(R.string.passwordWrong).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        logIn(login, "111111");
        waitFor(login::isFinishing);
        assertEquals(1, UserDataManager.getInstance().getUser().getId());
        assertEquals(".activity.MainActivity", next(login));

        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        again.findViewById(R.id.public_head_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void forgetAndRegisterOpenTheirScreensAndCloseLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.forget_login).performClick();
        assertTrue(login.isFinishing());
        assertEquals(".activity.ForgetPasswordActivity", next(login));
        login.findViewById(R.id.register_login).performClick();
        assertEquals(".activity.RegisterActivity", next(login));
    }

    private RecyclerView list() {
        return main.findViewById(R.id.home_recycleview);
    }

    private void waitForRows(final boolean news, final int count) throws InterruptedException {
        // NewsAdapter extends CommunityAdapter, so the instanceof check separates news rows from
        // community rows; for example, waitForRows(false, 5) waits for a non-news adapter with
        // five items.
        waitFor(() -> list().getAdapter() != null && list().getAdapter() instanceof NewsAdapter == news
                && list().getAdapter().getItemCount() == count);
    }

    private View row(int position) {
        RecyclerView.Adapter adapter = list().getAdapter();
        // Creates and binds a holder directly rather than reading laid-out children, so any
        // position works, even one off screen, and the row carries the click listener set at bind
        // time.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String title(int position) {
        return text(row(position), android.R.id.text1);
    }

    private void selectTab(int index) {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(index).select();
    }

    @Test
    public void homePageShowsTitleBannerAndFirstFeedPage() {
        assertEquals("首页", text(main.getWindow().getDecorView(), R.id.public_head_title));
        assertEquals(View.GONE, main.findViewById(R.id.public_head_back).getVisibility());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());
        assertEquals("社区动态1", title(0));
    }

    @Test
    public void newsTabLoadsTheNextSubidEachTime() throws Exception {
        // Each selection of the news tab loads the next subid: first ten rows from 要闻1-1, then,
        // after a visit to the community tab, two rows from 要闻2-1.
        selectTab(1);
        waitForRows(true, 10);
        assertEquals("要闻1-1", title(0));
        selectTab(0);
        waitForRows(false, 5);
        selectTab(1);
        waitForRows(true, 2);
        assertEquals("要闻2-1", title(0));
    }

    private void pullUp() {
        // Scrolling to the end makes canScrollVertically(1) false. The drag then runs from y 170
        // to y 10, giving dy of -160, which is upward and past the 20-pixel minimum, so the
        // refresh layout calls its load-more listener.
        list().scrollBy(0, 10000);
        View layout = main.findViewById(R.id.home_refreshLayout);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 170, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 10, 0));
    }

    @Test
    public void pullingUpAppendsTheNextPageOrLoadsTheNextNews() throws Exception {
        // Load-more on the community tab appends one row, five to six. On news it extends the
        // current subid, ten to eleven ending at 要闻1-11, and selecting news again still moves on
        // to the next subid with two rows.
        pullUp();
        waitForRows(false, 6);
        assertEquals("社区动态6", title(5));
        selectTab(1);
        waitForRows(true, 10);
        pullUp();
        waitForRows(true, 11);
        assertEquals("要闻1-11", title(10));
        selectTab(0);
        waitForRows(false, 5);
        selectTab(1);
        waitForRows(true, 2);
    }

    @Test
    public void tappingARowShowsItsLink() {
        row(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        // NewsActivity sets the WebView as its content view, so it is the only child of
        // android.R.id.content.
        WebView web = (WebView) ((ViewGroup) news.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.org/c/1", shadowOf(web).getLastLoadedUrl());
    }

    /** Stores this user, as a login does, and taps the tile on the 街坊 screen shown. */
    private String tap(int tile, String user) {
        // fastjson accepts unquoted keys such as {verifyStatus:0}, and null text stores no user.
        UserDataManager.getInstance().setUser(JSON.parseObject(user, User.class));
        ((GridView) main.findViewById(R.id.neighborhood_grid)).performItemClick(null, tile, tile);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast may be left over from an earlier tap when this tap shows none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void gridShowsEightTilesAndChecksTheUserBeforeOpeningAScreen() {
        click(R.id.main_neighborhood);
        assertEquals("该模块正在开发，敬请期待", tap(0, null));
        GridView grid = main.findViewById(R.id.neighborhood_grid);
        assertEquals(8, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(2, null, grid);
        assertEquals("志愿服务", text(cell, R.id.item_gover_name));
        assertEquals(R.mipmap.volunteer, shadowOf(((ImageView) cell.findViewById(R.id.item_gover_pic)).getDrawable()).getCreatedFromResId());

        // Tile 1 checks in order: no user gives the login prompt, verifyStatus 0 gives a
        // verification toast, auditStatus 0 gives an audit toast, and both at 1 open
        // MyNeiAcitivity.
        tap(1, null);
        clickDialogButton();
        assertEquals(".activity.LoginActivity", next(main));
        assertEquals("需要认证才可以查看邻居们哦", tap(1, "{verifyStatus:0}"));
        assertEquals("需要通过审核才可以查看邻居们哦", tap(1, "{verifyStatus:1,auditStatus:0}"));
        tap(1, "{verifyStatus:1,auditStatus:1}");
        assertEquals(".activity.MyNeiAcitivity", next(main));
        assertEquals("您已经是志愿者了哦", tap(2, "{verifyStatus:1,auditStatus:1,volunteerService:1}"));
        tap(2, "{verifyStatus:1,auditStatus:1}");
        assertEquals(".activity.VolunteerActivity", next(main));
    }

    private static ExamineActivity examine(int userId) {
        UserDataManager.getInstance().setUser(JSON.parseObject("{id:" + userId + "}", User.class));
        return Robolectric.setupActivity(ExamineActivity.class);
    }

    @Test
    public void auditListLeavesOutAudit2AndShowsThePlaceholderWhenNoneIsLeft() throws Exception {
        final ListView list = examine(1).findViewById(R.id.examine_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("志愿者申请  审核中", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

        final ExamineActivity none = examine(2);
        waitFor(() -> none.findViewById(R.id.exmine_img).getVisibility() == View.VISIBLE);
        assertNull(((ListView) none.findViewById(R.id.examine_list)).getAdapter());

        // Killing the server and waiting for its exit closes the port, so the next request fails
        // and the network toast shows. A later startServer finds the dead process and starts a new
        // one.
        server.destroy();
        server.waitFor();
        examine(1);
        waitFor(() -> "网络可能有问题哦~".equals(ShadowToast.getTextOfLatestToast()));
    }
}
