package com.zaldevik.wit.iov.base.glide;

import android.view.ViewGroup;
import android.widget.ImageView;

/** The size an ImageView will show a picture at, to load it no larger. */
public class GlideIovUtils {

    /** {width, height} from the layout params or, failing that, the measured size; 0 if unknown. */
    public static int[] getDefaultImageWH(ImageView imageView) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        int w = lp != null && lp.width > 0 ? lp.width : imageView.getWidth();
        int h = lp != null && lp.height > 0 ? lp.height : imageView.getHeight();
        return new int[]{w, h};
    }

    public static boolean isValid(int[] size) {
        return size != null && size.length == 2 && size[0] > 0 && size[1] > 0;
    }
}
