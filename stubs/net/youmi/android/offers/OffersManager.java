/*
 * Stand-in for the ad SDK's offers manager, which can't be had here. No offers wall can be shown,
 * so showOffersWall tells the listener at once that the wall's activity closed.
 */
package net.youmi.android.offers;

import android.content.Context;

import net.youmi.android.listener.Interface_ActivityListener;

public class OffersManager {
    private final Context context;

    private OffersManager(Context context) {
        this.context = context;
    }

    public static OffersManager getInstance(Context context) {
        return new OffersManager(context);
    }

    public void showOffersWall(Interface_ActivityListener listener) {
        listener.onActivityDestroy(context);
    }
}
