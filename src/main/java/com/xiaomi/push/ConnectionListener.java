/*
 * Callback contract for connection error messages and network state changes.
 */
package com.xiaomi.push;

import android.net.NetworkInfo;

public interface ConnectionListener {
    void onError(String str);

    void onNetworkChanged(NetworkInfo networkInfo);
}
