/*
 * Declares a builder that makes an ErrorContext from the servlet request, the servlet response,
 * the handler method and the exception. The request and response are passed in, but ErrorContext
 * exposes none of them.
 */
package in.cyvadex.daas.we;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;

public interface ErrorContextBuilder {

	ErrorContext build(HttpServletRequest request,
					   HttpServletResponse response,
					   HandlerMethod handlerMethod,
					   Exception ex);
}
