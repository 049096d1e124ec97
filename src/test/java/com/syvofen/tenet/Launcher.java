/*
 * Keeps its own stack of Robolectric activity controllers in place of the system's activity stack.
 * start builds and sets up each activity, and follow picks up every intent the app started and
 * every activity that finished, returning results and resuming the screen below. settle ties these
 * together: it runs the main looper in 100 ms steps, records toasts and DialogX texts, and calls
 * follow each round. act finds views by resource id name or shown text across all windows, topmost
 * first; tests such as HouseTest drive the app through acts, logIn and open, which always settle
 * afterwards.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.google.gson.JsonObject;
import com.syvofen.tenet.module.main.activity.MainActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import app.util.MiscUtil;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The start of the program (the host's part, which a device would do): Robolectric creates the
 * application from the manifest; this class starts the launcher activity (or the route given),
 * follows every activity the app starts and finishes, plays the actions, then prints the screen it
 * lands on and writes a PNG of it. The backend's stand-in server runs meanwhile (see HostRunner).
 *
 * <pre>
 * mvn -q test -Dtest=Launcher [-Droute=/Main/Init] [-Dextras=key=value,count:int=3,flag:bool=true]
 *     [-Dactions="click:idName;type:idName=text;back"] [-Dpng=target/screen.png]
 * </pre>
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Launcher {

    /** One started activity, with the request code its caller gave (-1 for none). */
    static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        /**
         * Kept so follow can hand the result back to the screen below when this one finishes; -1
         * means no result is delivered.
         */
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /**
     * Activities started and not yet seen finishing, oldest first; top() is the last entry.
     */
    final List<Screen> stack = new ArrayList<>();
    /**
     * Every toast and DialogX tip text recorded, in the order seen, which tests check with
     * contains.
     */
    final List<String> toasts = new ArrayList<>();
    /**
     * Router warnings gathered by the logger that prepare installs.
     */
    final List<String> routerLog = new ArrayList<>();
    /**
     * Every activity built, including those already finished; within this class entries are only
     * ever added.
     */
    final List<Activity> started = new ArrayList<>();
    /**
     * The toast count ShadowToast reported at the last check, so settle records each new toast
     * once.
     */
    private int realToasts;
    private Application app;

    @Test
    public void run() throws Exception {
        boot(System.getProperty("route", ""), System.getProperty("extras", ""));
        for (String action : System.getProperty("actions", "").split(";")) {
            if (!action.trim().isEmpty()) {
                act(action.trim());
                settle();
            }
        }
        printScreen();
        writePng(new File(System.getProperty("png", "target/screen.png")));
    }

    /** Starts the launcher activity, or the route given, and runs the app until it settles. */
    void boot(String route, String extras) throws Exception {
        prepare();
        if (route.isEmpty()) {
            // Without a route the manifest's launcher activity starts with request code -1, as a
            // tap on the app icon would start it.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            say("launcher: " + launch.getComponent().getClassName());
            start(launch, -1);
        } else {
            openRoute(route, extras);
        }
        settle();
    }

    /** The host's part once the application is created: route tables and the router's log. */
    void prepare() throws Exception {
        app = RuntimeEnvironment.getApplication();
        say("application: " + app.getClass().getName() + ", backend stand-in at " + System.getProperty("tenet.baseUrl"));
        // Route groups are registered before anything navigates.
        RouteTables.registerGroups();
        // Robolectric keeps static fields from the test before while its clock starts again; a new
        // process starts with no last click.
        Field lastClick = app.util2.ViewUtils.DebouncedClickListenerImpl.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        // ARouter starts once per JVM and keeps the first run's application, to which a navigation
        // without a context would go; this run's application takes its place
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        // a navigation to a route whose screen is not in the build shows here
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                say("router: " + message);
                routerLog.add(message);
            }
        });
    }

    /**
     * What an earlier run left: the privacy consent. The store is opened on this run's files
     * first, so the app's own start (which opens it again) reads the value back.
     */
    static void agreed() {
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication());
        MiscUtil.getSharedStorage().putBoolean("agreedPrivacyPolicy", true);
    }

    /**
     * A user of its own: a copy of the user with the mobile from, under a new ruid and the mobile
     * given, with copies of that user's houses, so that no test sees another's changes; answers the
     * new ruid.
     */
    static String copyUser(State state, String from, String mobile) {
        JsonObject seeded = state.userByMobile(from);
        JsonObject user = seeded.deepCopy();
        String ruid = state.newId();
        user.addProperty("ruid", ruid);
        user.addProperty("mobile", mobile);
        state.users.add(user);
        // Houses are listed under the seeded ruid, so the copies, each with a new id and the new
        // ruid, go only to the new user.
        for (JsonObject house : state.housesOf(State.text(seeded, "ruid"))) {
            JsonObject copy = house.deepCopy();
            copy.addProperty("id", state.newId());
            copy.addProperty("ruid", ruid);
            state.houses.add(copy);
        }
        return ruid;
    }

    static void say(String line) {
        System.out.println("[launcher] " + line);
    }

    private void openRoute(String route, String extras) {
        say("route: " + route + (extras.isEmpty() ? "" : " " + extras));
        try {
            Postcard postcard = ARouter.getInstance().build(route);
            // Extras are comma-separated key=value pairs, so a value cannot hold a comma, and
            // pieces without an equals sign are skipped. A key ending in :int, :long or :bool
            // selects the typed extra and has that suffix cut off; for example count:int=3 puts
            // the int 3 under count, and any other key gives a string.
            for (String extra : extras.split(",")) {
                int eq = extra.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = extra.substring(0, eq), value = extra.substring(eq + 1);
                if (key.endsWith(":int")) {
                    postcard.withInt(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":long")) {
                    postcard.withLong(key.substring(0, key.length() - 5), Long.parseLong(value));
                } else if (key.endsWith(":bool")) {
                    postcard.withBoolean(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                } else {
                    postcard.withString(key, value);
                }
            }
            // Navigates with the application as context; the started intent is picked up later by
            // follow. Any failure, including a number that does not parse, is only logged.
            postcard.navigation(app);
        } catch (Throwable e) {
            say("route failed: " + e);
        }
    }

    /** Starts the activity an intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        // An intent naming no component is resolved through the package manager. One that resolves
        // to nothing, or names a class that cannot be loaded, is logged and no screen is added.
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                say("started outside the app: " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            say("not compiled yet: " + component.getClassName());
            return;
        }
        say("start " + type.getName() + (requestCode >= 0 ? " for result " + requestCode : ""));
        if (!stack.isEmpty()) {
            // The current top is paused and stopped before the new activity is built, so only the
            // new screen ends up resumed.
            top().controller.pause().stop();
        }
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The screen is pushed and recorded before setup, so an activity that throws while
            // being created or resumed still sits on the stack.
            stack.add(new Screen(controller, intent, requestCode));
            started.add(controller.get());
            controller.setup();
        } catch (Throwable e) {
            say("crashed: " + type.getName());
            e.printStackTrace(System.out);
        }
    }

    Screen top() {
        // Throws IndexOutOfBoundsException on an empty stack, so callers that may meet one check
        // isEmpty first.
        return stack.get(stack.size() - 1);
    }

    /** The class of the activity on top. */
    Class<?> topClass() {
        return top().controller.get().getClass();
    }

    /** The text of the view with the id on the screen on top. */
    String shownText(int id) {
        // Casts to TextView, so the id must name a text view in the top activity's layout, or the
        // cast or a null view throws.
        return ((TextView) top().controller.get().findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the app stops starting and finishing activities. */
    void settle() {
        // Runs at least the number of rounds given by the settle property (40 by default). Each
        // round runs 100 ms of looper time and sleeps 20 ms of real time so server threads can
        // answer.
        int rounds = Integer.getInteger("settle", 40);
        // Past the given rounds, go on while the server answers, until ten rounds pass without one.
        int answers = HostRunner.server().answered();
        int quiet = 0;
        // A round is quiet when the server's answer count has not moved since the last round; a
        // negative count never counts as quiet. With the defaults, if the last new answer comes in
        // round 45, quiet reaches 10 after round 55 and the loop stops. The hard cap is four times
        // the rounds, 160.
        for (int i = 0; i < rounds || (quiet < 10 && i < rounds * 4); i++) {
            int now = HostRunner.server().answered();
            quiet = now == answers && now >= 0 ? quiet + 1 : 0;
            answers = now;
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            } catch (Throwable e) {
                say("crashed on the main thread: " + e);
                e.printStackTrace(System.out);
            }
            // Only the latest toast's text is read, so if the count jumps from 3 to 5 within one
            // round, one entry, the later toast, is added.
            if (ShadowToast.shownToastCount() > realToasts) {
                realToasts = ShadowToast.shownToastCount();
                toasts.add(ShadowToast.getTextOfLatestToast());
                say("toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (View root : windows()) {
                collectTips(root);
            }
            follow();
        }
    }

    /** The texts DialogX shows (tips, wait and message dialogs) count as toasts, once each. */
    private void collectTips(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getId() != View.NO_ID && TIP_IDS.contains(entryName(view))) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty() && !text.equals(view.getTag(TIP_TAG))) {
                view.setTag(TIP_TAG, text);
                toasts.add(text);
                say("tip: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTips(group.getChildAt(i));
            }
        }
    }

    /**
     * Resource entry names of the DialogX text views whose contents count as toasts.
     */
    private static final List<String> TIP_IDS = java.util.Arrays.asList("txt_dialogx_pop_text", "txt_info", "txt_dialog_title", "txt_dialog_tip");
    /**
     * Key of the view tag that holds the text already recorded from that view.
     */
    private static final int TIP_TAG = 0x7f7f0001;

    /**
     * An id with no entry in the app's resources makes getResourceEntryName throw
     * Resources.NotFoundException, a RuntimeException; the empty name returned then matches no tip
     * id.
     */
    private String entryName(View view) {
        try {
            return app.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Starts every activity the application was asked to start, in order. For each one, the top
     * screen's for-result queue is drained until an entry holds the very same Intent object
     * (compared by identity, not equals), whose request code is used. Entries before it are
     * discarded, and an intent with no such entry starts with -1.
     */
    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            int requestCode = -1;
            if (!stack.isEmpty()) {
                ShadowActivity caller = shadowOf(top().controller.get());
                ShadowActivity.IntentForResult forResult;
                while ((forResult = caller.peekNextStartedActivityForResult()) != null) {
                    caller.getNextStartedActivityForResult();
                    if (forResult.intent == next) {
                        requestCode = forResult.requestCode;
                        break;
                    }
                }
            }
            start(next, requestCode);
        }
        // Walks the stack from the top down, removing each finishing or destroyed activity; going
        // backward keeps the indices of the entries not yet visited valid after remove.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            say("finished " + activity.getClass().getName());
            try {
                if (!activity.isDestroyed()) {
                    // An activity that only called finish is taken through pause, stop and destroy
                    // here; one already destroyed is just dropped.
                    screen.controller.pause().stop().destroy();
                }
                // Only when the removed screen was on top does the one below get the result and a
                // restart and resume; a finished screen lower down simply disappears.
                if (wasTop && !stack.isEmpty()) {
                    Screen back = top();
                    if (screen.requestCode >= 0) {
                        ShadowActivity finished = shadowOf(activity);
                        // receiveResult matches the result to the intent the finished screen was
                        // started with and delivers the finished activity's code and data to
                        // onActivityResult on the screen below.
                        shadowOf(back.controller.get()).receiveResult(screen.intent, finished.getResultCode(), finished.getResultIntent());
                    }
                    back.controller.restart().resume();
                }
            } catch (Throwable e) {
                say("crashed: " + e);
                e.printStackTrace(System.out);
            }
        }
    }

    /**
     * click:idName, press:idName (a long press), tap:shown text, type:idName=text or back, on the top-most window that has the
     * view shown with a size, or route:/Group/Path key=value,... to navigate.
     */
    void act(String action) {
        say("action: " + action);
        // back goes to the top activity's onBackPressed, and the activity's own handling decides
        // whether it finishes.
        if (action.equals("back")) {
            if (!stack.isEmpty()) {
                top().controller.get().onBackPressed();
            }
            return;
        }
        int colon = action.indexOf(':');
        // With no colon the verb is empty and the whole action is the target, so "menu" clicks the
        // view with id menu.
        String verb = action.substring(0, Math.max(colon, 0));
        String target = action.substring(colon + 1);
        if (verb.equals("route")) {
            // route:/Group/Path extras, as a screen or the home menu would navigate
            int space = target.indexOf(' ');
            openRoute(space < 0 ? target : target.substring(0, space), space < 0 ? "" : target.substring(space + 1));
            return;
        }
        String text = null;
        if (verb.equals("type")) {
            int eq = target.indexOf('=');
            // The text is everything after the first equals sign, so type:edt=a=b types a=b into
            // edt.
            text = target.substring(eq + 1);
            target = target.substring(0, eq);
        }
        // tap searches by shown text; every other verb looks the target up as an id name.
        View view = verb.equals("tap") ? findText(target) : find(target);
        if (view == null) {
            say("no view shown with id " + target);
        } else if (text != null) {
            // typing starts with a tap on the field, which gives it the focus
            view.requestFocus();
            ((TextView) view).setText(text);
        } else if (verb.equals("press")) {
            // Long-press goes through performLongClick, so only a long-click listener on that very
            // view reacts.
            view.performLongClick();
        } else {
            view.performClick();
        }
    }

    /** Plays the actions one after another, letting the app settle after each. */
    void acts(String... actions) {
        // Settling after each action means the next one sees any screen or dialog the previous one
        // opened.
        for (String action : actions) {
            act(action);
            settle();
        }
    }

    /** Starts the app past the privacy consent, logs in with the mobile given and lands on the home screen. */
    void logIn(String mobile) throws Exception {
        // Consent is stored before boot so the login screen comes up rather than the privacy
        // prompt. The account, password, agreement box and login tap each settle in turn, and the
        // assertion fails the calling test at once unless MainActivity ends on top.
        agreed();
        boot("", "");
        acts("type:account_edit=" + mobile, "type:password_edit=test1234", "click:iv_agree_check", "click:login_text");
        assertEquals(MainActivity.class, topClass());
    }

    /** Logs in, then opens the route (none when null) from the home screen, as the home menu would. */
    void logInAndOpen(String mobile, Postcard route) throws Exception {
        logIn(mobile);
        if (route != null) {
            open(route);
        }
    }

    /** Opens the route from the screen on top, as a menu item does. */
    void open(Postcard route) {
        // The top activity is the navigation context, so the new screen starts from it and follow
        // picks it up during settle.
        route.navigation(top().controller.get());
        settle();
    }

    /** Opens a route from the screen on top, with a string extra where key is not null. */
    void open(String route, String key, String value) {
        Postcard postcard = ARouter.getInstance().build(route);
        if (key != null) {
            postcard.withString(key, value);
        }
        open(postcard);
    }

    /** Opens a route with no extras from the screen on top. */
    void open(String route) {
        open(route, null, null);
    }

    /** The clickable view (or its nearest clickable parent) that shows the text, top window first. */
    private View findText(String text) {
        // Windows are searched from the last added, so text on a dialog wins over the activity
        // beneath. From the matched TextView it climbs to the nearest clickable ancestor, so
        // tapping a label clicks its row; with no clickable ancestor the window's root view comes
        // back.
        List<View> roots = new ArrayList<>(windows());
        Collections.reverse(roots);
        for (View root : roots) {
            View view = withText(root, text);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // Besides hidden views, zero-sized and off-screen subtrees are skipped, so collapsed views
        // and pager pages out of sight never match.
        if (!view.isShown() || noSize(view) || besideTheScreen(view)) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view with no width or height can't be tapped, as one not shown can't. */
    private static boolean noSize(View view) {
        return view.getWidth() == 0 || view.getHeight() == 0;
    }

    /** A view wholly left or right of the screen, such as a pager's page not in sight, can't be tapped. */
    private static boolean besideTheScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // With the 360dp xhdpi qualifiers the display is 720 px wide. A view at x=720 is beside
        // the screen, and so is one at x=-720 with width 720, since -720+720 is not above 0; one
        // at x=-1 is not.
        return at[0] + view.getWidth() <= 0 || at[0] >= view.getResources().getDisplayMetrics().widthPixels;
    }

    private View find(String idName) {
        // getIdentifier answers 0 for an unknown name, and then every window gives null. The first
        // window from the top whose tree holds the id shown and with a size wins, so the same id
        // on a dialog hides the activity's.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = new ArrayList<>(windows());
        Collections.reverse(roots);
        for (View root : roots) {
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null && view.isShown() && !noSize(view)) {
                return view;
            }
        }
        return null;
    }

    /** Every text shown in any window, top window last. */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Root views come in the order windows were added, so the texts of later windows such as
        // dialogs come last.
        for (View root : windows()) {
            collect(root, texts);
        }
        return texts;
    }

    /** The texts the screen on top shows, not those of the screens below it. */
    List<String> topTexts() {
        List<String> texts = new ArrayList<>();
        // Only the top activity's decor view is read, so dialogs and popups in their own windows
        // are left out.
        collect(top().controller.get().getWindow().getDecorView(), texts);
        return texts;
    }

    /** Adds the texts of the shown text views at and below the view. */
    static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void printScreen() {
        say("----- screen -----");
        // The screen report lists, per shown window, its title and each text with its clickable id
        // name, then every toast recorded.
        say("activity: " + (stack.isEmpty() ? "none" : top().controller.get().getClass().getName()));
        for (View root : windows()) {
            if (!root.isShown()) {
                continue;
            }
            Object params = root.getLayoutParams();
            say("window: " + (params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).getTitle() : root.getClass().getName()));
            printTexts(root);
        }
        for (String toast : toasts) {
            say("toast: " + toast);
        }
    }

    private void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's resource range, are looked up by
        // name; framework and generated ids print without one.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (view instanceof EditText) {
                // An empty input shows its hint in parentheses, so a blank field can still be told
                // apart.
                say("  [input " + id + "] " + (shown.isEmpty() && text.getHint() != null ? "(" + text.getHint() + ")" : shown));
            } else if (!shown.trim().isEmpty()) {
                say("  " + shown.replace('\n', ' ') + (id != null && view.isClickable() ? "   [click " + id + "]" : ""));
            }
        } else if (id != null && view.isClickable()) {
            say("  [click " + id + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private void writePng(File file) throws Exception {
        Bitmap bitmap = draw();
        // Parent directories are created first, so a path such as target/screen.png works on a
        // clean build.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("picture: " + file);
    }

    /** The shown windows drawn on a screen-sized picture, as the PNG shows them. */
    Bitmap draw() {
        // Draws each shown window with a width at its screen location onto a white bitmap the size
        // of the display, in the order the windows were added, so later windows such as dialogs
        // land on top. Real pixels come from the NATIVE graphics mode set on the class.
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            if (root.isShown() && root.getWidth() > 0) {
                int[] at = new int[2];
                root.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                root.draw(canvas);
                canvas.restore();
            }
        }
        return bitmap;
    }
}
