// Stand-in for the runtime-permission helper (f.c.a, not served by the registries). It answers
// from the real permission state (WRITE_SETTINGS: Settings.System.canWrite), asks the system for
// what is missing, and never grants anything itself.
package f.c.a;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class i_2 {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private i_2(Context context) {
        this.context = context;
    }

    public static i_2 m(Context context) {
        return new i_2(context);
    }

    public i_2 g(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Reports the granted ones to a (all: nothing is missing), the missing ones to b. */
    public void h(c_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (d(context, permission) ? granted : denied).add(permission);
        }
        for (String permission : denied) {
            if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                context.startActivity(settings(context, permission));
            } else if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 0);
            }
        }
        // The callback runs at once from the state before these requests are answered, so a grant
        // made in reply never reaches it.
        callback.a(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            callback.b(denied, false);
        }
    }

    public static boolean d(Context context, String permission) {
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return Settings.System.canWrite(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the system page where the user can grant the permission to this app. */
    public static void l(Activity activity, String permission) {
        activity.startActivity(settings(activity, permission));
    }

    private static Intent settings(Context context, String permission) {
        return new Intent(Manifest.permission.WRITE_SETTINGS.equals(permission) ? Settings.ACTION_MANAGE_WRITE_SETTINGS
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }
}
