/*
 * Expands a participant pattern string into a list of participants of type T.
 */
package in.cyvadex.daas.sbpm.core.spi;

import java.util.List;

public interface ParticipantParser<T> {

    List<T> parse(String participantPattern);

}
