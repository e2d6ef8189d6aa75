// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop): with no cropping screen, it centre-crops the source image to the asked aspect ratio, scales it down to the max size, saves it as JPEG to the destination and finishes at once with the result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike uCrop's UCropActivity, which shows a cropping screen where the user adjusts the
        // frame, this stub shows no screen: it decodes, centre-crops and scales the image in
        // onCreate and finishes at once.
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap cropped = crop(request.getParcelableExtra(UCrop.EXTRA_INPUT_URI),
                    request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                    request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                    request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            try (OutputStream out = openOutput(output)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Cannot write the cropped image to " + output);
                }
            }
            // uCrop's result Intent also carries the crop's aspect ratio, the output image's width
            // and height and the crop offsets; this stub puts only the output Uri there.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap crop(Uri input, float ratioX, float ratioY, int maxWidth, int maxHeight) throws IOException {
        if (input == null) {
            throw new IOException("No input image");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(input, options);
        // Decode at a reduced size when the image is at least twice as large as needed.
        options.inSampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                    && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(input, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode the image " + input);
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            int cropWidth = width;
            int cropHeight = Math.round(width / ratio);
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = Math.round(height * ratio);
            }
            cropWidth = Math.max(1, Math.min(cropWidth, width));
            cropHeight = Math.max(1, Math.min(cropHeight, height));
            bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                    cropWidth, cropHeight);
            width = cropWidth;
            height = cropHeight;
        }
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        return bitmap;
    }

    private OutputStream openOutput(Uri output) throws IOException {
        // A file Uri is written directly, as ContentResolver reads one; other Uris go through their provider.
        if (output != null && ContentResolver.SCHEME_FILE.equals(output.getScheme())) {
            return new FileOutputStream(output.getPath());
        }
        return getContentResolver().openOutputStream(output);
    }

    private Bitmap decode(Uri input, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(input)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
