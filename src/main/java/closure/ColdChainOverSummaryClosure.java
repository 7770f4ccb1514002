package closure;

import com.zaldevik.wit.iov.manager.activity.ColdChainOverSummaryActivity;
import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {View, JoinPoint} and run proceeds into
 * ColdChainOverSummaryActivity._lambda$initTitle$0_aroundBody0.
 */
public class ColdChainOverSummaryClosure extends AroundClosure {

    public ColdChainOverSummaryClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ColdChainOverSummaryActivity._lambda$initTitle$0_aroundBody0((View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
