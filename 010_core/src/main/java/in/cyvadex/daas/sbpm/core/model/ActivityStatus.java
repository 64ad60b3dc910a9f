package in.cyvadex.daas.sbpm.core.model;

/**
 * Pending and Claimed are open states; ByOther and Processed are final states.
 */
public enum ActivityStatus {

    /**
     * 待处理 -- 待认领
     */
    Pending,

    /**
     * 已认领 -- 待流转
     */
    Claimed,

    /**
     * 被他人处理
     */
    ByOther,

    /**
     * 已流转
     */
    Processed
}
