/*
 * Declares a contract for any object that can report a string error code.
 */
package in.cyvadex.daas.we;

public interface ErrorCodeProvider {

	String getErrorCode();
}
