package insider.aspect;

import android.view.View;

import com.zaldevik.wit.iov.insider.activity.VehicleStatusQueryActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleStatusTitleInvoker extends AroundClosure
{
    public VehicleStatusTitleInvoker(final Object[] args) {
        super(args);
    }
    
    /**
     * Runs VehicleStatusQueryActivity's initTitle body with the activity, view and JoinPoint saved in
     * state, ignoring the argument.
     */
    @Override
    public Object run(final Object[] array) {
        final Object[] array2 = this.state;
        VehicleStatusQueryActivity._lambda$initTitle$0_aroundBody0((VehicleStatusQueryActivity)array2[0], (View)array2[1], (JoinPoint)array2[2]);
        return null;
    }
}
