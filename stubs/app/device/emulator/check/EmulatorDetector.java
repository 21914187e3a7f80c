// Stands in for the EmulatorDetector library (app.device.emulator.check): checks android.os.Build for emulator values.
package app.device.emulator.check;

import android.content.Context;
import android.os.Build;

public final class EmulatorDetector {
    public interface OnEmulatorCheckListener {
        void onResult(boolean isEmulator);
    }

    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector();
    }

    public void detect(OnEmulatorCheckListener listener) {
        listener.onResult(isEmulator());
    }

    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.startsWith("sdk_")
                || Build.PRODUCT.contains("_sdk")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
