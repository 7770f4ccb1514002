/*
 * Stand-in for AndroidEventBus (org.simple:androideventbus, not served by any registry here):
 * marks a method of a registered object that receives posted events of its parameter's type.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
}
