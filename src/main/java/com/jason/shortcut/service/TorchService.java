/*
 * Turns the camera flash on or off as a torch according to each start command, using the legacy
 * Camera API. The camera is opened on the first start and kept open across later ones, and
 * onDestroy releases it. A preference records whether the service is alive, and a
 * "torchlight_close_action" broadcast stops the service through TorchStopReceiver.
 */
package com.jason.shortcut.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.IBinder;

import com.jason.shortcut.model.LifecycleReceiver;
import com.jason.shortcut.util.Logger;
import com.jason.shortcut.util.SharedPrefs;

import java.util.List;

/**
 * 手电筒服务
 */
public class TorchService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private boolean torchOn = false;
    private Camera camera = null;

    /**
     * Started in onCreate and stopped in onDestroy, which ties the close listener to the service's
     * lifetime.
     */
    private LifecycleReceiver closeReceiver = new LifecycleReceiver(this,
            new IntentFilter("torchlight_close_action"), new TorchStopReceiver(this));

    @Override
    public void onCreate() {
        super.onCreate();
        closeReceiver.start();
        // Stays true from creation until onDestroy writes false, so readers can tell whether the
        // service is running.
        SharedPrefs.putBoolean(this, "torchlight_state", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("TorchService onDestroy");
        releaseCamera();
        closeReceiver.stop();
        SharedPrefs.putBoolean(this, "torchlight_state", false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra, or no intent when the system restarts the service, means the torch
        // should be off.
        torchOn = intent != null && intent.getBooleanExtra("isLightOn", false);
        // If opening fails, camera stays null, applyFlashMode does nothing, and the next start
        // command tries again.
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException ex) {
                Logger.error("Camera right denyed");
            }
        }
        applyFlashMode();
        return super.onStartCommand(intent, flags, startId);
    }

    private void releaseCamera() {
        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                // Clearing the field lets a later start command reopen the camera.
                camera = null;
            }
        } catch (RuntimeException ex) {
            Logger.info("RuntimeException cameraRelease");
            torchOn = false;
        }
    }

    private void applyFlashMode() {
        try {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> modes = parameters.getSupportedFlashModes();
                if (torchOn) {
                    // When torch mode is unsupported, the parameters are still written back and
                    // the preview still starts, only without the flash turned on.
                    if(modes.contains(Camera.Parameters.FLASH_MODE_TORCH)){
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    }
                    else{
                        Logger.info("FLASH_MODE_TORCH is not supported");
                    }
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                camera.setParameters(parameters);
                camera.startPreview();
            }
        } catch (RuntimeException ex) {
            Logger.info("RuntimeException setLight");
            torchOn = false;
        }
    }
}
