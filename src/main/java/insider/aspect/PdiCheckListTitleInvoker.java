package insider.aspect;

import android.view.View;

import com.zaldevik.wit.iov.insider.activity.PDICheckListActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PdiCheckListTitleInvoker extends AroundClosure
{
    public PdiCheckListTitleInvoker(final Object[] args) {
        super(args);
    }
    
    /**
     * Runs PDICheckListActivity's initTitle body with the activity, view and JoinPoint saved in state,
     * in that order.
     */
    @Override
    public Object run(final Object[] array) {
        final Object[] array2 = this.state;
        PDICheckListActivity._lambda$initTitle$0_aroundBody0((PDICheckListActivity)array2[0], (View)array2[1], (JoinPoint)array2[2]);
        return null;
    }
}
