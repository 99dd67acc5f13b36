/*
 * Kills the current process by its own pid through android.os.Process.
 */
package uyg.fetvalarfree.com;

public class ExitHelper {

    /** Ends the app's process if it is still there after System.exit. */
    public static void onExit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
