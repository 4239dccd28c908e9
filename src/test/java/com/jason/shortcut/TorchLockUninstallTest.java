/*
 * Robolectric tests drive the torch, lock and uninstall tools end to end. Most tests pick a tool
 * in shared prefs, then start and tap the float button through the FloatButtonHost helpers, and
 * read what the shadowed Application recorded as started or stopped. TorchService is then built by
 * hand from the captured intent, so its private camera can be inspected through reflection and the
 * shadow camera. Lock tests switch the shadow DevicePolicyManager's active admin and read the
 * keyguard state. A reset before each test clears ScreenLocker's static instance, so no test
 * inherits a locker from an earlier one.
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

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.ViewGroup;

import com.jason.shortcut.activity.LockGrantActivity;
import com.jason.shortcut.activity.MainActivity;
import com.jason.shortcut.activity.UninstallActivity;
import com.jason.shortcut.model.AdminReceiver;
import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.service.TorchService;
import com.jason.shortcut.util.ScreenLocker;
import com.jason.shortcut.util.SharedPrefs;
import com.jason.shortcut.util.ShortcutLauncher;
import com.jason.shortcut.view.FloatImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TorchLockUninstallTest {

    /** A camera that another app holds: opening it throws, as on a device. */
    @Implements(Camera.class)
    public static class CameraInUse extends ShadowCamera {
        /**
         * Replaces Camera.open only in tests that name this shadow in their config, so
         * TorchService meets the same exception a busy camera raises.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /**
     * JUnit builds a new instance for each test, so these fields are fetched again per test from
     * that test's Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName admin = new ComponentName(app, AdminReceiver.class);
    private final DevicePolicyManager policy =
            (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);

    @Before
    public void forgetTheLockerOfAnEarlierTest() {
        // Static fields outlive a single test, so the singleton is cleared before each one and
        // rebuilt against the current Application.
        ReflectionHelpers.setStaticField(ScreenLocker.class, "instance", null);
    }

    /** Starts the float button with the given tool and taps it. */
    private void tapTool(ToolType tool) {
        // Written before the button starts, since the tool a tap performs is read from this key by
        // its enum name.
        SharedPrefs.putString(app, "tool_item", tool.name());
        FloatImageButton button = button(start());
        // Drops the start of the button's own service, so getNextStartedService afterwards returns
        // only what the tap started.
        shadowOf(app).clearStartedServices();
        tap(button);
    }

    /**
     * The service keeps its camera privately; it stays null when opening failed, as the
     * camera-in-use test expects.
     */
    private static Camera cameraOf(ServiceController<TorchService> torch) {
        return ReflectionHelpers.getField(torch.get(), "camera");
    }

    /**
     * Modes set on this camera are seen by the camera TorchService opens later, so this must run
     * before the service starts; releasing frees it for the service.
     */
    private static void setFlashModes(String... modes) {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes(modes);
        camera.setParameters(parameters);
        camera.release();
    }

    @Test
    public void torchToolLightsTheTorchAndTheNextTapPutsItOut() {
        // OFF is listed too, so the service restarted below can turn the flash off.
        setFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        tapTool(ToolType.TORCHLIGHT);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(TorchService.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getBooleanExtra("isLightOn", false));
        // Flags 0 and start id 1 are passed to onStartCommand with the captured intent.
        ServiceController<TorchService> torch = Robolectric.buildService(TorchService.class, start).create().startCommand(0, 1);
        Camera camera = cameraOf(torch);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(SharedPrefs.getBoolean(app, "torchlight_state", false));

        // With the torch state on, performing the torch action again makes the app stop the
        // service rather than start it.
        ShortcutLauncher.performAction(app, ToolType.TORCHLIGHT.ordinal());
        assertEquals(TorchService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The shadow only records the stop; destroy runs onDestroy, which releases the camera and
        // clears the saved state.
        torch.destroy();
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(SharedPrefs.getBoolean(app, "torchlight_state", true));

        // The system restarts the sticky service with no intent: the torch stays off.
        ServiceController<TorchService> restarted = Robolectric.buildService(TorchService.class).create();
        // Called directly because the controller would hand over its own intent, while a sticky
        // restart delivers null.
        restarted.get().onStartCommand(null, 0, 1);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, cameraOf(restarted).getParameters().getFlashMode());
    }

    @Test
    public void torchWithoutTorchModeKeepsTheFlashModeAndStillPreviews() {
        // No flash modes are set here, so torch is unsupported and the shadow keeps its default
        // auto mode.
        ServiceController<TorchService> torch = Robolectric.buildService(TorchService.class,
                new Intent(app, TorchService.class).putExtra("isLightOn", true)).create().startCommand(0, 1);
        Camera camera = cameraOf(torch);
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(ShadowLog.getLogsForTag("jason").stream()
                .anyMatch(log -> log.msg.equals("FLASH_MODE_TORCH is not supported")));
    }

    @Test
    @Config(shadows = CameraInUse.class)
    public void torchWhoseCameraCannotOpenOnlyLogs() {
        ServiceController<TorchService> torch = Robolectric.buildService(TorchService.class,
                new Intent(app, TorchService.class).putExtra("isLightOn", true)).create().startCommand(0, 1);
        assertNull(cameraOf(torch));
        // The logged message is compared word for word under the tag "jason".
        assertTrue(ShadowLog.getLogsForTag("jason").stream().anyMatch(log -> log.msg.equals("Camera right denyed")));
        torch.destroy();
        // Even when no camera was opened, destroying the service leaves the saved torch state
        // false.
        assertFalse(SharedPrefs.getBoolean(app, "torchlight_state", true));
    }

    @Test
    public void cameraToolStopsTheTorch() {
        ServiceController<TorchService> torch = Robolectric.buildService(TorchService.class,
                new Intent(app, TorchService.class).putExtra("isLightOn", true)).create().startCommand(0, 1);
        ShortcutLauncher.performAction(app, ToolType.CAMERA.ordinal());
        // Runs the queued main-thread work, because the stop reaches the torch service only after
        // that.
        idle();
        assertTrue(shadowOf(torch.get()).isStoppedBySelf());
    }

    private boolean locked() {
        return ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
    }

    @Test
    public void lockToolLocksWhenTheAppIsADeviceAdmin() {
        shadowOf(policy).setActiveAdmin(admin);
        tapTool(ToolType.LOCK);
        assertTrue(locked());
        // Already an admin, so the lock happens at once and no grant activity opens.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void lockToolAsksForTheAdminRightThenLocks() {
        // No admin is active yet, so the tap opens LockGrantActivity instead of locking.
        tapTool(ToolType.LOCK);
        assertFalse(locked());
        Intent grant = shadowOf(app).getNextStartedActivity();
        assertEquals(LockGrantActivity.class.getName(), grant.getComponent().getClassName());
        LockGrantActivity activity = Robolectric.buildActivity(LockGrantActivity.class, grant).setup().get();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The right is granted before the result arrives, as if the user had accepted the system
        // prompt.
        shadowOf(policy).setActiveAdmin(admin);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(locked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedAdminRightLeavesTheScreenUnlocked() {
        // Started without an intent, showing the activity asks for the right on its own as soon as
        // it is set up.
        LockGrantActivity activity = Robolectric.buildActivity(LockGrantActivity.class).setup().get();
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertFalse(locked());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uninstallRowGivesUpTheAdminRightAndOpensTheSystemUninstall() {
        shadowOf(policy).setActiveAdmin(admin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rows share a parent with the switch container; index 5 is the uninstall row in the
        // layout's order.
        ViewGroup screen = (ViewGroup) main.findViewById(R.id.switch_container).getParent();
        screen.getChildAt(5).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(UninstallActivity.class.getName(), open.getComponent().getClassName());
        // Form 0 is the value sent when the uninstall row is tapped from the main screen.
        assertEquals(0, open.getIntExtra("form", -1));

        UninstallActivity uninstall = Robolectric.buildActivity(UninstallActivity.class, open).setup().get();
        uninstall.findViewById(R.id.confirm).performClick();
        // The admin right is given up first, since Android will not uninstall an app that is an
        // active device admin.
        assertFalse(policy.isAdminActive(admin));
        Intent delete = shadowOf(uninstall).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // The delete request names this app's own package in a package URI.
        assertEquals("package:com.jason.shortcut", delete.getDataString());
        assertTrue(uninstall.isFinishing());
    }
}
