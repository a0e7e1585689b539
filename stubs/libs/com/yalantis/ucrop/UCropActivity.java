// Stand-in for uCrop's com.yalantis.ucrop.UCropActivity (com.github.yalantis:ucrop, not served by the
// Maven registry): the crop screen. It shows the picked image cut to the asked aspect ratio (centred)
// and no larger than the asked size; "完成" writes it as JPEG to the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop's own screen, where the user moves, zooms and rotates the image under the crop
 * frame, this one offers no gestures: the crop is always the centred part that showCrop cuts out.
 */
public class UCropActivity extends Activity {

    private Bitmap source;
    private Bitmap cropped;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        int toolbarColor = extras.getInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, Color.DKGRAY);
        int widgetColor = extras.getInt(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, Color.WHITE);
        getWindow().setStatusBarColor(extras.getInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        try {
            source = decode(extras.getParcelable(UCrop.EXTRA_INPUT_URI));
        } catch (IOException e) {
            fail();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        toolbar.setPadding(pad, pad, pad, pad);
        TextView title = text("裁剪", widgetColor);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView done = text("完成", widgetColor);
        done.setOnClickListener(v -> save());
        toolbar.addView(done);
        root.addView(toolbar);

        FrameLayout stage = new FrameLayout(this);
        stage.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        stage.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (extras.getBoolean(UCrop.Options.EXTRA_CIRCLE_DIMMED_LAYER, false)) {
            stage.addView(new CircleDimmedLayer(this, imageView), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        root.addView(stage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCrop();
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(17);
        return view;
    }

    /** Decodes the image, read at a reduced scale when it is far larger than the result may be. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int maxX = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (maxX > 0 && maxY > 0) {
            while (bounds.outWidth / (options.inSampleSize * 2) >= maxX
                    && bounds.outHeight / (options.inSampleSize * 2) >= maxY) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return bitmap;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        return in;
    }

    /** The centred part of the image with the asked aspect ratio, scaled down to the asked size. */
    private void showCrop() {
        Intent intent = getIntent();
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        float scale = 1f;
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0) {
            scale = Math.min(1f, Math.min((float) maxX / width, (float) maxY / height));
        }
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        cropped = scale < 1f
                ? Bitmap.createScaledBitmap(part, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true)
                : part;
        imageView.setImageBitmap(cropped);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            if (out == null) {
                throw new IOException("cannot write " + output);
            }
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            fail();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    /** The image could not be read or written: the screen closes without a result. */
    private void fail() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** Dims the shown image outside the circle inscribed in it. */
    private static final class CircleDimmedLayer extends View {
        private final ImageView image;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        CircleDimmedLayer(Context context, ImageView image) {
            super(context);
            this.image = image;
            paint.setColor(0x8C000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (image.getDrawable() == null) {
                return;
            }
            RectF shown = new RectF(image.getDrawable().getBounds());
            image.getImageMatrix().mapRect(shown);
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(shown, Path.Direction.CW);
            path.addCircle(shown.centerX(), shown.centerY(), Math.min(shown.width(), shown.height()) / 2, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}
