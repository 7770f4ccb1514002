/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.zaldevik.wit.iov.message.view;

public interface  IProductPictureAlbumView {
}
