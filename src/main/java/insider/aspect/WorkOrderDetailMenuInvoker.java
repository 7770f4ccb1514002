package insider.aspect;

import android.view.View;

import com.zaldevik.wit.iov.insider.activity.WorkOrderDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkOrderDetailMenuInvoker extends AroundClosure
{
    public WorkOrderDetailMenuInvoker(final Object[] args) {
        super(args);
    }
    
    /**
     * Runs WorkOrderDetailActivity's setMenuView$1 body with the activity, view and JoinPoint saved in
     * state; returns null.
     */
    @Override
    public Object run(final Object[] array) {
        final Object[] array2 = this.state;
        WorkOrderDetailActivity._lambda$setMenuView$1_aroundBody0((WorkOrderDetailActivity)array2[0], (View)array2[1], (JoinPoint)array2[2]);
        return null;
    }
}
