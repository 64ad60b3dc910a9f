/*
 * Read-only view of one run of an activity definition inside a process instance, tied to a
 * business reference and carrying a current status. Its fields fall into two halves: how it was
 * received (the action and user that started it, its receiver and time) and how it was moved on
 * (action, user and time).
 */
package in.cyvadex.daas.sbpm.core.model;

import java.util.Date;

public interface ActivityInstance {

    String getId();

    String getName();

    ProcessInstance getProcessInstance();

    ActivityDefinition getActivityDefinition();

    BusinessReference getBusinessReference();

    /**
     * 当前活动状态
     */
    ActivityStatus getStatus();

    /**
     * 导致活动开始时的ActivityAction
     */
    ActionReference getFromAction();

    /**
     * 导致活动开始的UserReference
     */
    UserReference getFromBy();

    /**
     * 接收活动的人员
     */
    UserReference getReceiver();

    /**
     * 活动开始时间
     */
    Date getReceiveAt();

    /**
     * 流转动作
     */
    ActionReference getProcessAction();

    /**
     * 流转人员
     */
    UserReference getProcessBy();

    /**
     * 流转操作时间
     */
    Date getProcessAt();

}
