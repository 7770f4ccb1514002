/*
 * Presenter for ProductPictureAlbumView that declares ProductPictureAlbumContract but adds no
 * members beyond what WitIovPresenter provides.
 */
package app.message.presenter;

import app.ui.ProductPictureAlbumContract;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.ProductPictureAlbumView;

public class ProductPictureAlbumPresenter extends WitIovPresenter<ProductPictureAlbumView> implements ProductPictureAlbumContract {
}
