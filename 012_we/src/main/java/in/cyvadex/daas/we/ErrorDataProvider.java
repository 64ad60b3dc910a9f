/*
 * Declares a generic contract for any object that supplies error data of type T.
 */
package in.cyvadex.daas.we;

public interface ErrorDataProvider<T> {

	T getErrorData();
}
