package com.galvetro.social.control;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Crops an image to the largest centred circle, for avatars.
 */
public class CircleTransform implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        // The square's side is the shorter edge. For example, a 300x200 image keeps 200x200
        // starting at x=50, y=0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The radius is half the side, so the circle touches all four edges of the square.
        float radius = size / 2f;
        new Canvas(circle).drawCircle(radius, radius, radius, paint);
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (square != source) {
            // createBitmap can return the source itself when nothing is cropped. This check keeps
            // that bitmap from being recycled twice.
            square.recycle();
        }
        source.recycle();
        return circle;
    }

    @Override
    public String key() {
        // Picasso caches results under this key, so a transform with different output needs a
        // different key.
        return "circle";
    }
}
