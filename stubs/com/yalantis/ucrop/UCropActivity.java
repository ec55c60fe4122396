// Part of the uCrop replacement (see UCrop): the crop screen. It shows the source image centre-cropped to the asked
// aspect ratio; "确定" writes the crop as JPEG to the output Uri and returns RESULT_OK with the output Uri, size,
// offset and ratio; a source that can't be read returns RESULT_ERROR with the error; back cancels.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;
    private Bitmap crop;
    private int offsetX, offsetY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Bitmap source;
        try (InputStream is = getContentResolver().openInputStream(in.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            source = BitmapFactory.decodeStream(is);
            if (source == null) throw new IllegalArgumentException("not an image: " + in.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
            finish();
            return;
        }
        float rx = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ry = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int w = source.getWidth(), h = source.getHeight();
        if (rx > 0 && ry > 0) {   // the largest centred area of the ratio
            if (w * ry > h * rx) w = Math.round(h * rx / ry);
            else h = Math.round(w * ry / rx);
        }
        offsetX = (source.getWidth() - w) / 2;
        offsetY = (source.getHeight() - h) / 2;
        crop = Bitmap.createBitmap(source, offsetX, offsetY, w, h);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(crop);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> save());
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(confirm);
        setContentView(root);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // a file Uri (the picker's sandbox) is written directly; other Uris through the resolver
        try (OutputStream os = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            crop.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", crop.getWidth() / (float) crop.getHeight())
                .putExtra("com.yalantis.ucrop.ImageWidth", crop.getWidth())
                .putExtra("com.yalantis.ucrop.ImageHeight", crop.getHeight())
                .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.OffsetY", offsetY));
        finish();
    }
}
