package app.ui;

/**
 * The calls that ProductPictureAlbumPresenter's view makes on it.
 */
public interface ProductPictureAlbumContract {

}
