/*
 * Declares a handler that takes a ResponseEntity with a body of type T, together with the web
 * request and the handler method. Its method returns nothing, so any result must show up through
 * the objects passed in.
 */
package in.cyvadex.daas.we;

import org.springframework.http.ResponseEntity;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.method.HandlerMethod;

public interface ErrorResponseHandler<T> {

	void handle(ServletWebRequest webRequest,
				HandlerMethod handlerMethod,
				ResponseEntity<T> responseEntity);
}
