/*
 * Camera permission sets: one adds legacy external-storage write access, the other media-image
 * read access.
 */
package app.settings;

public abstract class PermissionLists {
   public static final String[] LEGACY_CAMERA_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
   public static final String[] MEDIA_CAMERA_PERMISSIONS = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};
}
