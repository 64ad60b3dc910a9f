/*
 * Three lifecycle states a process instance can report: Draft, Processing and Complete.
 */
package in.cyvadex.daas.sbpm.core.model;

public enum ProcessStatus {

    Draft,

    Processing,

    Complete

}
