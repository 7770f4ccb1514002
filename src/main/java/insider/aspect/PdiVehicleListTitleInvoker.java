package insider.aspect;

import android.view.View;

import com.zaldevik.wit.iov.insider.activity.PDIVehicleListActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PdiVehicleListTitleInvoker extends AroundClosure
{
    public PdiVehicleListTitleInvoker(final Object[] args) {
        super(args);
    }
    
    /**
     * Runs PDIVehicleListActivity's initTitle body with the activity, view and JoinPoint saved in state,
     * in that order.
     */
    @Override
    public Object run(final Object[] array) {
        final Object[] array2 = this.state;
        PDIVehicleListActivity._lambda$initTitle$0_aroundBody0((PDIVehicleListActivity)array2[0], (View)array2[1], (JoinPoint)array2[2]);
        return null;
    }
}
