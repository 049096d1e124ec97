/*
 * Marks a method that OnClickAspect lets through without throttling; it is kept at runtime so the
 * reflection check can see it.
 */
package aspect.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SkipThrottle {

}
