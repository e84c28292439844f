// Stand-in for the in-house photo selection library (a Matisse-style picker; not in this tree and
// not served), written for this project from the app's calls. Selection is handed to the system:
// an image chooser (ACTION_GET_CONTENT for the allowed types) that, with capture on, also offers
// the camera, writing the photo to the configured FileProvider directory. getSelectedUris reads
// the picked images from the result, or the photo just taken.
package photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.cyvonex.app.lib_photo_select.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import photocapture.FileProviderConfig;
import photoengine.PhotoImageEngine;

public final class PhotoPicker {
    /** The camera photo of the last started selection, answered when the result carries no data. */
    private static Uri pendingCapture;

    private final Activity activity;

    private PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    public static PhotoPicker from(Activity activity) {
        return new PhotoPicker(activity);
    }

    /** explain: why the camera is needed; mediaTypeExclusive is kept for the library's signature. */
    public SelectionCreator choose(String explain, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, explain, mimeTypes);
    }

    /** The images picked, in order; empty when nothing was picked. */
    public static List<Uri> getSelectedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (pendingCapture != null) {
            uris.add(pendingCapture);
        }
        pendingCapture = null;
        return uris;
    }

    public static final class SelectionCreator {
        private final Activity activity;
        private final String explain;
        private final Set<MimeType> mimeTypes;
        private boolean capture;
        private FileProviderConfig captureConfig;
        private int maxSelectable = 1;

        SelectionCreator(Activity activity, String explain, Set<MimeType> mimeTypes) {
            this.activity = activity;
            this.explain = explain;
            this.mimeTypes = mimeTypes;
        }

        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator capture(boolean capture) {
            this.capture = capture;
            return this;
        }

        public SelectionCreator captureConfig(FileProviderConfig config) {
            this.captureConfig = config;
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        /** Thumbnail size of the library's own grid; the system picker sizes its own. */
        public SelectionCreator gridExpectedSize(int size) {
            return this;
        }

        public SelectionCreator spanCount(int spanCount) {
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            return this;
        }

        public SelectionCreator imageEngine(PhotoImageEngine engine) {
            return this;
        }

        public SelectionCreator showSingleMediaType(boolean single) {
            return this;
        }

        public SelectionCreator originalEnable(boolean enable) {
            return this;
        }

        public SelectionCreator autoHideToolbarOnSingleTap(boolean hide) {
            return this;
        }

        public void forResult(int requestCode) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType("image/*");
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) {
                types[i++] = type.mimeType;
            }
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            Intent chooser = Intent.createChooser(pick, null);
            pendingCapture = null;
            if (capture && captureConfig != null) {
                Uri output = captureUri(activity, captureConfig);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                pendingCapture = output;
            }
            activity.startActivityForResult(chooser, requestCode);
        }

        private static Uri captureUri(Context context, FileProviderConfig config) {
            File root = config.isPublic ? context.getExternalFilesDir(null) : context.getFilesDir();
            File dir = new File(root, config.directory);
            dir.mkdirs();
            File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            return FileProvider.getUriForFile(context, config.authority, photo);
        }
    }
}
