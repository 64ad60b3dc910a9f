/*
 * Declares an empty class with only the implicit no-argument constructor and no behavior.
 */
package in.cyvadex.daas.we;

public class ErrorHandler {
}
