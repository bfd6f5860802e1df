// Stand-in for the Baidu OCR SDK's camera screen (a device, not served by the registry): it
// writes a photo to outputFilePath, or with "pick" copies the picture at "imageUri" there, and
// returns RESULT_OK with the content type.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String output = intent.getStringExtra(KEY_OUTPUT_FILE_PATH);
        try (OutputStream out = new FileOutputStream(output)) {
            if (intent.getStringExtra("pick") != null) {
                try (InputStream in = getContentResolver().openInputStream(Uri.parse(intent.getStringExtra("imageUri")))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } else {
                // No camera is opened here: a fixed 64 by 48 gray picture is saved as a JPEG at
                // quality 90. The Baidu OCR SDK's own camera screen instead has the user take the
                // photo with the device camera.
                Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                photo.eraseColor(Color.GRAY);
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(KEY_CONTENT_TYPE, intent.getStringExtra(KEY_CONTENT_TYPE));
        setResult(RESULT_OK, result);
        finish();
    }
}
