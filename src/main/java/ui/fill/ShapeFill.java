package ui.fill;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.AndroidSdk;

/**
 * A fill is one of four kinds chosen by type. Only the fields that match type are read when
 * drawing; the rest are ignored.
 */
public class ShapeFill {

  public enum GradientDirection {
    DOWN,
    UP,
    RIGHT,
    LEFT,
  }

  public enum FillType {
    EMPTY,
    COLOR,
    LINEAR_GRADIENT,
    DRAWABLE,
  }

  /**
   * EMPTY has no case in either draw method, so a default fill draws nothing.
   */
  public FillType type = FillType.EMPTY;
  @Nullable public Drawable drawable;
  @Nullable public int[] colors;
  @Nullable public float[] positions;
  @Nullable public Integer color = null;
  /**
   * This is color with its alpha scaled by alpha. setColor and setAlpha keep it in step; writing
   * color or alpha directly leaves it stale until updateEffectiveColor runs.
   */
  public Integer effectiveColor = null;
  /**
   * Expected in 0..255. 255 leaves the colour's own alpha unchanged.
   */
  public int alpha = 255;

  public ShapeFill() {}

  public ShapeFill(int color) {
    super();
    this.type = FillType.COLOR;
    this.color = color;
    updateEffectiveColor();
  }

  /**
   * Gradient and drawable fills leave color null, so effectiveColor stays null for them.
   */
  public ShapeFill(int color1, int color2) {
    super();
    this.type = FillType.LINEAR_GRADIENT;
    colors = new int[] { color1, color2 };
  }

  public ShapeFill(@NonNull int[] colors) {
    super();
    this.type = FillType.LINEAR_GRADIENT;
    this.colors = colors;
  }

  public ShapeFill(@NonNull int[] colors, @NonNull float[] positions) {
    super();
    this.type = FillType.LINEAR_GRADIENT;
    this.colors = colors;
    this.positions = positions;
  }

  public ShapeFill(@NonNull Drawable drawable) {
    super();
    this.type = FillType.DRAWABLE;
    this.drawable = drawable;
  }

  /**
   * Example: color 0x80FF0000 (alpha 128) with alpha 128 gives 128/255 * 128/255 * 255 = 64.25,
   * floored to 64, so 0x40FF0000.
   */
  public final void updateEffectiveColor() {
    if (this.color == null) {
      this.effectiveColor = null;
    } else {
      // Ensure the colour alpha is reduced by the global alpha
      double colorAlpha = (double)(this.color >>> 24);
      colorAlpha = colorAlpha / 255.0;
      colorAlpha *= (double)this.alpha / 255.0;
      // Flooring means the result never exceeds the colour's own alpha.
      int colorAlphaInt = (int)Math.floor(colorAlpha * 255.0);
      // Mask the passed object's original alpha from the integer value
      int colorValue = 16777215 & this.color;
      // Overlay the new alpha
      this.effectiveColor = colorValue | colorAlphaInt << 24;
    }
  }

  /**
   * Throws below API 18 instead of drawing nothing.
   */
  public final void checkDrawableSupport() {
    // Require *API level 18*
    int sdkVersion = AndroidSdk.getSdkInt();
    if (sdkVersion < 18) {
      throw new RuntimeException("Fill-drawables not (yet) supported below API level "
                                 + 18 + ", this code was run on API level " + sdkVersion + ".");
    }
  }

  /**
   * A null bounds forces the COLOR case onto the paint path. In the DRAWABLE case it sizes the
   * drawable to the whole canvas.
   */
  public void draw(Canvas canvas, Path path, Paint paint, @Nullable RectF bounds) {
    switch (this.type) {
      // Draw using a single solid color
      case COLOR:
        if (this.effectiveColor == null) {
          return;
        }

        // When the new method of setting fills is available...
        if (bounds != null && this.isFillSupported()) {
          // Save the canvas so we can reset the clip afterwards
          int savedCanvas = canvas.save();
          // Clip this drawing area to the will-be-drawn path
          canvas.clipPath(path);
          // Draw the color covering the entire clip section
          canvas.drawColor(this.effectiveColor);
          // Restore the saved canvas to reset the clipping bounds
          canvas.restoreToCount(savedCanvas);
        } else {
          // Store the original values in the paint object
          int originalColor = paint.getColor();
          // Colour and style are put back so the caller can reuse the same paint for other shapes.
          Paint.Style originalStyle = paint.getStyle();
          // Set the styles to fill and the effective color and draw the path
          paint.setStyle(Paint.Style.FILL);
          paint.setColor(this.effectiveColor);
          canvas.drawPath(path, paint);
          // Set back the original values
          paint.setColor(originalColor);
          paint.setStyle(originalStyle);
        }
        break;
      // Draw using a linear gradient across the canvas
      case LINEAR_GRADIENT:
        if (this.colors == null) {
          return;
        }

        // Create and set the shader on the paint object
        Shader shader = new LinearGradient(0.0f, 0.0f, canvas.getWidth(),
            canvas.getHeight(), colors, positions, Shader.TileMode.MIRROR);
        paint.setShader(shader);
        canvas.drawPath(path, paint);
        break;
      // Draw using an arbitrary drawable
      case DRAWABLE:
        if (this.drawable == null) {
          return;
        }
        // This comes after the null check, so a null drawable returns quietly even on older API
        // levels.
        this.checkDrawableSupport();
        // Save the canvas so we can reset the clip afterwards
        int savedCanvas = canvas.save();
        // Clip this drawing area to the will-be-drawn path
        canvas.clipPath(path);
        // Set the draw bounds on the drawing area
        this.drawable.setBounds(
            bounds == null ? 0 : (int)bounds.left,
            bounds == null ? 0 : (int)bounds.top,
            bounds == null ? canvas.getWidth() : (int)bounds.right,
            bounds == null ? canvas.getHeight() : (int)bounds.bottom);
        drawable.draw(canvas);
        // Reset the clipping rectangle
        canvas.restoreToCount(savedCanvas);

        break;
    }
  }

  public void drawInRect(Canvas canvas, Paint paint, float left, float top,
                         float right, float bottom, GradientDirection gradientDirection) {
    switch (this.type) {
      // Draw using a single solid color
      case COLOR:
        if (this.effectiveColor == null) {
          return;
        }

        // When the new method of setting fills is available...
        if (this.isFillSupported()) {
          // Save the canvas so we can reset the clip afterwards
          int savedCanvas = canvas.save();
          // Clip this drawing area to the will-be-drawn rect
          canvas.clipRect(left, top, right, bottom);
          // Draw the color covering the entire clip section
          canvas.drawColor(this.effectiveColor);
          // Restore the saved canvas to reset the clipping bounds
          canvas.restoreToCount(savedCanvas);
        } else {
          // Store the original values in the paint object
          int originalColor = paint.getColor();
          Paint.Style originalStyle = paint.getStyle();
          // Set the styles to fill and the effective color and draw the path
          paint.setStyle(Paint.Style.FILL);
          paint.setColor(this.effectiveColor);
          canvas.drawRect(left, top, right, bottom, paint);
          // Set back the original values
          paint.setColor(originalColor);
          paint.setStyle(originalStyle);
        }
        break;
      // Draw using a linear gradient in the given direction
      case LINEAR_GRADIENT:
        if (this.colors == null) {
          return;
        }
        // Calculate the gradient direction from the passed enum
        float x0 = (int)(gradientDirection == GradientDirection.RIGHT
            ? right
            : gradientDirection == GradientDirection.LEFT
                ? left
                : left);
        float y0 = (int)(gradientDirection == GradientDirection.UP
            ? bottom
            : gradientDirection == GradientDirection.DOWN
                ? top
                : top);
        float x1 = (int)(gradientDirection == GradientDirection.RIGHT
            ? left
            : gradientDirection == GradientDirection.LEFT
                ? right
                : left);
        float y1 = (int)(gradientDirection == GradientDirection.UP
            ? top
            : gradientDirection == GradientDirection.DOWN
                ? bottom
                : top);
        // Create and set the shader on the paint object
        Shader shader = new LinearGradient(x0, y0, x1, y1, colors, this.positions,
            Shader.TileMode.MIRROR);
        paint.setShader(shader);
        // Draw the rect
        canvas.drawRect(left, top, right, bottom, paint);
        break;
      // Draw using an arbitrary drawable
      case DRAWABLE:
        if (this.drawable == null) {
          return;
        }
        // Set the drawable's bounds to the rect
        this.drawable.setBounds((int)left, (int)top, (int)right, (int)bottom);
        // No API check and no clip here; the drawable is limited only by its bounds.
        this.drawable.draw(canvas);

        break;
    }
  }

  public int getAlpha() { return this.alpha; }

  @Nullable public Integer getColor() { return color; }

  public int[] getColors() { return this.colors; }

  public float[] getPositions() { return this.positions; }

  public FillType getType() { return this.type; }

  // Clipped color fills are only used from API level 18 on
  public final boolean isFillSupported() {
    return AndroidSdk.getSdkInt() >= 18;
  }

  public void setAlpha(int alpha) {
    this.alpha = alpha;
    this.updateEffectiveColor();
  }

  public void setColor(int color) {
    this.color = color;
    this.updateEffectiveColor();
  }

  /**
   * positions is left as it was, so any positions set earlier must suit two colours.
   */
  public void setStartEndColors(int startColor, int endColor) {
    this.colors = new int[] { startColor, endColor };
  }

  public void setColors(int[] colors) { this.colors = colors; }

  public void setPositions(float[] positions) { this.positions = positions; }

  public void setType(FillType type) { this.type = type; }
}
