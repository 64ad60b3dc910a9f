/*
 * Declares a contract for any object that can report a Spring HttpStatus.
 */
package in.cyvadex.daas.we;

import org.springframework.http.HttpStatus;

public interface HttpStatusProvider {

	HttpStatus getHttpStatus();
}
