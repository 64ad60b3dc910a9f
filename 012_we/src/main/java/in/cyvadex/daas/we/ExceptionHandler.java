/*
 * Defines a generic contract that turns a caught Throwable of type T into a raw Spring
 * ResponseEntity.
 */
package in.cyvadex.daas.we;

import org.springframework.http.ResponseEntity;

public interface ExceptionHandler<T extends Throwable> {
    ResponseEntity handle(T exception);
}
