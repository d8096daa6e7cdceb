// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** Builder of a native ad loader: collects its listeners and options. */
public class nl2 {
    private final Context context;
    private final String adUnitId;
    private final db adapters;
    private e5 adListener;
    private j2 options;
    private yj2 loadListener;

    nl2(Context context, String adUnitId, db adapters) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapters = adapters;
    }

    public void a(e5 listener) throws RemoteException {
        this.adListener = listener;
    }

    public void a(j2 options) throws RemoteException {
        this.options = options;
    }

    public void a(yj2 listener) throws RemoteException {
        this.loadListener = listener;
    }

    /** Finishes the set-up; the result is what an AdLoader is made from. */
    public nl2 e1() throws RemoteException {
        return this;
    }

    /** Ends a load on the main thread with the given error, telling the load listener. */
    public void f(final int errorCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.listener.a(errorCode);
                }
            }
        });
    }
}
