package insider.aspect;

import android.view.View;

import com.zaldevik.wit.iov.insider.activity.InsiderSearchActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InsiderSearchTitleInvoker extends AroundClosure
{
    public InsiderSearchTitleInvoker(final Object[] args) {
        super(args);
    }
    
    /**
     * Runs the static initTitle body with the view and JoinPoint saved in state; the argument array is
     * ignored.
     */
    @Override
    public Object run(final Object[] array) {
        final Object[] array2 = this.state;
        InsiderSearchActivity._lambda$initTitle$0_aroundBody2((View)array2[0], (JoinPoint)array2[1]);
        return null;
    }
}
