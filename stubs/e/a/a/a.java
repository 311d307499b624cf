// Stand-in for the wallpaper helper library (e.a.a, not served by the registries): sets an image
// file as the wallpaper through WallpaperManager.
package e.a.a;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;

public final class a {
    public static void a(Context context, String imagePath, String authority) {
        try {
            WallpaperManager.getInstance(context).setBitmap(BitmapFactory.decodeFile(imagePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
