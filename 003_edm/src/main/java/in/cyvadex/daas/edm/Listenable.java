/*
 * Marker annotation with no elements, allowed only on methods and readable through reflection at
 * runtime.
 */
package in.cyvadex.daas.edm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Listenable {
}
