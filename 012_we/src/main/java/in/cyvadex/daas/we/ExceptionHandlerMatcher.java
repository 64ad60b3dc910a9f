/*
 * Declares a yes-or-no test on a pairing of a handler method and an exception.
 */
package in.cyvadex.daas.we;

import org.springframework.web.method.HandlerMethod;

public interface ExceptionHandlerMatcher {

	boolean isMatched(HandlerMethod handlerMethod, Exception ex);
}
