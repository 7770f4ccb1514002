/*
 * Logs how long each method annotated TimeRecord takes. The before advice pushes the start time
 * onto a per-thread stack and the after advice pops it, so nested or recursive annotated calls on
 * one thread each pair with their own start time. The log line carries the target object, the
 * method name and the elapsed milliseconds.
 */
package com.tencent.cloud.iov.aop;

import android.util.Log;

import org.aspectj.lang.reflect.MethodSignature;

import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.JoinPoint;

import java.util.ArrayDeque;

@Aspect
public class TimeRecordAspect {

    private long mLastTime;

    /**
     * One stack per thread, since annotated methods may run on any thread and must not pop each
     * other's start times.
     */
    private final ThreadLocal<ArrayDeque<Long>> mStartTimes = new ThreadLocal<ArrayDeque<Long>>() {
        @Override
        protected ArrayDeque<Long> initialValue() {
            return new ArrayDeque<>();
        }
    };

    @Pointcut("execution(@com.tencent.cloud.iov.action.TimeRecord * *(..))")
    public void methodTime() {
    }


    @After("methodTime()")
    public void afterExecute(JoinPoint joinPoint) {
        long currentTimeMillis = System.currentTimeMillis();
        long recordTime = currentTimeMillis - mStartTimes.get().pop();
        // Stays empty if the signature is not a MethodSignature; the target prints as null for
        // static methods.
        String name = "";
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
        mStartTimes.get().push(mLastTime);

    }
}
