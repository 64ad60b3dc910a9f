/*
 * Narrows ErrorDataProvider so that its error data is a list of FormError entries.
 */
package in.cyvadex.daas.we;

import java.util.List;

public interface FormErrorProvider extends ErrorDataProvider<List<FormError>> {

}
