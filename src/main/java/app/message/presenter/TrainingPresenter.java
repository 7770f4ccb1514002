/*
 * Presenter for TrainingView that implements TrainingContract with no members of its own, relying
 * on WitIovPresenter.
 */
package app.message.presenter;

import app.ui.TrainingContract;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.TrainingView;

public class TrainingPresenter extends WitIovPresenter<TrainingView> implements TrainingContract {
}
