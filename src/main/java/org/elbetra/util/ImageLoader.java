package org.elbetra.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.elbetra.resources.Drawable;

/**
 * Image loader.
 *
 */
public class ImageLoader {

    /**
     * Load image specified by URI into this view.
     *
     * If there is no image for specified URI, use generic category icon.
     *
     * @param imageView image view to set
     * @param imageUri URI of image, may be <code>null</code>
     */
    public static void loadImage(ImageView imageView, String imageUri) {
        // A null view is ignored and nothing is loaded.
        if (imageView != null) {
            // set image
            Object image = resolveImageSource(imageUri, imageView.getContext());
            if (image instanceof Uri) {
                try {
                    imageView.setImageURI((Uri) image);
                } catch (OutOfMemoryError e) {
                    // A bitmap too large for the heap falls back to the generic category icon
                    // instead of ending the app.
                    imageView.setImageResource(Drawable.ic_category_default);
                }
            } else if (image instanceof Integer) {
                imageView.setImageResource((Integer) image);
            }
            // remove background
            imageView.setBackgroundDrawable(null);
        }
    }

    /**
     * Resolve image specified by URI.
     *
     * Image can be either content: or app.resource://org.elbetra.free/... . If URI is <code>null</code>,
     * the generic category icon resource ID is returned.
     *
     * @param imageUri URI of image
     * @param context current context used to access resources
     * @return image URI or resource ID
     */
    public static Object resolveImageSource(String imageUri, Context context) {
        Object result;
        if (imageUri != null) {
            Uri image = Uri.parse(imageUri);
            result = image;

            String scheme = image.getScheme();
            // Content URIs are returned as parsed. Any other scheme except app.resource throws,
            // including a URI with no scheme.
            if (!"content".equals(scheme)) {
                if ("app.resource".equals(scheme)) {
                    // this is app resource
                    List<String> pathSegments = image.getPathSegments();
                    String type = pathSegments.get(0);
                    String name = pathSegments.get(1);
                    result = context.getResources().getIdentifier(name, type, context.getPackageName());
                } else {
                    throw new IllegalArgumentException("Not supported Uri scheme: " + scheme);
                }
            }
        } else {
            result = Drawable.ic_category_default;
        }

        return result;
    }

    /**
     * Returns <code>true</code> if image refereced by specified URI is small enough to be included directly into
     * database (app resource, or at most 32kB and width and height at most 128 pixels).
     *
     * @param uri URI of image to test
     * @param context current context (used to resolve content resolver)
     * @return <code>true</code> if small enough
     * @throws IOException when I/O problem occurs
     */
    public static boolean isSmallImage(Uri uri, Context context) throws IOException {
        boolean result;
        // Resource images always count as small; only content URIs are measured.
        if ("app.resource".equals(uri.getScheme())) {
            result = true;
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r");
            long fileSize = parcelFileDescriptor.getStatSize();
            parcelFileDescriptor.close();

            boolean small = false;
            // 32768 bytes is 32 kB. The descriptor size is checked first, so larger files are
            // never opened as a stream.
            if (fileSize <= 32768) {
                InputStream is = contentResolver.openInputStream(uri);
                try {
                    int availableSize = is.available();
                    small = availableSize <= 32768;
                    if (small) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Only the dimensions are decoded, so no pixel memory is allocated.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(is, null, options);
                        int imageHeight = options.outHeight;
                        int imageWidth = options.outWidth;
                        small = imageWidth <= 128 && imageHeight <= 128;
                    }
                } finally {
                    is.close();
                }
            }
            result = small;
        }
        return result;
    }

    /**
     * Returns URI of this image resource by its name.
     *
     * URL has format: app.resource://org.elbetra.free/drawable/&lt;name&gt;
     *
     * @param imageResourceName name of app resource
     * @return complete resource URI
     */
    public static String buildResourceUri(String imageResourceName) {
        if (imageResourceName == null || imageResourceName.trim().length() == 0) {
            // no empty URI, this is important to catch
            throw new IllegalArgumentException("Invalid image path: " + imageResourceName);
        }
        // resolveImageSource reads this back with "drawable" as the type and the name as the
        // second path segment.
        return "app.resource://org.elbetra.free/drawable/" + imageResourceName;
    }

}
