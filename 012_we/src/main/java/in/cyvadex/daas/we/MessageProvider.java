/*
 * Declares a contract for any object that can report a string message.
 */
package in.cyvadex.daas.we;

public interface MessageProvider {

	String getMessage();
}
