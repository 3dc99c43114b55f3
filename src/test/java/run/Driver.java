package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.V2TIMManager;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Drives the program under Robolectric as a person and the system would: starts the launcher
 * activity, follows the activities the app starts and finishes, and performs steps (tap, type, back,
 * open a deep link, wait, screenshot, deliver an IM message, send the engine's command).
 */
public class Driver {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts the activity the manifest marks as the launcher, as the home screen would. */
    public void launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        start(main);
        settle(500);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs one step line; returns false for an unknown step. */
    public boolean step(String line) throws IOException {
        String[] parts = line.trim().split("\\s+", 3);
        String arg = parts.length > 1 ? line.trim().substring(parts[0].length()).trim() : "";
        switch (parts[0]) {
            case "tap":
                tap(arg);
                break;
            case "type":
                type(parts[1], parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                back();
                break;
            case "open":
                open(arg);
                break;
            case "wait":
                settle(Long.parseLong(arg));
                return true;
            case "shot":
                shot(arg);
                return true;
            case "im":
                V2TIMManager.getInstance().deliverC2CCustomMessage(String.valueOf(System.nanoTime()),
                        arg.getBytes(StandardCharsets.UTF_8));
                break;
            case "unity":
                UnityPlayer.callHost("onSendMsgAndroid", arg);
                break;
            default:
                return false;
        }
        settle(300);
        return true;
    }

    public void tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("no visible view " + target);
        }
        View clickable = view;
        while (clickable != null && !clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        (clickable != null && clickable.isClickable() ? clickable : view).performClick();
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof TextView)) {
            throw new IllegalArgumentException("no text field " + id);
        }
        view.requestFocus();
        ((TextView) view).setText(text);
    }

    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (current() instanceof FragmentActivity) {
            ((FragmentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
        } else if (current() != null) {
            current().onBackPressed();
        }
    }

    /** Delivers a deep link the way the system does: a VIEW intent to the activity that takes it. */
    public void open(String uri) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Runs the main looper and lets background work finish for about ms milliseconds. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            // the device's clock moves on with the wait, so delayed work and click throttles see it pass
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            follow();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
        follow();
    }

    /** Starts what the app started and drops what it finished, until nothing changes. */
    private void follow() {
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                continue;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
                ShadowLooper.idleMainLooper();
                continue;
            }
            return;
        }
    }

    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("(no activity takes " + intent + ")");
                return;
            }
            ActivityInfo activity = info.activityInfo;
            String name = activity.targetActivity != null ? activity.targetActivity : activity.name;
            component = new ComponentName(app, name);
        }
        String className = component.getClassName();
        ActivityInfo alias = null;
        try {
            alias = app.getPackageManager().getActivityInfo(component, 0);
        } catch (Exception ignored) {
            // an activity the manifest does not declare still starts under Robolectric
        }
        if (alias != null && alias.targetActivity != null) {
            className = alias.targetActivity;
        }
        intent.setComponent(new ComponentName(app, className));
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().pause().stop().destroy();
            }
        }
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity class " + className, e);
        }
    }

    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private List<View> roots() {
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
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (target.equals(idName(view))
                || (view instanceof TextView && target.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String idName(View view) {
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
        View root = roots().isEmpty() ? null : roots().get(roots().size() - 1);
        if (root == null || root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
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
        return out.toString();
    }

    private void describeFragment(Fragment fragment, String indent, StringBuilder out) {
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
                describeView(group.getChildAt(i), shown ? depth + 1 : depth, out);
            }
        }
    }
}
