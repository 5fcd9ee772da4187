/*
 * Robolectric tests of the department page as MainActivity shows it, fed over real HTTP by the
 * local ApiServer with 23 questions, 4 departments and 7 services. Api answers on its own threads
 * and posts back to the main looper. So each step that needs an answer goes through waitFor, which
 * sleeps and idles until the posted callback has run. Pages the fragment starts are caught with
 * started() and built by open().
 */
package com.lorromex.aijiyuan._activity._politics._department;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;
import com.lorromex.aijiyuan.MainActivity;
import com.lorromex.aijiyuan._activity._login.LoginActivity;
import com.wrq.library.base.BaseApplication;
import com.wrq.library.helper.ScreenHelper;
import com.wrq.library.storage.KeyValueStorage;
import com.xsrm.news.neihuang.R;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToast;

/** From the launcher, against the API server stand-in: the start, then each job. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentListTest {
    private PoliticsDepartmentFragment fragment;

    @Before
    public void start() throws Exception {
        ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base)).getPort());
        fragment = shown(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Both the first page and the type dialog must exist before a test acts, as many tests
        // read rows or confirmDialog.
        waitFor(() -> fragment.departAdapter.getData().size() > 0 && fragment.confirmDialog != null);
    }

    /** The start: prints the screen and saves it as target/screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h960dp")
    public void startShowsPageOneWithItsHeader() throws Exception {
        // The banner picture arrives by its own request, so drawing waits for it.
        waitFor(() -> fragment.banner.getDrawable() != null);
        View root = fragment.getActivity().getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The grid has nine entries from 7 services, so two are blanks, and 10 questions fill page
        // 1.
        assertEquals(4, fragment.degreeAdapter.getItemCount());
        assertEquals(9, fragment.convenientAdapter.getItemCount());
        assertEquals(10, fragment.departAdapter.getData().size());
    }

    @Test
    public void pagingEndsOnAShortPageAndOnlyTheRefreshEventReloads() throws Exception {
        // Scrolling to row 10 asks for page 2. The list starts on answered questions only, 16 of
        // the 23, since the 7 whose number is divisible by 3 have no reply. So page 2 is a short
        // page of 6.
        row(fragment.rvDepartment, 10);
        waitFor(() -> fragment.departAdapter.getData().size() == 16);
        row(fragment.rvDepartment, 0);
        // Any other event string leaves the 16 rows alone.
        EventBus.getDefault().post("Other");
        assertEquals(16, fragment.departAdapter.getData().size());
        EventBus.getDefault().post("RefreshListView");
        waitFor(() -> fragment.departAdapter.getData().size() == 10);
    }

    @Test
    public void likeNeedsALoginThatRefusesAnEmptyNameAndTogglesOnTheServer() throws Exception {
        // Without a token, a like opens the login page instead.
        firstRow(R.id.tv_star).performClick();
        assertOpened(LoginActivity.class);
        // The server refuses a blank name with code 1; the toast shows its message and the page
        // stays open.
        LoginActivity refused = login(" ");
        waitFor(() -> "请输入用户名".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        login("甲");
        waitFor(() -> !BaseApplication.getInstance().getToken().isEmpty());
        firstRow(R.id.tv_star).performClick();
        waitFor(() -> firstRow(R.id.tv_star).isChecked() && firstRow(R.id.tv_star).getText().equals("赞 1"));
        firstRow(R.id.tv_unstar).performClick();
        // While the like is on, a dislike only toasts, at once and with no wait.
        assertEquals("已选择~", ShadowToast.getTextOfLatestToast());
        // A second like takes the like back on the server, down to a count of 0, and the refresh
        // confirms isLike 0 from the server.
        firstRow(R.id.tv_star).performClick();
        waitFor(() -> fragment.departAdapter.getItem(0).getPariseNum() == 0);
        EventBus.getDefault().post("RefreshListView");
        waitFor(() -> fragment.departAdapter.getItem(0).getIsLike() == 0);
    }

    @Test
    public void aRowOpensItsDetailAndAnUnknownIdShowsTheMessage() throws Exception {
        // Row 1 is question 23, the newest answered one.
        row(fragment.rvDepartment, 1).performClick();
        Intent intent = started();
        TextView detail = (TextView) content(open(intent));
        waitFor(() -> detail.getText().toString().matches("关于医院挂号的问题23\n\n市民反映.*\n\n回复：已交卫健委办理.*"));
        // The server answers id 0 with 404, and the page shows its message instead.
        TextView unknown = (TextView) content(open(intent.putExtra("id", "0")));
        waitFor(() -> unknown.getText().toString().equals("问题不存在"));
    }

    @Test
    public void answerTabsFilterAndAreStored() throws Exception {
        // The no-answer tab shows the 7 unanswered questions on one short page and stores 1 under
        // politicsType.
        fragment.noAnswerView.performClick();
        waitFor(() -> fragment.departAdapter.getData().size() == 7 && fragment.noAnswerView.isChecked());
        assertEquals("", fragment.departAdapter.getItem(6).getReplayContent());
        assertEquals("1", KeyValueStorage.get("politicsType"));
    }

    @Test
    public void aDepartmentNeedsALoginThenOpensItsQuestions() throws Exception {
        // The degrees are ranked by satisfaction, so row 1 is the department with personId 1.
        RecyclerView degrees = fragment.getView().findViewById(R.id.rv_degree);
        row(degrees, 1).performClick();
        assertOpened(LoginActivity.class);
        BaseApplication.getInstance().setToken("t");
        row(degrees, 1).performClick();
        PoliticsDepartmentFragment person = shown(open(started()));
        // Its questions are 4, 8, 12, 16 and 20; 12 has no reply, so there are 4 rows, with 20
        // first.
        waitFor(() -> person.departAdapter.getData().size() == 4);
        assertEquals("关于道路维修的问题20", person.departAdapter.getItem(0).getTitle());
    }

    @Test
    public void theBannerIsSizedTurnsEverySixSecondsAndOpensItsPage() throws Exception {
        assertEquals(ScreenHelper.getScreenWidth() / 6, fragment.banner.getLayoutParams().height);
        fragment.showBanner(new ArrayList<>());
        Thread.sleep(500); // the header's second load at start
        idle();
        // Six seconds of looper time turn the banner from the first image to the second, whose
        // page the click then opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        fragment.banner.performClick();
        Intent intent = started();
        assertTrue(intent.getStringExtra("url").endsWith("/page/banner2"));
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) content(open(intent))).getLastLoadedUrl());
    }

    @Test
    public void theGridsItemsOpenTheirPageAndItsBlanksNothing() throws Exception {
        RecyclerView grid = fragment.getView().findViewById(R.id.rv_convenient);
        // Entry 8 is a blank and starts nothing; entry 1 opens the second service's page with its
        // title.
        row(grid, 8).performClick();
        assertNull(started());
        row(grid, 1).performClick();
        assertEquals("公积金", open(started()).getTitle());
    }

    @Test
    public void theRankTabShowsTheBestDepartmentFirst() throws Exception {
        fragment.getView().findViewById(R.id.tv_rank).performClick();
        // The server sorts degrees by satisfaction, so the department at 95.5 comes first.
        RecyclerView ranks = (RecyclerView) content(open(started()));
        waitFor(() -> ranks.getAdapter().getItemCount() == 4);
        assertEquals("教育局", ((PoliticsDepartmentDegreeAdapter) ranks.getAdapter()).getItem(0).getName());
    }

    @Test
    public void theFiltrateTabSearchesAnsweredTitles() throws Exception {
        fragment.filtrateView.performClick();
        FragmentActivity search = open(started());
        ((EditText) search.findViewById(R.id.et_input)).setText("道路");
        search.findViewById(R.id.btn_ok).performClick();
        // The button's fragment commit is posted; idling runs it so that shown() finds the
        // fragment.
        idle();
        PoliticsDepartmentFragment found = shown(search);
        // Titles holding the keyword belong to questions 5, 10, 15 and 20; 15 has no reply, which
        // leaves 3, newest first.
        waitFor(() -> found.departAdapter.getData().size() == 3);
        assertEquals("关于道路维修的问题20", found.departAdapter.getItem(0).getTitle());
    }

    @Test
    public void typesChosenInTwoGroupsNarrowTheListAndResetClearsThem() throws Exception {
        BaseApplication.getInstance().setToken("t");
        View tab = ((View) fragment.filtrateView.getParent()).findViewById(R.id.tv_type_filter);
        tab.performClick();
        idle();
        RecyclerView groups = fragment.confirmDialog.findViewById(R.id.rv_first);
        RecyclerView types = fragment.confirmDialog.findViewById(R.id.rv_second);
        // The id-7 type in group 1 is chosen before the id-3 type in group 0, yet storage keeps
        // the flat order, 3 then 7, each followed by a comma.
        row(groups, 1).performClick();
        row(types, 0).findViewById(R.id.iv_select).performClick();
        row(groups, 0).performClick();
        row(types, 0).findViewById(R.id.iv_select).performClick();
        click(R.id.tv_confirm);
        assertEquals("3,7,", KeyValueStorage.get("politicsTypeId"));
        waitFor(() -> fragment.filtrateView.isChecked());
        for (PoliticsDepartItem item : fragment.departAdapter.getData()) {
            assertTrue(item.getTitle().matches("关于(道路维修|路灯损坏|学校招生).*"));
        }
        // Reset then confirm clears the filter: the tab unchecks, and so does flat type 2, which
        // has id 7.
        tab.performClick();
        click(R.id.tv_reset);
        click(R.id.tv_confirm);
        waitFor(() -> !fragment.filtrateView.isChecked() && !fragment.secondTypes.get(2).isChecked());
    }

    @Test
    public void everyTypeIsNumberedByItsPlaceInTheFlatListAndTheTabWaitsForThem() {
        // Types are numbered 0 to 3 across both groups, for ids 3, 4, 7 and 8 in turn.
        for (int i = 0; i < 4; i++) {
            assertEquals(i, fragment.secondTypes.get(i).getNum());
        }
        // With no dialog built yet, the type tab click must return quietly; the test fails only if
        // it throws.
        fragment.confirmDialog = null;
        fragment.onClick(((View) fragment.filtrateView.getParent()).findViewById(R.id.tv_type_filter));
    }

    /**
     * Prints the visible texts and image sizes depth first, to read beside target/screen.png.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText().toString().replace('\n', ' '));
        } else if (view instanceof ImageView && view.isShown()) {
            System.out.println("[banner " + view.getWidth() + "x" + view.getHeight() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tries up to 250 times, 20 ms apart, for about 5 seconds. The sleep gives the HTTP thread
     * time, idle runs what Api posted, and the last assert fails the test on time-out.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Scrolling and then idling lays the holder out; without that no holder is found and this
     * throws NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Adapter position 1 holds data item 0, because the header takes position 0.
     */
    private CheckedTextView firstRow(int viewId) {
        return row(fragment.rvDepartment, 1).findViewById(viewId);
    }

    private static PoliticsDepartmentFragment shown(FragmentActivity activity) {
        return (PoliticsDepartmentFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Returns the view the activity put in its content, whether set by setContentView or by a
     * fragment replace.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Builds and resumes the activity the intent names, with that intent, so its extras reach
     * onCreate.
     */
    private static FragmentActivity open(Intent intent) throws Exception {
        return (FragmentActivity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private void click(int dialogViewId) {
        fragment.confirmDialog.findViewById(dialogViewId).performClick();
    }

    /**
     * Pops the next intent the fragment's activity started; the result is null when none is
     * pending.
     */
    private Intent started() {
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    private void assertOpened(Class<?> page) {
        assertEquals(page.getName(), started().getComponent().getClassName());
    }

    /**
     * The answer arrives later, so callers wait for the toast or the token.
     */
    private LoginActivity login(String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_input)).setText(name);
        login.findViewById(R.id.btn_ok).performClick();
        return login;
    }
}
