package in.cyvadex.daas.sbpm.core.model;

/**
 * Start and End bound the flow; Preemptive covers the normal activities between them.
 */
public enum ActivityType {

    //开始Activity
    Start,

    //正常Activity
    Preemptive,

    //结束Activity
    End
}
