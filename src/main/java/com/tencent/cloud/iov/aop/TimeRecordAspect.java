package com.tencent.cloud.iov.aop;

import android.util.Log;

import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.JoinPoint;

@Aspect
public class TimeRecordAspect {

    private long mLastTime;

    @Pointcut("execution(@com.tencent.cloud.iov.action.TimeRecord * *(..))")
    public void methodTime() {
    }


    @After("methodTime()")
    public void afterExecute(JoinPoint joinPoint) {
        long currentTimeMillis = System.currentTimeMillis();
        long recordTime = currentTimeMillis - mLastTime;
        String name = "";
        // The method name is logged only for this signature type; otherwise it stays empty.
        if (joinPoint.getSignature() instanceof MethodSignature) {
            MethodSignature signature = (MethodSignature) joinPoint.getSignature();
            if (signature != null) {
                name = signature.getName();
            }
        }

        Log.i("TimeRecord", joinPoint.getTarget() + "," + name + ",timeRecord:" + recordTime);
    }


    @Before("methodTime()")
    public void beforeExecute(JoinPoint joinPoint) {
        mLastTime = System.currentTimeMillis();

    }
}
