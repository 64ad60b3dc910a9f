package in.cyvadex.daas.es.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the id property of an entity.
 * 
 */
@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {

    /**
     * Specifies the primary key generation strategy to use for the database.
     *
     * @see GenerationType#AUTO
     */
    GenerationType strategy() default GenerationType.AUTO;
}
