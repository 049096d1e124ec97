/*
 * Runtime-retained marker for classes; it has no members, so only its presence can be checked by
 * reflection.
 */
package com.syvofen.tenet.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WithNoNeedToken {
}
