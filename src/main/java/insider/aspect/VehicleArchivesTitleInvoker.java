package insider.aspect;

import android.view.View;

import com.zaldevik.wit.iov.insider.activity.VehicleArchivesDetailsActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleArchivesTitleInvoker extends AroundClosure
{
    public VehicleArchivesTitleInvoker(final Object[] args) {
        super(args);
    }
    
    /**
     * Runs VehicleArchivesDetailsActivity's initTitle body with the activity, view and JoinPoint saved
     * in state, ignoring the argument.
     */
    @Override
    public Object run(final Object[] array) {
        final Object[] array2 = this.state;
        VehicleArchivesDetailsActivity._lambda$initTitle$0_aroundBody0((VehicleArchivesDetailsActivity)array2[0], (View)array2[1], (JoinPoint)array2[2]);
        return null;
    }
}
