// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** Builder of a native ad loader: keeps the load listener, the one that is ever told. */
public class nl2 {
    private yj2 loadListener;

    public void a(e5 listener) throws RemoteException {
    }

    public void a(j2 options) throws RemoteException {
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
                    loadListener.listener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }
}
