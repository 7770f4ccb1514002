/*
 * Builds a tire-pressure dialog through DialogUtils.showDialog, exposes six TextViews for the tire
 * readings, and offers show and dismiss helpers. A close click goes to onCloseClicked, which packs
 * this, the view and a join point into a TirePressureCloseClosure and hands it to
 * SingleClickAspect. When the closure runs, it calls closeDialog, which dismisses the dialog. The
 * static join point part is created by the class initializer before any instance exists.
 */
package com.zaldevik.wit.iov.car.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.car.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TirePressureDialog {
    
    public final Dialog dialog;
    public final TextView frontLeftText;
    public final TextView frontRightText;
    public final TextView rearLeftOuterText;
    public final TextView rearLeftInnerText;
    public final TextView rearRightOuterText;
    public final TextView rearRightInnerText;

    public TirePressureDialog(@NonNull Activity context, ViewGroup parent){
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_tire_pressure, parent, false);

        View closeView = rootView.findViewById(R.id.vw_close);
        // The listener is set before dialog is assigned, but dialog is read only on click, by
        // which point the constructor has finished.
        closeView.setOnClickListener(this::onCloseClicked);
        dialog = DialogUtils.showDialog(context, rootView, null,null,null, null);
        frontLeftText = rootView.findViewById(R.id.tv_tire_pressure_fl);
        frontRightText = rootView.findViewById(R.id.tv_tire_pressure_fr);
        rearLeftOuterText = rootView.findViewById(R.id.tv_tire_pressure_rll);
        rearRightOuterText = rootView.findViewById(R.id.tv_tire_pressure_rrr);
        rearLeftInnerText = rootView.findViewById(R.id.tv_tire_pressure_rlr);
        rearRightInnerText = rootView.findViewById(R.id.tv_tire_pressure_rrl);
    }

    public void reset(){

    }

    public void dismissDialog(){
        dialog.dismiss();
    }

    public void showDialog(){
        dialog.show();
    }

    /**
     * Runs the close click through SingleClickAspect.
     */
    public final void onCloseClicked(View view) {
        try {
            // The state order is this, view, join point, which matches the casts in
            // TirePressureCloseClosure.run.
            Object[] state = {this, view, Factory.makeJP(joinPointStaticPart, this, this, view)};
            // SingleClickAspect decides whether the closure runs; if it does, closeDialog
            // dismisses the dialog.
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new TirePressureCloseClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, without wrapping it.
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart joinPointStaticPart;

    static {
        // Runs once at class load, so joinPointStaticPart is set before onCloseClicked can read
        // it.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("TirePressureStatusDialog.java", TirePressureDialog.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$0", "com.zaldevik.wit.iov.car.widget.TirePressureStatusDialog", "android.view.View", "view", "", "void"), 31);
    }

    public static final void closeDialog(TirePressureDialog outerThis, View view, JoinPoint thisJoinPoint) {
        outerThis.dismissDialog();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
