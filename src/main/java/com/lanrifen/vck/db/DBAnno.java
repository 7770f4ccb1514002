package com.lanrifen.vck.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a record field: isDBField false keeps it out of the table, isPK marks the primary key and
 * isPKNeed2Ins whether the key is written on insert rather than assigned by SQLite.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBAnno {
    boolean isDBField() default true;

    boolean isPK() default false;

    boolean isPKNeed2Ins() default false;
}
