/*
 * Groups the handler method, the exception and a developer-mode flag into one value.
 */
package in.cyvadex.daas.we;

import org.springframework.web.method.HandlerMethod;

public interface ErrorContext {

	HandlerMethod getHandlerMethod();

	Exception getException();

	boolean isDeveloperMode();

}
