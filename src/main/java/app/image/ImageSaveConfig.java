/*
 * Bundles the settings for saving a bitmap: size limits, compression format and quality, target
 * directory and file name, and a GridCell key. All values are set through the constructor and
 * exposed both as public fields and through getters.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * <b>创建描述:</b>  <br> 图片保存配置 <br>
 */
public class ImageSaveConfig {
    public int maxWidth;
    public int maxHeight;
    public Bitmap.CompressFormat format;
    public int quality;
    public String directory;
    public String fileName;
    /**
     * Because this is a GridCell, keys compare by row, column and level.
     */
    public GridCell sizeKey;

    public ImageSaveConfig(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality,String directory,String fileName,GridCell sizeKey) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
        this.directory=directory;
        this.fileName=fileName;
        this.sizeKey=sizeKey;
    }

    public Bitmap.CompressFormat getFormat() {
        return format;
    }

    public int getQuality() {
        return quality;
    }

    public GridCell getSizeKey() {
        return sizeKey;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFileName() {
        return fileName;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
