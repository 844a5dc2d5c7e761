/*
 * Stand-in for the annotation of the maker's swagger extension, which swagger-annotations lacks.
 */
package io.swagger.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiOperationSupport {

    int order() default 0;

    String author() default "";
}
