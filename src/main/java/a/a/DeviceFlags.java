/*
 * Holder, never instantiated, of one mutable static switch shared by the whole process.
 */
package a.a;

public final class DeviceFlags {

    // the app sets it where banners are to stand in a panel window rather than an attached dialog
    public static boolean usePanelWindow = false;

    private DeviceFlags() {
    }
}
