/*
 * Stand-in for the ad SDK's listener of its activities, which can't be had here.
 */
package net.youmi.android.listener;

import android.content.Context;

public interface Interface_ActivityListener {
    void onActivityDestroy(Context context);
}
