/*
 * Holds cross-screen state in public static fields that any screen reads or writes directly, plus
 * one connectivity query. These fields live only as long as the app process. A screen that reads
 * one relies on an earlier screen having set it in the same process.
 */
package black.orange.passport.size.photo.maker.corner.passport.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.ArrayList;

/**
 * The network check and the state that the screens share through static fields.
 */
public class ConnectivityChecker {
    /** Folder on external storage for saved photos; equals the string resource app_name. */
    public static String folderName = "Passport Size Photo Maker";
    /** Paths of the saved photos that the album lists. */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    /** The image picked on the home screen. */
    public static Uri selectedImageUri;
    /** The finished photo: shown by the photo type screen and printed as the single photo. */
    public static Bitmap finalBitmap;
    public static String finalImagePath;
    /** The photo grid tiled on the chosen paper, printed as the multiple photo. */
    public static Bitmap multiplePhotoBitmap;
    /**
     * A boxed Boolean that starts as FALSE, not null.
     */
    public static Boolean backPressed = Boolean.FALSE;

    /**
     * True when the active network is connected.
     */
    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline here.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
