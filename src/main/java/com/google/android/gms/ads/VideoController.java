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
    private jp controller;
    @Nullable
    private VideoLifecycleCallbacks callbacks;
    /**
     * Lock guarding both controller and callbacks across threads.
     */
    private final Object lock = new Object();

    public jp a() {
        synchronized (lock) {
            return controller;
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Null callbacks fail here, before the lock, so the field is never set to null.
        com.google.android.gms.common.internal.c.a(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (lock) {
            this.callbacks = callbacks;
            if (controller != null) {
                try {
                    controller.a(new ke(callbacks));
                } catch (RemoteException e) {
                    // A remote failure is only logged; the callbacks stay stored for the next
                    // controller.
                    uo.b("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }

    public void a(jp controller) {
        synchronized (lock) {
            this.controller = controller;
            // Re-apply callbacks registered before the controller was attached
            if (callbacks != null) {
                // Java monitors are reentrant, so this nested call takes the lock again without
                // blocking; a null controller just keeps the callbacks.
                setVideoLifecycleCallbacks(callbacks);
            }
        }
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
