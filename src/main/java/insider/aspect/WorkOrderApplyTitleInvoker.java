package insider.aspect;

import android.view.View;

import com.zaldevik.wit.iov.insider.activity.WorkOrderApplyActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkOrderApplyTitleInvoker extends AroundClosure
{
    public WorkOrderApplyTitleInvoker(final Object[] args) {
        super(args);
    }
    
    /**
     * Runs WorkOrderApplyActivity's initTitle body with the activity, view and JoinPoint saved in state,
     * ignoring the argument.
     */
    @Override
    public Object run(final Object[] array) {
        final Object[] array2 = this.state;
        WorkOrderApplyActivity._lambda$initTitle$0_aroundBody0((WorkOrderApplyActivity)array2[0], (View)array2[1], (JoinPoint)array2[2]);
        return null;
    }
}
