package c.b.a.a;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Small helpers the screens call as {@code a_2.a(...)}.
 */
public class a_2 {
    /**
     * A StringBuilder that starts with the given text.
     */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    /**
     * The display's metrics.
     */
    public static DisplayMetrics a(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
