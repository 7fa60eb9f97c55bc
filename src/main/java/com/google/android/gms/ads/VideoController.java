package com.google.android.gms.ads;

import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.google.android.gms.internal.jp;
import com.google.android.gms.internal.ke;
import com.google.android.gms.internal.qs;
import com.google.android.gms.internal.uo;

@qs
public final class VideoController {
    @Nullable
    private jp b;
    @Nullable
    private VideoLifecycleCallbacks c_3;
    /**
     * Lock guarding both b and c_3 across threads.
     */
    private final Object a = new Object();

    public jp a() {
        synchronized (a) {
            return b;
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Null callbacks fail here, before the lock, so c_3 is never set to null.
        com.google.android.gms.common.internal.c.a(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (a) {
            this.c_3 = callbacks;
            if (b != null) {
                try {
                    b.a(new ke(callbacks));
                } catch (RemoteException e) {
                    // A remote failure is only logged; c_3 stays stored for the next controller.
                    uo.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public void a(jp controller) {
        synchronized (a) {
            this.b = controller;
            // Re-apply callbacks registered before the controller was attached
            if (c_3 != null) {
                // Java monitors are reentrant, so this nested call takes the lock again without
                // blocking; a null controller just keeps the callbacks.
                setVideoLifecycleCallbacks(c_3);
            }
        }
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
