/*
 * Concrete presenter fixing DiscoverNewsBasePresenter's type parameters to itself and
 * DiscoverNewsView.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.message.view.impl.DiscoverNewsView;

public class DiscoverNewsPresenter
        extends DiscoverNewsBasePresenter<DiscoverNewsPresenter, DiscoverNewsView> {

}
