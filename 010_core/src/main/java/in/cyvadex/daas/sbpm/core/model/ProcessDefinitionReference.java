/*
 * Lightweight pointer to a process definition: reference id, name and definition text.
 */
package in.cyvadex.daas.sbpm.core.model;

public interface ProcessDefinitionReference {

    String getRefId();

    String getName();

    String getDefinition();

}
