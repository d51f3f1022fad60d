/*
 * Picasso transformation that centre-crops a bitmap to a square and paints it through a shader as
 * an antialiased circle. The result has the same side length as the square.
 */
package app.binding;

import com.squareup.picasso.Transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

// Crops the source to a centered square and draws it as a circle.
public class CircleTransformation implements Transformation {
	@Override
	public Bitmap transform(Bitmap source) {
		// For a 100x60 source, size is 60, x is (100-60)/2 = 20 and y is 0.
		int size = Math.min(source.getWidth(), source.getHeight());

		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;

		Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
		// createBitmap can return the source itself when the crop covers the whole bitmap, so the
		// source is only recycled when it is a different object.
		if (squaredBitmap != source) {
			source.recycle();
		}

		Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

		android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
		Paint paint = new Paint();
		BitmapShader shader =
				new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setAntiAlias(true);

		// The radius is half the side and the circle is centred at (r, r), so for size 60 a circle
		// of radius 30 fills the square.
		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);

		// The square copy is no longer needed once it has been drawn into the output bitmap.
		squaredBitmap.recycle();
		return bitmap;
	}

	@Override
	public String key() {
		// Picasso uses this key to tell this transformation's cached results apart from others.
		return "circle";
	}
}
