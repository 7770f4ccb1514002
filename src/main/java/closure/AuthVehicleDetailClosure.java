package closure;

import com.zaldevik.wit.iov.manager.activity.AuthVehicleDetailActivity;
import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {AuthVehicleDetailActivity, View, JoinPoint} and run proceeds into
 * AuthVehicleDetailActivity._lambda$initTitle$0_aroundBody0.
 */
public class AuthVehicleDetailClosure extends AroundClosure {

    public AuthVehicleDetailClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AuthVehicleDetailActivity._lambda$initTitle$0_aroundBody0((AuthVehicleDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
