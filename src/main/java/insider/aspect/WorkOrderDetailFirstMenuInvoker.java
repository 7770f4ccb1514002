package insider.aspect;

import android.view.View;

import com.zaldevik.wit.iov.insider.activity.WorkOrderDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkOrderDetailFirstMenuInvoker extends AroundClosure
{
    public WorkOrderDetailFirstMenuInvoker(final Object[] args) {
        super(args);
    }
    
    /**
     * Runs WorkOrderDetailActivity's setMenuView$0 body with the activity, view and JoinPoint saved in
     * state; returns null.
     */
    @Override
    public Object run(final Object[] array) {
        final Object[] array2 = this.state;
        WorkOrderDetailActivity._lambda$setMenuView$0_aroundBody2((WorkOrderDetailActivity)array2[0], (View)array2[1], (JoinPoint)array2[2]);
        return null;
    }
}
