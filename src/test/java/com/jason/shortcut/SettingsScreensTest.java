/*
 * Exercises the settings rows and the screens they open. Rows at fixed child positions start their
 * activities, and the app chooser lists launcher apps and binds the picked one to a running
 * button. The guide pager swipes, the about text shows name and version, and the manifest channel
 * meta-data is read.
 */
package com.jason.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jason.shortcut.FloatButtonHost.button;
import static com.jason.shortcut.FloatButtonHost.idle;
import static com.jason.shortcut.FloatButtonHost.start;
import static com.jason.shortcut.FloatButtonHost.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jason.shortcut.activity.AboutActivity;
import com.jason.shortcut.activity.AppActivity;
import com.jason.shortcut.activity.MainActivity;
import com.jason.shortcut.activity.MiGuideActivity;
import com.jason.shortcut.model.AppInfo;
import com.jason.shortcut.util.AppLister;
import com.jason.shortcut.util.SharedPrefs;
import com.jason.shortcut.view.FloatImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The rows are children of the switch container's parent, so the indexes below are positions
     * in that parent, switch container included.
     */
    private ViewGroup settingsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (ViewGroup) main.findViewById(R.id.switch_container).getParent();
    }

    /**
     * Registers an activity named after the package plus ".Main" with a MAIN / CATEGORY_LAUNCHER
     * filter, so it counts as a launchable app.
     */
    private void addLauncherApp(String packageName) {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component).processName = packageName;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, launcher);
    }

    @Test
    public void rowsOpenTheirScreens() {
        ViewGroup screen = settingsScreen();
        Class<?>[] screens = {AppActivity.class, MiGuideActivity.class, AboutActivity.class};
        for (int row = 0; row < screens.length; row++) {
            // Children 2, 3 and 4 are expected to open the chooser, the guide and the about screen
            // in that order.
            screen.getChildAt(2 + row).performClick();
            assertEquals(screens[row].getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void offersRowShowsTheWallThroughTheAdSdk() {
        // Child 6 is the offers row; its click is checked only by an "ActivityDestroy" entry under
        // the "jason" log tag.
        settingsScreen().getChildAt(6).performClick();
        assertTrue(ShadowLog.getLogsForTag("jason").stream().anyMatch(log -> log.msg.equals("ActivityDestroy")));
    }

    private static boolean marked(View row) {
        // A row counts as marked when its background was created from theme_checked.
        return shadowOf(row.getBackground()).getCreatedFromResId() == R.mipmap.theme_checked;
    }

    @Test
    public void choosingAnAppMarksItAndBindsItToTheButton() {
        addLauncherApp("com.example.mail");
        addLauncherApp("com.example.notes");
        FloatImageButton button = button(start());

        ListView list = Robolectric.buildActivity(AppActivity.class).setup().get().findViewById(R.id.app_list);
        // populateItems makes the ListView create its child rows, so getChildAt has views to
        // check; it runs again after the click to pick up the redrawn rows.
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            // Only the two added apps appear: this app itself is not listed, and nothing is marked
            // before a choice.
            assertFalse(app.getPackageName().equals(((AppInfo) list.getItemAtPosition(i)).getPackageName()));
            assertFalse(marked(list.getChildAt(i)));
        }
        // The list order is not fixed, so the position of the notes app is looked up.
        int notes = "com.example.notes".equals(((AppInfo) list.getItemAtPosition(0)).getPackageName()) ? 0 : 1;
        shadowOf(list).performItemClick(notes);
        // Draining the looper delivers the "shortcut_app_changed" broadcast to the running
        // service.
        idle();
        shadowOf(list).populateItems();
        assertEquals("com.example.notes", SharedPrefs.getString(app, "package_name_choosed", null));
        assertTrue(marked(list.getChildAt(notes)));
        assertFalse(marked(list.getChildAt(1 - notes)));

        // The already running button switched to app mode from the broadcast alone.
        assertFalse(button.isToolMode());
        tap(button);
        assertEquals("com.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void guidePagesSwipe() {
        ViewPager pager = Robolectric.buildActivity(MiGuideActivity.class).setup().get().findViewById(R.id.guide_pager);
        // Two step strings give two pages.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idle();
        assertEquals(1, pager.getCurrentItem());
        // The pager may keep neighbouring pages as children too, so any child showing step 2's
        // text counts.
        boolean shown = false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            shown |= ((TextView) pager.getChildAt(i)).getText().toString().equals(app.getString(R.string.guide_step_2));
        }
        assertTrue(shown);
    }

    @Test
    public void aboutShowsNameAndVersion() {
        TextView about = Robolectric.buildActivity(AboutActivity.class).setup().get().findViewById(R.id.about_text);
        // Expects " 1.0" as the version name the test build reports.
        assertEquals(app.getString(R.string.app_name) + " 1.0", about.getText().toString());
    }

    @Test
    public void channelIsReadFromTheManifest() {
        // A manifest meta-data value is read by key, and a key the manifest lacks gives null.
        assertEquals("minitouch-1", AppLister.getMetaDataString(app, "channel"));
        assertNull(AppLister.getMetaDataString(app, "absent"));
    }
}
