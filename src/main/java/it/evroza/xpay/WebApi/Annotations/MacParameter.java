package it.evroza.xpay.WebApi.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that takes part in the MAC; fields are joined in ascending priority. A null value
 * is left out unless skipIfNull is false, in which case it counts as empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MacParameter {

    int priority();

    boolean skipIfNull() default true;
}
