/*
 * Holds one camera preview frame in YUV form and turns it into a ZXing luminance source for
 * decoding or into an Android Bitmap. Callers set cropRect, scale and mirrored after construction.
 * toLuminanceSource and mapPoint both read the crop and scale, so those must be set before either
 * is used. mapPoint converts a point found in the cropped, scaled image back to raw-frame
 * coordinates.
 */
package camera.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.RawImageData;

import java.io.ByteArrayOutputStream;

public class PreviewFrame {
    public RawImageData buffer;
    public Rect cropRect;
    public int format;
    public int rotation;
    /**
     * A value of 1 means no downscaling; larger values shrink the crop by that factor in
     * cropAndScale and enlarge mapped points by the same factor.
     */
    public int scale = 1;
    public boolean mirrored;

    public PreviewFrame(byte[] yuvData, int width, int height, int format, int rotation) {
        this.buffer = new RawImageData(yuvData, width, height);
        this.rotation = rotation;
        this.format = format;
        // The check only requires enough bytes for the luminance plane. For example, 640x480 needs
        // at least 307200 bytes, although a full NV21 frame is larger. The buffer is already
        // wrapped before the check runs.
        if (width * height > yuvData.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + width + "x" + height + " > " + yuvData.length);
        }
    }

    public PlanarYUVLuminanceSource toLuminanceSource() {
        RawImageData current = this.buffer;
        // The frame is rotated before cropping, so cropRect is expressed in rotated coordinates.
        current = current.rotateCameraPreview(this.rotation);
        current = current.cropAndScale(this.cropRect, this.scale);
        // The whole processed buffer is passed as the data area, with offsets of zero and no
        // horizontal reversal.
        return new PlanarYUVLuminanceSource(current.getData(),
                current.getWidth(), current.getHeight(),
                0, 0, current.getWidth(), current.getHeight(),
                false);
    }

    public Bitmap toBitmap() {
        return toSampledBitmap(1);
    }

    public Bitmap toSampledBitmap(int sampleSize) {
        return decodeBitmap(this.cropRect, sampleSize);
    }

    public Bitmap decodeBitmap(Rect displayBounds, int sampleSize) {
        Rect bounds = displayBounds;
        if (bounds == null) {
            // A null rect means the whole unrotated frame is compressed.
            bounds = new Rect(0, 0, this.buffer.getWidth(), this.buffer.getHeight());
        } else if (isRotated()) {
            // the rect is in rotated coordinates; swap the axes for the raw frame
            bounds = new Rect(bounds.top, bounds.left, bounds.bottom, bounds.right);
        }

        // YuvImage accepts only the formats it supports, such as NV21 or YUY2, and throws
        // IllegalArgumentException for any other format.
        YuvImage yuvImage = new YuvImage(this.buffer.getData(), this.format, this.buffer.getWidth(), this.buffer.getHeight(), null);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The JPEG is encoded at quality 90 over the chosen bounds, then decoded again to get a
        // Bitmap.
        yuvImage.compressToJpeg(bounds, 90, os);
        byte[] tmp = os.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory treats this as a downscale divisor and rounds it to a power of two, so 3
        // behaves like 2.
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(tmp, 0, tmp.length, options);

        // The decoded crop is raw-oriented, so it is rotated by the full rotation in degrees to
        // match the display.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    public Rect getCropRect() {
        return this.cropRect;
    }

    public byte[] getYuvBytes() {
        return this.buffer.getData();
    }

    public int getHeight() {
        return this.buffer.getHeight();
    }

    public int getWidth() {
        return this.buffer.getWidth();
    }

    public int getFormat() {
        return this.format;
    }

    public int getScale() {
        return this.scale;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    public boolean isRotated() {
        // True for 90 and 270, false for 0 and 180.
        return this.rotation % 180 != 0;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * Example: with scale 2 and a crop starting at left 100, x 30 maps to 160. If mirrored on a
     * 640-wide frame, it then becomes 480. cropRect must be non-null here.
     */
    public ResultPoint mapPoint(ResultPoint resultPoint) {
        float x = resultPoint.getX() * this.scale + this.cropRect.left;
        float y = resultPoint.getY() * this.scale + this.cropRect.top;
        if (this.mirrored) {
            x = this.buffer.getWidth() - x;
        }
        return new ResultPoint(x, y);
    }
}
