package com.privovio.library.base.benefit;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that handles the message with the given {@code what}
 * on the looper of a {@link BenefitHandler}.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BenefitMethod {
    /**
     * Message what handled by the method; must be unique within one handler.
     */
    int value();
}
