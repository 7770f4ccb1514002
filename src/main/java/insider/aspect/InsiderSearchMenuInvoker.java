package insider.aspect;

import android.view.View;

import com.zaldevik.wit.iov.insider.activity.InsiderSearchActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InsiderSearchMenuInvoker extends AroundClosure
{
    public InsiderSearchMenuInvoker(final Object[] args) {
        super(args);
    }
    
    /**
     * Runs InsiderSearchActivity's setMenuView body with the activity, view and JoinPoint saved in
     * state; the argument is ignored.
     */
    @Override
    public Object run(final Object[] array) {
        final Object[] array2 = this.state;
        InsiderSearchActivity._lambda$setMenuView$1_aroundBody0((InsiderSearchActivity)array2[0], (View)array2[1], (JoinPoint)array2[2]);
        return null;
    }
}
