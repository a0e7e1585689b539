// Stand-in for Matisse's com.zhihu.matisse.ui.MatisseActivity (com.zhihu.android:matisse, not served
// by the Maven registry): the picker. It opens the platform's image chooser (and the camera when
// capture is on), then hands back the picked images' Uris and file paths.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike Matisse's own picker, which shows its album grid and reads its settings from the shared
 * selection spec, this stub hands the choice to the platform chooser and reads its settings from
 * the intent extras that SelectionCreator sets.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "matisse_max_selectable";
    public static final String EXTRA_ORIENTATION = "matisse_orientation";
    public static final String EXTRA_CAPTURE_PUBLIC = "matisse_capture_public";
    public static final String EXTRA_CAPTURE_AUTHORITY = "matisse_capture_authority";
    public static final String EXTRA_CAPTURE_DIRECTORY = "matisse_capture_directory";

    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAPTURE_FILE = "capture_file";

    /** Where the camera writes, when capture is on. */
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent args = getIntent();
        setRequestedOrientation(args.getIntExtra(EXTRA_ORIENTATION, -1));
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAPTURE_FILE);
            captureFile = path == null ? null : new File(path);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, args.getStringArrayExtra(EXTRA_MIME_TYPES))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, args.getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1);
        Intent chooser = Intent.createChooser(pick, null);
        String authority = args.getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        if (authority != null) {
            File dir = new File(args.getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false)
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    args.getStringExtra(EXTRA_CAPTURE_DIRECTORY));
            dir.mkdirs();
            captureFile = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
            try {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, captureFile))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            } catch (IllegalArgumentException e) {
                // The provider does not cover this storage: the gallery alone is offered.
                Log.w("Matisse", "no camera offer: " + e.getMessage());
                captureFile = null;
            }
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString(STATE_CAPTURE_FILE, captureFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                // Picks beyond the maximum are dropped silently here, whereas Matisse's grid stops
                // the user from picking more.
                for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            try {
                if (uris.isEmpty() && captureFile != null && captureFile.length() > 0) {
                    // The camera answers without data: the photo is the file it was given.
                    uris.add(FileProvider.getUriForFile(this,
                            getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY), captureFile));
                    paths.add(captureFile.getPath());
                } else {
                    for (Uri uri : uris) {
                        // For content Uris, the paths returned here point to copies in the cache,
                        // not to the image files themselves as Matisse returns.
                        paths.add(pathOf(uri));
                    }
                }
            } catch (IOException e) {
                uris.clear();
            }
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                    .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }

    /** A file Uri's own path; other content is copied into the cache to have one. */
    private String pathOf(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), "matisse");
        dir.mkdirs();
        File copy = new File(dir, System.nanoTime() + ".img");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("no content at " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getPath();
    }
}
