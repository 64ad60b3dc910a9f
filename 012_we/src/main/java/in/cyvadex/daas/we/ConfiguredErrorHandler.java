/*
 * Declares an empty marker interface with no methods, so implementing it adds no behavior.
 */
package in.cyvadex.daas.we;

public interface ConfiguredErrorHandler {

}
