package com.zennerio.laekr.huchuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.zennerio.laekr.huchuan.activity.MainActivity;

import org.robolectric.Robolectric;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/** Test helpers: start the app, follow the screens it starts, tap views and read what shows. */
final class Screens {
    static MainActivity start() {
        // Runs create, start and resume, so the screen is ready for clicks.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This takes the intent off the queue, so each started screen can be followed once. The
        // class check makes wrong navigation fail here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        // Runs posted work such as dialogs, toasts and list updates before the caller asserts.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out as a phone would, so that lists and pagers make their rows. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Without a measure and layout, a RecyclerView makes no view holders and row finds none.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The view of a list's row, after laying the screen out. */
    static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        // Null if the position has no view after layout, for example one past the screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds, while downloads run on their threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. The final assert makes a timeout fail.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** An HTTP server on this machine that answers every path with body; stop it after the test. */
    static HttpServer serve(byte[] body) throws IOException {
        // Port 0 takes a free port, and backlog 0 uses the system default. It listens on loopback
        // only.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String url(HttpServer server, String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + path;
    }

    /** Taps the clickable view that shows text, as in a dialog's item or button. */
    static void tap(View root, String text) {
        // Dialog items often take the click on a parent rather than on the text, hence the walk
        // up. If no view shows exactly text, find returns null and this throws.
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth first; the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text and content description on the screen, one per line. */
    static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // QMUIQQFaceView is not a TextView, so its text is read on its own. Other views add their
        // content description.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : view.getContentDescription();
        if (view.isShown() && text != null && text.length() > 0) {
            out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
