/*
 * Stand-in for the internal video controller of Google Mobile Ads (not the real SDK).
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface jp {
    void a(ke callbacks) throws RemoteException;
}
