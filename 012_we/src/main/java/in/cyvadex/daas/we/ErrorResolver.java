/*
 * Declares a resolver that turns an ErrorContext into a Spring ResponseEntity with a body of type
 * T.
 */
package in.cyvadex.daas.we;

import org.springframework.http.ResponseEntity;

public interface ErrorResolver<T> {

	ResponseEntity<T> resolve(ErrorContext errorContext);
}
