/*
 * Robolectric checks of app start. The application asks for the float button service, and the
 * service goes foreground with a toolbar notification and adds one 50 dp button to the window. The
 * settings screen lists its tools and rows, a boot broadcast starts the service again, and a saved
 * off switch keeps the button out of the window.
 */
package com.jason.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;


import com.jason.shortcut.activity.MainActivity;
import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.service.FloatButtonService;
import com.jason.shortcut.util.DimensUtils;
import com.jason.shortcut.util.SharedPrefs;
import com.jason.shortcut.view.FloatImageButton;
import com.jason.shortcut.view.ListRowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartShowsTheFloatButton() {
        Application app = RuntimeEnvironment.getApplication();
        // No test code starts the service here, so the first queued start request is the one the
        // app made while launching.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatButtonService.class.getName(), started.getComponent().getClassName());

        // Builds the service from that same intent and runs onCreate then one start command, as
        // the system would.
        FloatButtonService service = Robolectric.buildService(FloatButtonService.class, started)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.mipmap.setting_n, notification.getSmallIcon().getResId());
        assertEquals(R.layout.notification_toolbar_layout, notification.contentView.getLayoutId());
        // Tapping the notification opens the settings screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        List<View> views = FloatButtonHost.windowViews(service);
        assertEquals(1, views.size());
        FloatImageButton button = (FloatImageButton) views.get(0);
        assertTrue(button.isAttachedToWindow());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
        // The test converts with dpToPx itself, so the expected sides and the 300 dp top match
        // whatever density the run uses.
        int side = DimensUtils.dpToPx(service, 50);
        assertEquals(side, params.width);
        assertEquals(side, params.height);
        // Without a saved position the button starts at the left edge.
        assertEquals(0, params.x);
        assertEquals(DimensUtils.dpToPx(service, 300), params.y);
        assertEquals(R.mipmap.camera_p, shadowOf(button.getDrawable()).getCreatedFromResId());

        // The dimmed look is posted with a delay; letting one second pass on the main looper runs
        // it, giving point_n at alpha 150 of 255.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.mipmap.point_n, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(150, button.getBackground().getAlpha());
    }

    @Test
    public void launcherOpensTheSettingsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.btn));
        ViewGroup tools = activity.findViewById(R.id.theme_layout);
        assertEquals(ToolType.values().length, tools.getChildCount());
        List<String> titles = new ArrayList<>();
        // Rows sit beside the switch container in one parent; only ListRowView children are
        // counted, in layout order, and each one's first child holds its title.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.switch_container).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ListRowView) {
                titles.add(((TextView) ((ListRowView) root.getChildAt(i)).getChildAt(0)).getText().toString());
            }
        }
        assertEquals(Arrays.asList(activity.getString(R.string.app_choose), activity.getString(R.string.mi_setting),
                activity.getString(R.string.about), activity.getString(R.string.uninstall),
                activity.getString(R.string.offers_ad)), titles);
    }

    @Test
    public void bootStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the start request made at app launch, so a request found afterwards can only come
        // from the boot broadcast.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, so it is drained before looking.
        FloatButtonHost.idle();
        assertEquals(FloatButtonService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void startWithTheButtonSwitchedOffShowsNoButton() {
        SharedPrefs.putBoolean(RuntimeEnvironment.getApplication(), "floatview_state", false);
        assertTrue(FloatButtonHost.windowViews(FloatButtonHost.start()).isEmpty());
    }
}
