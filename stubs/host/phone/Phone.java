package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradaza.maps.navigation.gpsdirections.WorldTour;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for the phone (the device is not rebuilt): starts the maps web stand-in, launches
 * WorldTour under Robolectric (argument "offline": no active network), then reads "tap NAME",
 * "type NAME TEXT" and "back" from standard input, NAME being a view's id name or shown text, and
 * prints the screen at start and after each line.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("phone.offline", String.valueOf(Arrays.asList(args).contains("offline")));
        Result result = JUnitCore.runClasses(Phone.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        if (Boolean.getBoolean("phone.offline"))
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startMapsWebService();
        screens.push(Robolectric.buildActivity(WorldTour.class).setup());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        show();
        for (String line; !screens.isEmpty() && (line = in.readLine()) != null; show()) {
            String[] words = line.split(" ", 3);
            View view = find(screens.peek().get().getWindow().getDecorView(), line.startsWith("tap ") ? line.substring(4) : words[words.length > 1 ? 1 : 0]);
            // Back only calls onBackPressed; the finished activity leaves the stack at the next
            // show().
            if (line.equals("back")) screens.peek().get().onBackPressed();
            else if (view == null) System.out.println("no view named in: " + line);
            else if (words[0].equals("type") && words.length == 3) ((TextView) view).setText(words[2]);
            else if (words[0].equals("tap")) {
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
            }
        }
    }

    private void show() throws Exception {
        settle();
        Activity top = screens.peek().get();
        // Unlike on a device, a started activity appears only here, one per input line, and the
        // screen beneath it is never paused or stopped.
        Intent started = shadowOf(top).getNextStartedActivity();
        if (top.isFinishing()) screens.pop().pause().stop().destroy();
        if (started != null)
            screens.push(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup());
        if (screens.isEmpty()) return;
        settle();
        top = screens.peek().get();
        System.out.println("== " + top.getClass().getSimpleName() + "\n" + String.join("\n", texts(top.getWindow().getDecorView())) + "\ntoast: " + ShadowToast.getTextOfLatestToast());
    }

    public static void startMapsWebService() throws IOException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("maps_base_url", MapsWebService.start()).apply();
    }

    /** Runs the main looper until it has stayed idle for half a second, for answers from the network. */
    public static void settle() throws InterruptedException {
        // A device's looper runs on its own, but here it advances only inside settle, until ten 50
        // ms checks in a row (500 ms) find it idle.
        for (int quiet = 0; quiet < 10; quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    public static List<String> texts(View screen) {
        List<String> texts = new ArrayList<>();
        for (View view : views(screen))
            if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        return texts;
    }

    public static View find(View screen, String name) {
        for (View view : views(screen))
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(name)
                    || view.getId() > 0 && view.getResources().getResourceEntryName(view.getId()).equals(name)) return view;
        return null;
    }

    private static List<View> views(View view) {
        List<View> views = new ArrayList<>(Arrays.asList(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            views.addAll(views(((ViewGroup) view).getChildAt(i)));
        return views;
    }
}
