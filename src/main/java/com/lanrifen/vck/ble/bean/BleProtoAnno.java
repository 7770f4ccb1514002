package com.lanrifen.vck.ble.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vehicle.ble.proto.ProtoMessage;

/**
 * Marks a BLE message class with its message id; a request also names the class its reply is
 * decoded into.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BleProtoAnno {
    byte msgId();

    String desc() default "";

    Class<? extends ProtoMessage> respCls() default ProtoMessage.class;
}
