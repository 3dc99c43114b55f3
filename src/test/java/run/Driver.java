/*
 * Drives an Android app under Robolectric as a scripted user and stands in for the system around
 * it. Calling launch() first is required: it sets up the manifest's providers and service binders
 * and starts the launcher activity, and later steps assume an activity is on the stack. step()
 * parses one command line, performs it, then usually settles for 300 ms. settle() advances the
 * main looper clock and repeatedly calls follow(), which answers cellular network requests,
 * reports page loads, starts the activities the app asked for and destroys finished ones, all
 * through the shared stack, answered, pages and background state. describe() reports what is on
 * screen; toasts and clipboard text are reported only once each.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.imsdk.v2.V2TIMManager;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Drives the program under Robolectric as a person and the system would: starts the process and its
 * launcher activity, keeps the activity stack as the system does (launch modes, results), answers
 * what the system answers (mobile network, service binders, page loads, permissions) and performs
 * steps (tap, type, scroll, back, open a deep link, wait, screenshot, IM, push, WeChat, engine).
 */
public class Driver {

    /**
     * The single application all shadows here act on; system services, broadcasts and started
     * intents all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its shadow is what network() switches on and off.
     */
    private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    /** The activities from the bottom to the top. */
    private final List<Started> stack = new ArrayList<>();
    /** Network requests, page loads and permission requests the driver has answered. */
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Last URL already reported for each web view, keyed by identity, so loadPages fires the page
     * callbacks once per new URL and not on every follow() round.
     */
    private final Map<WebView, String> pages = new IdentityHashMap<>();
    /**
     * How many of the shown toasts describe() has printed, so each toast appears in exactly one
     * description.
     */
    private int toastsShown;
    /**
     * Clipboard text as of the last describe(); a clip is printed only when it differs from this.
     */
    private String clip;
    /**
     * The network info saved when "net" goes off, put back when it comes on; it stays null if "net
     * on" comes before any "net off".
     */
    private NetworkInfo lostNetwork;
    /**
     * True between a "background" step and a "foreground" step or a new activity start; while it
     * is set the top activity is already stopped, so pause/stop and resume calls are skipped.
     */
    private boolean background;

    /** The phone's mobile data network: its connections reach the loopback servers directly. */
    private final Network mobileNetwork = new Network(1) {
        @Override
        public URLConnection openConnection(URL url) throws IOException {
            // The connection is opened with the JVM's default routing, the same as an unbound URL.
            return url.openConnection();
        }
    };

    /** An activity on the stack, with the intent it was started with and the activity that started it. */
    private static final class Started {
        final ActivityController<? extends Activity> controller;
        /**
         * The intent exactly as requested, before start() copies it and rewrites its component;
         * deliverResult looks up the request code with this object.
         */
        final Intent request;
        /**
         * Null for starts made by the system (launcher, deep link, the entry activity step), which
         * never receive a result.
         */
        final Activity caller;

        Started(ActivityController<? extends Activity> controller, Intent request, Activity caller) {
            this.controller = controller;
            this.request = request;
            this.caller = caller;
        }
    }

    /** Starts the process and the activity the manifest marks as the launcher, as the home screen would. */
    public void launch() {
        // Providers and service binders must exist before the launcher activity's onCreate may
        // query or bind them.
        startProcess();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // No caller: the home screen starts the launcher, so nothing waits for a result.
        start(main, null);
        // the phone has been on for a while, so the click throttles take the first tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle(500);
    }

    /** What the system sets up for the process: the manifest's content providers and its services' binders. */
    private void startProcess() {
        try {
            // Only providers and services are read; each is instantiated from its class name, so a
            // declared class missing from the classpath aborts the launch.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_SERVICES | PackageManager.GET_META_DATA);
            for (ProviderInfo provider : info.providers) {
                // Passing the ProviderInfo gives the provider its authority, so resolver queries
                // through that authority reach this instance.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
            for (ServiceInfo service : info.services) {
                Intent intent = new Intent().setClassName(app, service.name);
                // Each service is created and bound once, here; the binder it returns is what
                // every later bindService for that component receives.
                IBinder binder = Robolectric.buildService(Class.forName(service.name).asSubclass(Service.class), intent)
                        .create().get().onBind(intent);
                // A service whose onBind returns null is created but has no binder registered.
                if (binder != null) {
                    shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            // Launch cannot go on without these, so the checked exceptions become a runtime
            // failure.
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        // Null before launch() and after the last activity has finished and been dropped.
        return stack.isEmpty() ? null : top().controller.get();
    }

    private Started top() {
        // Requires a non-empty stack; "background" or "foreground" on an empty stack fails here.
        return stack.get(stack.size() - 1);
    }

    /** Runs one step line; returns false for an unknown step. */
    public boolean step(String line) throws IOException {
        // At most three parts: the verb, its first word and the untouched rest. For "push 1 42
        // {"a":1}" the parts are "push", "1" and "42 {"a":1}".
        String[] parts = line.trim().split("\\s+", 3);
        // The argument is everything after the verb with inner spaces kept, so "tap Sign in" taps
        // the text "Sign in".
        String arg = parts.length > 1 ? line.trim().substring(parts[0].length()).trim() : "";
        switch (parts[0]) {
            case "tap":
                tap(arg);
                break;
            case "tapchild":
                // The named view must be a ViewGroup; the number picks its child by index, and
                // click() then finds that child's clickable ancestor or descendant.
                click(((ViewGroup) found(parts[1])).getChildAt(Integer.parseInt(parts[2])));
                break;
            case "type":
                // The id is the first word and the text the rest; with no text the field is
                // cleared.
                type(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "scroll":
                // A positive number drags the finger up, which scrolls the content toward its end.
                drag(found(parts[1]), Integer.parseInt(parts[2]));
                break;
            case "back":
                back();
                break;
            case "open":
                open(arg);
                break;
            case "wait":
                settle(Long.parseLong(arg));
                // Returns without the trailing 300 ms settle, so the wait is exactly the given
                // length.
                return true;
            case "shot":
                shot(arg);
                // No settle after a screenshot, so the clock does not move between "shot" and the
                // next step.
                return true;
            case "grant":
                grant();
                break;
            case "nav":
                nav(arg);
                break;
            case "im":
                // The nanosecond clock gives each delivered message its own id; the argument is
                // sent as UTF-8 bytes.
                V2TIMManager.getInstance().deliverC2CCustomMessage(String.valueOf(System.nanoTime()),
                        arg.getBytes(StandardCharsets.UTF_8));
                break;
            case "unity":
                UnityPlayer.callHost("onSendMsgAndroid", arg);
                break;
            case "wechat":
                // The entry activity is named by class, so no intent resolution is needed; the
                // new-task flag and null caller make it an outside start with no result expected.
                start(new Intent().setClassName(app, "com.tencent.bamboo.wxapi.WXEntryActivity")
                        .putExtra("wx_command", 4).putExtra("wx_message_ext", arg)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
                break;
            case "push":
                // Kind is the first word; the rest splits into message id and custom content. For
                // "push 2 7 {"x":1}" the kind is "2", the id 7 and the content {"x":1}.
                app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                        .putExtra(XGPushBaseReceiver.EXTRA_KIND, parts[1])
                        .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, Long.parseLong(parts[2].split("\\s+", 2)[0]))
                        .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, parts[2].split("\\s+", 2)[1]));
                break;
            case "kick":
                V2TIMManager.getInstance().kickOffline();
                break;
            case "net":
                // Any argument other than "on" takes the network down.
                network("on".equals(arg));
                break;
            case "background":
                // The top activity is stopped but not destroyed, as the home key would leave it.
                top().controller.pause().stop();
                background = true;
                // the process counts as in the background once its last activity has stopped a while
                settle(1000);
                // Returns here since the one-second settle already covers what the usual 300 ms
                // would.
                return true;
            case "foreground":
                // Restarts only the top activity; the ones under it stay stopped.
                top().controller.restart().resume();
                background = false;
                break;
            default:
                return false;
        }
        // Lets work the step posted, and activities it started or finished, run before the next
        // step.
        settle(300);
        return true;
    }

    public void tap(String target) {
        click(found(target));
    }

    /** Taps the view, or the nearest clickable view that holds it, or else the first clickable one it holds. */
    private void click(View view) {
        View clickable = view;
        // Climbs to the nearest clickable ancestor, stopping at the window's root view, whose
        // parent is not a View.
        while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        if (clickable == null || !clickable.isClickable()) {
            // No clickable ancestor: searches the view's own subtree instead, depth first in child
            // order.
            clickable = firstClickable(view);
        }
        // With nothing clickable anywhere the view itself gets performClick, which runs its click
        // listener if it has one.
        View target = clickable != null ? clickable : view;
        if (!target.isEnabled()) {
            // a disabled control takes the touch and does nothing
            System.out.println("(disabled: the tap on " + (idName(target) != null ? "#" + idName(target)
                    : target.getClass().getSimpleName()) + " does nothing)");
            return;
        }
        // performClick calls the click listener directly; no touch events are sent, so touch
        // listeners and pressed states do not see this tap.
        target.performClick();
    }

    private static View firstClickable(View view) {
        // Pre-order search: a clickable group wins over any clickable child.
        if (view.isClickable()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A finger's drag up the view by dy pixels (down for a negative dy), then lifted: the view scrolls under
     * it, and a list's scroll state goes dragging, then settling or idle, as its scroll listeners expect.
     */
    private void drag(View view, int dy) {
        long down = SystemClock.uptimeMillis();
        // The finger starts at the view's centre, in the view's own coordinates because events go
        // straight to this view.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        touch(view, down, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves, 16 ms of device time apart, each a tenth further. For dy = 300 the finger
        // goes from the centre to 30, 60 and on to 300 pixels above it.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(view, down, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f);
        }
        // the finger rests a moment before it lifts, so the view does not fling on past dy
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // A last move at the same spot after the pause keeps the measured velocity near zero when
        // the finger lifts.
        touch(view, down, MotionEvent.ACTION_MOVE, x, y - dy);
        touch(view, down, MotionEvent.ACTION_UP, x, y - dy);
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // Every event of the gesture shares the down time, which the view uses to see them as one
        // touch.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool and is not used again.
        event.recycle();
    }

    /** Types into the named text field, or into the first one the named view holds. */
    public void type(String id, String text) {
        View view = found(id);
        // A named TextView is taken as is, even if not editable; any other view is searched for
        // its first EditText.
        if (!(view instanceof TextView)) {
            view = firstEditText(view);
        }
        if (view == null) {
            throw new IllegalArgumentException("no text field " + id);
        }
        // Focus comes first so focus listeners run as for a real user; setText replaces the whole
        // content and fires any text watchers.
        view.requestFocus();
        ((TextView) view).setText(text);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View found(String target) {
        // Steps that need a view fail here with the target named, rather than acting on null.
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("no visible view " + target);
        }
        return view;
    }

    public void back() {
        // A showing dialog takes back before the activity under it.
        Dialog dialog = topDialog();
        if (dialog != null) {
            // the system hands the back key to the dialog's window: its key listener sees it first
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (current() instanceof FragmentActivity) {
            ((FragmentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
        } else if (current() != null) {
            // Finishing only marks the activity; the next settle's dropFinished destroys it and
            // resumes the one below.
            current().onBackPressed();
        }
    }

    /** Delivers a deep link the way the system does: a VIEW intent to the activity that takes it. */
    public void open(String uri) {
        // No component is set, so start() resolves the activity through the manifest's intent
        // filters; the caller is null.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
    }

    /** The user allows the newest runtime-permission request that is not answered yet. */
    public void grant() {
        // Searches from the top activity down; each activity exposes only its latest request, so
        // an earlier request from the same activity is never seen.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // The identity set keeps a request from being granted twice.
            if (request != null && answered.add(request)) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
                return;
            }
        }
        throw new IllegalStateException("no permission request pending");
    }

    /** The page shown navigates to the address, as its script does: the app's web view client may take it. */
    public void nav(String url) {
        // The top dialog is searched before the activity, so a web view in a dialog wins.
        WebView web = webView(roots());
        if (web == null) {
            throw new IllegalStateException("no web view shown");
        }
        // The client decides first, as with a link tapped in a page; if it declines, the web view
        // loads the URL and loadPages reports it on the next round.
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
    }

    private static WebView webView(List<View> views) {
        for (View view : views) {
            if (view instanceof WebView) {
                return (WebView) view;
            }
            if (view instanceof ViewGroup) {
                // Children are copied into a list so the search can recurse with the same method
                // it uses for roots.
                List<View> children = new ArrayList<>();
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    children.add(((ViewGroup) view).getChildAt(i));
                }
                WebView found = webView(children);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Connectivity is lost or back: the active network, the registered callbacks and the broadcast. */
    private void network(boolean on) {
        ShadowConnectivityManager shadow = shadowOf(connectivity);
        // The lost network is captured before the info is cleared; when coming on it is not
        // needed.
        Network network = on ? null : connectivity.getActiveNetwork();
        if (!on) {
            lostNetwork = connectivity.getActiveNetworkInfo();
        }
        // Coming on restores the info saved at the last "net off".
        shadow.setActiveNetworkInfo(on ? lostNetwork : null);
        shadow.setDefaultNetworkActive(on);
        // Callbacks are copied so one may unregister itself while being called.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadow.getNetworkCallbacks())) {
            if (on) {
                callback.onAvailable(connectivity.getActiveNetwork());
            } else if (network != null) {
                callback.onLost(network);
            }
        }
        // The legacy connectivity broadcast for receivers that listen for it, flagged with whether
        // connectivity is gone.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
    }

    /** Runs the main looper and lets background work finish for about ms milliseconds. */
    public void settle(long ms) {
        // Wall-clock bound: each pass moves the device clock 20 ms and sleeps 20 ms of real time
        // so background threads progress too. At least one pass runs even for 0 ms.
        long end = System.currentTimeMillis() + ms;
        do {
            // the device's clock moves on with the wait, so delayed work and click throttles see it pass
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is kept for the caller, and the final idle is skipped.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Runs the tasks due at the current device time without moving the clock further.
        ShadowLooper.idleMainLooper();
        follow();
    }

    /** Does what the system does next, until nothing changes. */
    private void follow() {
        // At most 20 rounds, so activities that keep starting or finishing each other cannot hold
        // the driver forever.
        for (int i = 0; i < 20; i++) {
            answerNetworkRequests();
            loadPages(roots());
            // Robolectric hands the started intents back newest first; the system starts them in order
            List<Intent> started = new ArrayList<>();
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
                    next = shadowOf(app).getNextStartedActivity()) {
                // Inserting at the front reverses the newest-first order into oldest first.
                started.add(0, next);
            }
            // The caller is read at each start, so within one batch every intent after the first
            // is charged to the activity the previous one just started.
            started.forEach(intent -> start(intent, current()));
            // A round ends the loop only when it started nothing and dropped nothing; dropFinished
            // removes at most one activity per round.
            if (started.isEmpty() && !dropFinished()) {
                return;
            }
            // Lets the new or resumed activity's posted work run before the next round looks for
            // starts.
            ShadowLooper.idleMainLooper();
        }
    }

    /** Destroys an activity that finished and hands its result back; the one that comes on top resumes. */
    private boolean dropFinished() {
        // The finishing activity nearest the top is handled first.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Started finished = stack.get(i);
            if (finished.controller.get().isFinishing()) {
                // Only the top one was resumed; any activity under it was stopped when it was
                // covered.
                boolean wasTop = i == stack.size() - 1;
                end(finished, wasTop);
                stack.remove(i);
                // The result goes back after the finished activity is destroyed and off the stack,
                // so the caller receives it in its onActivityResult.
                deliverResult(finished);
                if (wasTop && !stack.isEmpty() && !background) {
                    // Not while in the background, where the stack stays stopped until foreground.
                    top().controller.restart().resume();
                }
                return true;
            }
        }
        return false;
    }

    private void end(Started started, boolean top) {
        if (top && !background) {
            // Pause and stop are needed only for the resumed top; a covered or backgrounded
            // activity is already stopped.
            started.controller.pause().stop();
        }
        started.controller.destroy();
    }

    /** An activity started for a result gives it to the activity that started it. */
    private void deliverResult(Started finished) {
        // Started by the system, or the caller is gone: there is no one to receive the result.
        if (finished.caller == null || finished.caller.isDestroyed()) {
            return;
        }
        // The request code recorded when the intent was started is read from Robolectric's
        // instrumentation through reflection, keyed by the original request intent.
        Object target = ReflectionHelpers.callInstanceMethod(Shadow.extract(
                        InstrumentationRegistry.getInstrumentation()),
                "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, finished.request));
        // A plain startActivity records a negative code, so only startActivityForResult starts get
        // a result.
        if (target != null && ReflectionHelpers.<Integer>getField(target, "requestCode") >= 0) {
            Activity activity = finished.controller.get();
            // The code and data are what the finished activity passed to setResult.
            shadowOf(finished.caller).receiveResult(finished.request, shadowOf(activity).getResultCode(),
                    shadowOf(activity).getResultIntent());
        }
    }

    /** The phone's mobile data answers the app's requests for a cellular network. */
    private void answerNetworkRequests() {
        // Robolectric's static registry of callbacks, read by reflection because it also holds the
        // request each callback was registered with.
        Map<ConnectivityManager.NetworkCallback, Object> callbacks =
                ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkCallbacks");
        for (Map.Entry<ConnectivityManager.NetworkCallback, Object> entry : new ArrayList<>(callbacks.entrySet())) {
            NetworkRequest request = ReflectionHelpers.getField(entry.getValue(), "request");
            // Only requests for cellular transport are answered, and each callback once, as the
            // identity set records it; plain registerNetworkCallback entries have no cellular
            // request.
            if (request != null && request.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    && answered.add(entry.getKey())) {
                entry.getKey().onAvailable(mobileNetwork);
            }
        }
    }

    /** The web engine loads what a web view was told to and reports it to the page's clients. */
    private void loadPages(List<View> views) {
        for (View view : views) {
            if (view instanceof WebView) {
                WebView web = (WebView) view;
                String url = shadowOf(web).getLastLoadedUrl();
                // put returns the previous URL, so callbacks fire only when this view's last
                // loaded URL changed. Loading the same URL twice in a row is reported once.
                if (url != null && !url.equals(pages.put(web, url))) {
                    WebViewClient client = shadowOf(web).getWebViewClient();
                    if (client != null) {
                        // Started, progress 100 and finished come in that order, with no favicon
                        // and no error callback.
                        client.onPageStarted(web, url, null);
                    }
                    if (shadowOf(web).getWebChromeClient() != null) {
                        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
                    }
                    if (client != null) {
                        client.onPageFinished(web, url);
                    }
                }
            } else if (view instanceof ViewGroup) {
                List<View> children = new ArrayList<>();
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    children.add(((ViewGroup) view).getChildAt(i));
                }
                loadPages(children);
            }
        }
    }

    /**
     * Starts an activity as the system does: its launch mode and the intent's flags decide the stack.
     * The caller is the activity that asked for it, null where the system itself starts it.
     */
    private void start(Intent request, Activity caller) {
        // A copy, so the component rewrite leaves the request stored in Started unchanged for
        // deliverResult.
        Intent intent = new Intent(request);
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("(no activity takes " + intent + ")");
                return;
            }
            ActivityInfo activity = info.activityInfo;
            // An activity alias resolves to the activity it targets.
            String name = activity.targetActivity != null ? activity.targetActivity : activity.name;
            component = new ComponentName(app, name);
        }
        String className = component.getClassName();
        ActivityInfo alias = null;
        try {
            // getActivityInfo throws for an undeclared component; the class is then started as a
            // standard activity.
            alias = app.getPackageManager().getActivityInfo(component, 0);
        } catch (Exception ignored) {
            // an activity the manifest does not declare still starts under Robolectric
        }
        // An explicit intent naming an alias starts the alias's target.
        if (alias != null && alias.targetActivity != null) {
            className = alias.targetActivity;
        }
        intent.setComponent(new ComponentName(app, className));
        // No manifest entry means the standard launch mode.
        int launchMode = alias == null ? ActivityInfo.LAUNCH_MULTIPLE : alias.launchMode;
        boolean singleTask = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // Clearing the task destroys every activity first, so no existing instance is found and a
        // new one always starts.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            clearAbove(-1);
        }
        int existing = -1;
        // Without a break the match kept is the highest one on the stack; finishing instances are
        // skipped since dropFinished is about to destroy them.
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).controller.get().getClass().getName().equals(className)
                    && !stack.get(i).controller.get().isFinishing()) {
                existing = i;
            }
        }
        // Single-task, single-instance or clear-top: everything above the existing instance is
        // destroyed. Single-task or single-top reuse it; a standard activity with clear-top is
        // also destroyed and created anew.
        if (existing >= 0 && (singleTask || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            boolean wasTop = existing == stack.size() - 1;
            clearAbove(existing);
            if (singleTask || singleTop) {
                // the instance comes forward with the new intent
                top().controller.newIntent(intent);
                // An instance that was already on top was never paused, so it needs no restart.
                if (!wasTop && !background) {
                    top().controller.restart().resume();
                }
                return;
            }
            // The old instance is removed before the new one is built; it was resumed only if it
            // was the top.
            end(stack.remove(existing), wasTop);
        } else if (existing >= 0 && existing == stack.size() - 1 && singleTop) {
            top().controller.newIntent(intent);
            return;
        }
        if (!stack.isEmpty() && !background) {
            // The covered activity is paused and stopped; in the background it is already stopped.
            top().controller.pause().stop();
        }
        // Any new activity brings the app to the foreground.
        background = false;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
            // setup() takes the activity through create, start, resume and makes it visible; the
            // original request and caller are kept for the result.
            stack.add(new Started(Robolectric.buildActivity(cls, intent).setup(), request, caller));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + className, e);
        }
    }

    /** Destroys the activities above the index, the top one first. */
    private void clearAbove(int index) {
        // Only the first one removed can be the resumed top; an index of -1 clears the whole
        // stack.
        boolean top = true;
        for (int i = stack.size() - 1; i > index; i--) {
            end(stack.remove(i), top);
            top = false;
        }
    }

    private Dialog topDialog() {
        // Dismissed dialogs stay in Robolectric's list, so the newest one still showing is taken.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private List<View> roots() {
        // The dialog root comes first, so find and webView search it before the activity; shot
        // takes the last root.
        List<View> roots = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** The first visible view whose id name or text is the target, the top dialog first. */
    public View find(String target) {
        for (View root : roots()) {
            View found = find(root, target);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(View view, String target) {
        // A view that is not visible hides its whole subtree; alpha and position are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A target matches a view's id entry name or its exact text; the first match in search
        // order wins.
        if (target.equals(idName(view))
                || (view instanceof TextView && target.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // a frame stacks its children: the last one is on top, where a person looks first
            boolean stacked = group instanceof FrameLayout;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(stacked ? group.getChildCount() - 1 - i : i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String idName(View view) {
        // Views without an id, and ids with no resource entry, such as generated ones, have no
        // name.
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** The window drawn into a PNG file. */
    public void shot(String file) throws IOException {
        // The activity's decor when one exists, else the dialog's.
        View root = roots().isEmpty() ? null : roots().get(roots().size() - 1);
        // A root not yet laid out has zero size, and then no file is written.
        if (root == null || root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The dialog's decor is drawn at the bitmap's origin over the activity, not at its
            // window's position.
            dialog.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The current activity, its visible fragments and dialogs, and the visible view tree. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("activity: ").append(activity == null ? "-" : activity.getClass().getName()).append('\n');
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Top-level fragments, each with its visible children nested under it by
                // indentation.
                describeFragment(fragment, "  ", out);
            }
        }
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.append("dialog: ").append(dialog.getClass().getName()).append('\n');
        }
        for (View root : roots()) {
            describeView(root, 0, out);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // The counter persists, so each toast is listed in one description only.
        for (; toastsShown < toasts.size(); toastsShown++) {
            out.append("toast: ").append(toastText(toasts.get(toastsShown))).append('\n');
        }
        ClipData data = app.getSystemService(ClipboardManager.class).getPrimaryClip();
        // The first item coerced to text; an empty clipboard counts as no text.
        String text = data == null || data.getItemCount() == 0 ? null : String.valueOf(data.getItemAt(0).coerceToText(app));
        if (text != null && !text.equals(clip)) {
            out.append("clip: ").append(text).append('\n');
        }
        // Updated even to null, so text that is cleared and copied again is reported again.
        clip = text;
        return out.toString();
    }

    /** A plain toast's text, or the texts its own view shows. */
    private static String toastText(Toast toast) {
        if (toast.getView() == null) {
            // A plain toast has no view; its text is read from the shadow's field by reflection.
            return ReflectionHelpers.getField(Shadow.extract(toast), "text");
        }
        StringBuilder text = new StringBuilder();
        List<View> views = new ArrayList<>(List.of(toast.getView()));
        // Breadth first from the toast's view: the non-empty texts are joined with single spaces.
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                text.append(text.length() > 0 ? " " : "").append(((TextView) view).getText());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return text.toString();
    }

    private void describeFragment(Fragment fragment, String indent, StringBuilder out) {
        // A detached or hidden fragment is skipped together with its child fragments.
        if (!fragment.isAdded() || fragment.isHidden()) {
            return;
        }
        out.append(indent).append(fragment instanceof DialogFragment ? "dialog fragment: " : "fragment: ")
                .append(fragment.getClass().getName()).append('\n');
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            describeFragment(child, indent + "  ", out);
        }
    }

    private void describeView(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // Only views with an id, some text or a checked state are printed; others are passed
        // through, so their children appear at the same depth.
        boolean shown = id != null || (text != null && text.length() > 0) || view instanceof Checkable;
        if (shown) {
            out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            if (view instanceof EditText) {
                out.append(" [edit]");
            }
            if (!view.isEnabled()) {
                out.append(" [disabled]");
            }
            if (view instanceof Checkable && ((Checkable) view).isChecked()) {
                out.append(" [checked]");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children of a printed view are indented one level deeper; under an unprinted
                // view they stay at its depth.
                describeView(group.getChildAt(i), shown ? depth + 1 : depth, out);
            }
        }
    }
}
