/*
 * The picture flow spans two calls on the same instance. openCamera or openGallery starts another
 * activity under its own request code, and the activity later forwards the result to handleResult,
 * which fills bitmap. For a camera shot, handleResult reads the temporary file named in
 * captureFile, so it only succeeds if openCamera ran on this same object. saveBitmap is separate
 * from this flow: it writes any bitmap it is given and records the path in filePath.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorrovik.ritmo.utils.common.GenericFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a picture with the camera app or picks one from the gallery for an activity, decodes the
 * result scaled down to at most maxSize pixels a side, and saves a bitmap to the app's files.
 * The activity hands its onActivityResult to handleResult.
 */
public class CameraLoader {
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * The two request codes tell handleResult which flow a result belongs to; a result under any
     * other code leaves bitmap null.
     */
    private static final int REQUEST_CAMERA = 7001;
    private static final int REQUEST_GALLERY = 7002;

    private final Activity activity;
    private final int maxSize;
    /**
     * Set by openCamera. The camera app writes the full-size picture here, because its URI is
     * passed as EXTRA_OUTPUT, and handleResult then reads it back.
     */
    private File captureFile;
    private Bitmap bitmap;
    private String filePath;

    public CameraLoader(Activity activity, int maxSize) {
        this.activity = activity;
        this.maxSize = maxSize;
    }

    public void openCamera() throws IOException {
        // Placed in the external cache directory; createTempFile inserts a unique middle part, so
        // earlier shots are not overwritten.
        captureFile = File.createTempFile("camera", ".jpg", activity.getExternalCacheDir());
        Uri uri = GenericFileProvider.getUriForFile(activity,
                activity.getApplicationContext().getPackageName() + ".com.example.app.provider", captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openGallery(String title) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_GALLERY);
    }

    /**
     * Leaves the picked picture in getBitmap, or null for a cancelled or unreadable pick.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // Cleared first, so a cancelled or failed result never leaves an earlier picture in
        // getBitmap.
        bitmap = null;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUEST_CAMERA && captureFile != null) {
                bitmap = decode(Uri.fromFile(captureFile));
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                bitmap = decode(data.getData());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the dimensions into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits, using integer division. For example,
        // a 4000x3000 image with maxSize 1024 tries 4000, then 2000, then 1000, stops at 4, and
        // yields about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The stream is opened again because the bounds pass has already consumed the first one.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Saves bitmap as folder/name in the app's external files; getFilePath then gives its path.
     */
    public boolean saveBitmap(Bitmap bitmap, String name, String folder, Bitmap.CompressFormat format, boolean recycle) {
        File dir = new File(activity.getExternalFilesDir(null), folder);
        // The extension comes from the format's enum name, so JPEG gives "name.jpeg". An existing
        // file with that name is overwritten.
        File file = new File(dir, name + "." + format.name().toLowerCase());
        // The result of mkdirs is not checked; if the folder is missing, the FileOutputStream
        // constructor throws and the method returns false.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to lossy formats; compress returning false also yields false, and
            // filePath is left unchanged.
            if (!bitmap.compress(format, 90, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Recorded only after a successful write, so after a failure getFilePath still returns the
        // previous path.
        filePath = file.getAbsolutePath();
        if (recycle) {
            // Recycled only after a successful write; once that happens, the caller must not draw
            // or reuse the bitmap.
            bitmap.recycle();
        }
        return true;
    }

    public String getFilePath() {
        return filePath;
    }
}
