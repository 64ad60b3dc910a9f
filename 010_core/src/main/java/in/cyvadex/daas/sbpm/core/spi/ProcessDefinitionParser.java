/*
 * Turns definition text read from a stream, a file or a string into a list of activity
 * definitions, and toString writes such a list back out as text.
 */
package in.cyvadex.daas.sbpm.core.spi;

import in.cyvadex.daas.sbpm.core.model.ActivityDefinition;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public interface ProcessDefinitionParser {

    List<ActivityDefinition> parse(InputStream inputStream);

    List<ActivityDefinition> parse(File file);

    List<ActivityDefinition> parse(String processDefinition);

    String toString(List<ActivityDefinition> activities);

}
