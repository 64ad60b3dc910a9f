/*
 * Runs workflow processes over this module's MongoDB model classes, using the inherited workflow
 * repository for all reads and writes and the injected ParticipantParser to pick task receivers.
 * startProcess saves a running process instance, a start activity already marked processed, and
 * one pending activity instance for each participant of the next step. claimActivity moves one
 * pending instance to Claimed and marks the same step's other instances in that process as
 * ByOther. processActivity then needs a claimed instance, matches the requested action to a
 * router, and either completes the process or opens the next step's instances. Both start and
 * process steps also write ProcessHistory entries.
 */
package in.cyvadex.daas.sbpm.mongodb.spiImpl;

import in.cyvadex.daas.sbpm.core.exception.ActivityDefinitionException;
import in.cyvadex.daas.sbpm.core.exception.ActivityDefinitionNotFoundException;
import in.cyvadex.daas.sbpm.core.exception.ActivityInstanceNotFoundException;
import in.cyvadex.daas.sbpm.core.exception.ProcessDefinitionException;
import in.cyvadex.daas.sbpm.core.exception.ProcessDefinitionNotFoundException;
import in.cyvadex.daas.sbpm.core.exception.ProcessInstanceException;
import in.cyvadex.daas.sbpm.core.model.ActionRequest;
import in.cyvadex.daas.sbpm.core.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.core.model.ActivityRouter;
import in.cyvadex.daas.sbpm.core.model.ActivityStatus;
import in.cyvadex.daas.sbpm.core.model.ActivityType;
import in.cyvadex.daas.sbpm.core.model.DefaultActionReference;
import in.cyvadex.daas.sbpm.core.model.DefaultNamedBusinessReference;
import in.cyvadex.daas.sbpm.core.model.DefaultNamedUserReference;
import in.cyvadex.daas.sbpm.core.model.DefaultProcessDefinitionReference;
import in.cyvadex.daas.sbpm.core.model.Participant;
import in.cyvadex.daas.sbpm.core.model.ProcessDefinition;
import in.cyvadex.daas.sbpm.core.model.ProcessStatus;
import in.cyvadex.daas.sbpm.core.model.UserReference;
import in.cyvadex.daas.sbpm.core.service.AbstractWorkflowService;
import in.cyvadex.daas.sbpm.core.spi.ParticipantParser;
import in.cyvadex.daas.sbpm.mongodb.model.ActivityInstance;
import in.cyvadex.daas.sbpm.mongodb.model.ProcessHistory;
import in.cyvadex.daas.sbpm.mongodb.model.ProcessInstance;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class WorkflowServiceImpl extends AbstractWorkflowService {

    /**
     * Turns an activity definition's participant expression into the users who each get their own
     * pending activity instance, in both startProcess and processActivity.
     */
    @Autowired
    private ParticipantParser participantParser;

    public ParticipantParser getParticipantParser() {
        return participantParser;
    }

    public void setParticipantParser(ParticipantParser participantParser) {
        this.participantParser = participantParser;
    }

    /**
     * Runs every definition and request check before saving anything, so a rejected call leaves no
     * data behind. It returns the saved process instance, not the locally built one.
     */
    @Override
    public ProcessInstance startProcess(String processDefinitionId,
                                        ActionRequest actionRequest,
                                        UserReference user) {
        //验证请求参数
        if (StringUtils.isEmpty(processDefinitionId)) {
            // StringUtils.isEmpty treats both null and "" as missing.
            throw new ProcessDefinitionException("请指定流程定义id");
        }

        //读取流程定义
        ProcessDefinition processDefinition = getWorkflowRepository().findProcessDefinitionById(processDefinitionId);
        // The loaded definition is only used to build the process definition reference stored on
        // the instance.
        if (processDefinition == null) {
            throw new ProcessDefinitionNotFoundException("无效流程定义id");
        }

        //读取流程开始节点
        ActivityDefinition startActivityDefinition = getStartActivityDefinition(processDefinitionId);
        // Looked up through the base service by the process definition id, not through the loaded
        // definition object.
        if (startActivityDefinition == null) {
            throw new ActivityDefinitionNotFoundException("流程定义错误:没有定义开始节点");
        }

        //获取流程开始节点的第一个流转信息
        //判断流转信息的有效性
        ActivityRouter startRouter = startActivityDefinition.getRouters().isEmpty() ? null : startActivityDefinition.getRouters().get(0);
        // Only the first router of the start activity is used when starting, and any later routers
        // are ignored here. An empty router list gives null and is rejected.
        if (startRouter == null) {
            throw new ActivityDefinitionException("流程定义错误:流程开始活动节点没有定义流转信息");
        }

        //读取下一个节点(下一个节点必须有效)
        ActivityDefinition nextActivityDefinition = getWorkflowRepository().findActivityDefinitionById(startRouter.getNextActivityId());
        // The first router's nextActivityId picks the step that receives the first pending tasks.
        if (nextActivityDefinition == null) {
            throw new ActivityDefinitionNotFoundException("流程定义错误:没有找到流转的下一节点或者流转的下一节点无效");
        }
        //解析下一个节点的参与者
        String participantExpr = nextActivityDefinition.getParticipant();
        // Both a null and an empty parser result are rejected, because each participant becomes
        // one pending instance.
        List<Participant> sysUserList = participantParser.parse(participantExpr);
        if (sysUserList == null || sysUserList.isEmpty()) {
            throw new ActivityDefinitionException("流程定义错误:流转的下一活动节点未定义参与者");
        }

        // The business fields are checked only after the definition checks, so a broken definition
        // is reported first. The business name is not required.
        if (StringUtils.isEmpty(actionRequest.getBizRefId())) {
            throw new ProcessInstanceException("业务id不能为空");
        }

        if (StringUtils.isEmpty(actionRequest.getBizType())) {
            throw new ProcessInstanceException("业务类型不能为空");
        }

        // One business reference object is shared by the process instance, the start activity and
        // every next-step instance.
        DefaultNamedBusinessReference businessReference = new DefaultNamedBusinessReference();
        businessReference.setRefId(actionRequest.getBizRefId());
        businessReference.setType(actionRequest.getBizType());
        businessReference.setName(actionRequest.getBizName());

        // The starting user is used as creator, as receiver and processor of the start activity,
        // and as actor in both history entries.
        DefaultNamedUserReference userReference = DefaultNamedUserReference.from(user);
        //创建流程实例并持久化
        ProcessInstance processInstance = new ProcessInstance();
        processInstance.setProcessDefinition(DefaultProcessDefinitionReference.from(processDefinition));
        processInstance.setBusinessReference(businessReference);
        processInstance.setCreatedAt(new Date());
        processInstance.setCreatedBy(userReference);
        processInstance.setStatus(ProcessStatus.Processing);
        // The saved result replaces the local object, so the history entries and activity
        // instances point to the persisted instance.
        processInstance = (ProcessInstance) getWorkflowRepository().saveProcessInstance(processInstance);

        //记录流程历史
        ProcessHistory processHistory = new ProcessHistory();
        // This first history entry records the start itself, with no activity instance and no
        // memo.
        processHistory.setName("开始");
        processHistory.setProcessBy(userReference);
        processHistory.setProcessAt(new Date());
        processHistory.setAction(DefaultActionReference.StartProcessActionReference);
        processHistory.setActivityInstance(null);
        processHistory.setMemo(null);
        processHistory.setProcessInstance(processInstance);
        getWorkflowRepository().saveProcessHistory(processHistory);

        //创建开始节点的活动实例并持久化
        DefaultActionReference startAction = new DefaultActionReference();
        // Built from the first router. It is both the action that processed the start activity and
        // the fromAction of every next-step instance.
        startAction.setCode(startRouter.getCode());
        startAction.setName(startRouter.getName());

        // Created already Processed, with the starter as receiver and processor, so it never shows
        // as a task. processActivity reopens this same instance when a router leads back to the
        // Start activity.
        ActivityInstance startActivityInstance = new ActivityInstance();
        startActivityInstance.setName(startActivityDefinition.getName());
        startActivityInstance.setProcessInstance(processInstance);
        startActivityInstance.setBusinessReference(businessReference);
        // The cast assumes the repository hands back this module's MongoDB ActivityDefinition
        // class.
        startActivityInstance.setActivityDefinition((in.cyvadex.daas.sbpm.mongodb.model.ActivityDefinition) startActivityDefinition);
        startActivityInstance.setFromAction(DefaultActionReference.StartProcessActionReference);
        startActivityInstance.setFromBy(userReference);
        startActivityInstance.setReceiveAt(new Date());
        startActivityInstance.setReceiver(userReference);
        startActivityInstance.setProcessAction(startAction);
        startActivityInstance.setProcessBy(userReference);
        startActivityInstance.setProcessAt(new Date());
        startActivityInstance.setStatus(ActivityStatus.Processed);
        startActivityInstance = (ActivityInstance) getWorkflowRepository().saveActivityInstance(startActivityInstance);

        //记录流程历史
        processHistory = new ProcessHistory();
        // This second history entry covers the start activity and carries the request memo.
        processHistory.setName(startActivityInstance.getName());
        processHistory.setProcessBy(userReference);
        processHistory.setProcessAt(new Date());
        processHistory.setAction(startAction);
        processHistory.setActivityInstance(startActivityInstance);
        processHistory.setMemo(actionRequest.getMemo());
        processHistory.setProcessInstance(processInstance);
        getWorkflowRepository().saveProcessHistory(processHistory);

        //创建流转节点活动实例并持久化
        for (Participant participantUser : sysUserList) {
            // isReceiver later compares only refId and type of this reference, so the username is
            // descriptive.
            DefaultNamedUserReference receiverReference = new DefaultNamedUserReference();
            receiverReference.setRefId(participantUser.getId());
            receiverReference.setType(participantUser.getType());
            receiverReference.setName(participantUser.getUsername());

            // Each participant gets a separate Pending instance of the same step. For example,
            // three parsed participants give three instances, and the first one claimed turns the
            // other two into ByOther.
            ActivityInstance nextActivityInstance = new ActivityInstance();
            nextActivityInstance.setName(nextActivityDefinition.getName());
            nextActivityInstance.setProcessInstance(processInstance);
            nextActivityInstance.setBusinessReference(businessReference);
            nextActivityInstance.setActivityDefinition((in.cyvadex.daas.sbpm.mongodb.model.ActivityDefinition) nextActivityDefinition);
            nextActivityInstance.setFromAction(startAction);
            nextActivityInstance.setFromBy(userReference);
            nextActivityInstance.setReceiveAt(new Date());
            nextActivityInstance.setReceiver(receiverReference);
            nextActivityInstance.setStatus(ActivityStatus.Pending);
            getWorkflowRepository().saveActivityInstance(nextActivityInstance);
        }

        return processInstance;
    }

    /**
     * Only a Pending instance is changed. A status other than the four checked below falls
     * through, and the instance is returned unsaved.
     */
    @Override
    public ActivityInstance claimActivity(String activityInstanceId, UserReference user) {

        // A missing instance throws ActivityInstanceNotFoundException, which has no message.
        ActivityInstance activityInstance = (ActivityInstance) getWorkflowRepository().findActivityInstanceById(
                activityInstanceId);
        if (activityInstance == null) {
            throw new ActivityInstanceNotFoundException();
        }

        // The receiver check runs before the status checks, so a non-receiver gets the permission
        // error whatever the status.
        if (!isReceiver(activityInstance, user)) {
            throw new ProcessInstanceException("该任务不是您的待办,无权签收");
        }

        if (activityInstance.getStatus() == ActivityStatus.Processed) {
            throw new ProcessInstanceException("该任务已经处理,请勿重复签收");
        }

        if (activityInstance.getStatus() == ActivityStatus.ByOther) {
            throw new ProcessInstanceException("该任务已经被其他人抢先处理,请刷新后重试");
        }

        if (activityInstance.getStatus() == ActivityStatus.Claimed) {
            throw new ProcessInstanceException("该任务已签收,请勿重复签收");
        }

        if (activityInstance.getStatus() == ActivityStatus.Pending) {
            // Lists every instance with the same activity definition and business reference. This
            // can include other process instances for the same business, which the filter below
            // skips.
            List<in.cyvadex.daas.sbpm.core.model.ActivityInstance> activityInstanceList = getWorkflowRepository().listActivityInstances(activityInstance.getActivityDefinition(),
                    activityInstance.getBusinessReference());
            String processInstanceId = activityInstance.getProcessInstance().getId();
            activityInstanceList.forEach(item -> {
                ActivityInstance otherActivityInstance = (ActivityInstance) item;
                // Skips the instance being claimed and instances of other processes. Example: for
                // pending siblings A, B and C of one process, claiming B saves A and C as ByOther
                // and then saves B as Claimed.
                if (!otherActivityInstance.getId()
                        .equals(activityInstanceId) && otherActivityInstance.getProcessInstance().getId()
                        .equals(processInstanceId)) {
                    //update the other activity status of this process as ByOther
                    otherActivityInstance.setStatus(ActivityStatus.ByOther);
                    getWorkflowRepository().saveActivityInstance(otherActivityInstance);
                }
            });

            // The claimed instance is saved after its siblings, and the saved copy is returned.
            activityInstance.setStatus(ActivityStatus.Claimed);
            activityInstance = (ActivityInstance) getWorkflowRepository().saveActivityInstance(activityInstance);
        }

        return activityInstance;

    }

    /**
     * Requires an action, an existing Claimed instance and the same receiver, in that order. The
     * current instance becomes Processed only after the next step's instances are saved.
     */
    @Override
    public ActivityInstance processActivity(String activityInstanceId,
                                            ActionRequest actionRequest,
                                            UserReference user) {

        //验证请求参数
        if (StringUtils.isEmpty(actionRequest.getAction())) {
            // The action is checked before any lookup.
            throw new ProcessInstanceException("请指定流转动作");
        }

        //查询处理的节点信息
        ActivityInstance activityInstance = (ActivityInstance) getWorkflowRepository().findActivityInstanceById(
                activityInstanceId);
        if (activityInstance == null) {
            throw new ActivityInstanceNotFoundException();
        }

        // Here the status checks come before the receiver check, the reverse of claimActivity.
        if (activityInstance.getStatus() == ActivityStatus.Processed) {
            throw new ProcessInstanceException("该任务已经处理,请勿重复处理");
        }

        if (activityInstance.getStatus() == ActivityStatus.ByOther) {
            throw new ProcessInstanceException("该任务已经被其他人抢先处理");
        }

        if (activityInstance.getStatus() != ActivityStatus.Claimed) {
            throw new ProcessInstanceException("该任务未签收,请先签收再处理");
        }

        // Claiming never changes the receiver, so the receiver is the only user who could have
        // claimed this instance.
        if (!isReceiver(activityInstance, user)) {
            throw new ProcessInstanceException("该任务不是您签收的,无权处理");
        }

        //读取流程实例
        ProcessInstance processInstance = activityInstance.getProcessInstance();
        // Uses the process instance embedded in the activity instance. The check stops work on a
        // process that a complete router has already ended.
        if (processInstance.getStatus() == ProcessStatus.Complete) {
            throw new ProcessInstanceException("该流程已结束");
        }

        //查询流转action是否有效
        ActivityDefinition activityDefinition = activityInstance.getActivityDefinition();
        // Router codes are compared case-insensitively, and the first match wins. For example, the
        // action "approve" selects a router with code "APPROVE".
        List<? extends ActivityRouter> activityRouterList = activityDefinition.getRouters();

        ActivityRouter matchedRouter = null;
        for (ActivityRouter router : activityRouterList) {
            if (router.getCode()
                    .equalsIgnoreCase(actionRequest.getAction())) {
                matchedRouter = router;
                break;
            }
        }

        if (matchedRouter == null) {
            throw new ProcessInstanceException("无效的流转动作");
        }

        // The memo is only demanded when the matched router flags it as required.
        if (matchedRouter.isMemoRequired() && StringUtils.isEmpty(actionRequest.getMemo())) {
            throw new ProcessInstanceException("请提供处理意见");
        }

        DefaultNamedUserReference userReference = DefaultNamedUserReference.from(user);

        // Recorded as the processed action here and as the fromAction of every instance opened
        // next.
        DefaultActionReference currentAction = new DefaultActionReference();
        currentAction.setCode(matchedRouter.getCode());
        currentAction.setName(matchedRouter.getName());

        //进行节点流转处理
        if ("complete".equalsIgnoreCase(matchedRouter.getType())) {
            // A router whose type equals "complete" (case-insensitive) ends the process by
            // updating its status by id. No next step is opened, and other instances of the
            // process keep their status.
            processInstance.setStatus(ProcessStatus.Complete);
            getWorkflowRepository().updateProcessInstance(processInstance.getId(), ProcessStatus.Complete);

            // The same close-out and history as the normal path, then an early return that skips
            // routing.
            activityInstance.setStatus(ActivityStatus.Processed);
            activityInstance.setProcessAt(new Date());
            activityInstance.setProcessBy(userReference);
            activityInstance.setProcessAction(currentAction);
            activityInstance = (ActivityInstance) getWorkflowRepository().saveActivityInstance(activityInstance);

            //记录流程历史
            ProcessHistory processHistory = new ProcessHistory();
            processHistory.setName(activityInstance.getName());
            processHistory.setProcessBy(userReference);
            processHistory.setProcessAt(new Date());
            processHistory.setAction(currentAction);
            processHistory.setActivityInstance(activityInstance);
            processHistory.setMemo(actionRequest.getMemo());
            processHistory.setProcessInstance(activityInstance.getProcessInstance());
            getWorkflowRepository().saveProcessHistory(processHistory);

            return activityInstance;
        }

        //读取下一个节点(下一个节点必须有效)
        ActivityDefinition nextActivityDefinition = getWorkflowRepository().findActivityDefinitionById(
                matchedRouter.getNextActivityId());
        // The matched router's nextActivityId must resolve to a definition, or nothing is changed.
        if (nextActivityDefinition == null) {
            throw new ActivityDefinitionNotFoundException("流程定义错误:没有指定下一个活动节点或者定义的下一个活动节点无效");
        }

        //待办(流转到流程开始节点)
        if (nextActivityDefinition.getType() == ActivityType.Start) {
            // Routing back to Start reopens the start instance that startProcess created for the
            // process creator. It is found by process, definition and creator, so no new instance
            // is made and its receiver stays the creator.
            UserReference startUser = activityInstance.getProcessInstance()
                    .getCreatedBy();
            ActivityInstance startActivityInstance = (ActivityInstance) getWorkflowRepository().findActivityInstance(
                    processInstance,
                    nextActivityDefinition,
                    startUser);
            // Without that start instance the process data is inconsistent, and nothing has been
            // changed yet.
            if (startActivityInstance == null) {
                throw new ProcessInstanceException("流程数据错误:当前操作将流转到流程开始活动节点,但是对应的活动实例不存在");
            }

            // Reset to Pending, with its processing fields cleared, so the creator sees it as a
            // fresh task from the current user.
            startActivityInstance.setFromAction(currentAction);
            startActivityInstance.setFromBy(userReference);
            startActivityInstance.setReceiveAt(new Date());
            startActivityInstance.setStatus(ActivityStatus.Pending);
            startActivityInstance.setProcessAction(null);
            startActivityInstance.setProcessAt(null);
            startActivityInstance.setProcessBy(null);
            getWorkflowRepository().saveActivityInstance(startActivityInstance);
        } else {
            //解析下一个节点的参与者
            String participantExpr = nextActivityDefinition.getParticipant();
            // As in startProcess, a null or empty participant list is rejected.
            List<Participant> sysUserList = participantParser.parse(participantExpr);
            if (sysUserList == null || sysUserList.isEmpty()) {
                throw new ActivityDefinitionNotFoundException("流程定义错误:下一个活动节点没有定义参与者");
            }

            for (Participant participantUser : sysUserList) {
                DefaultNamedUserReference receiverReference = new DefaultNamedUserReference();
                receiverReference.setRefId(participantUser.getId());
                receiverReference.setType(participantUser.getType());
                receiverReference.setName(participantUser.getUsername());

                // Looks for an instance this receiver already had for this step in this process,
                // for example from an earlier pass through a loop. That way repeated visits reuse
                // one instance per receiver instead of piling up new ones.
                ActivityInstance nextActivityInstance = (ActivityInstance) getWorkflowRepository().findActivityInstance(
                        processInstance,
                        nextActivityDefinition,
                        receiverReference);

                // A reused instance goes back to Pending with its previous processing cleared,
                // whatever its status was.
                if (nextActivityInstance != null) {
                    nextActivityInstance.setFromAction(currentAction);
                    nextActivityInstance.setFromBy(userReference);
                    nextActivityInstance.setReceiveAt(new Date());
                    nextActivityInstance.setStatus(ActivityStatus.Pending);
                    nextActivityInstance.setProcessAction(null);
                    nextActivityInstance.setProcessAt(null);
                    nextActivityInstance.setProcessBy(null);
                    getWorkflowRepository().saveActivityInstance(nextActivityInstance);

                    // Skips the creation below for receivers whose instance was reopened.
                    continue;
                }

                // Takes its business reference and process instance from the current activity, not
                // from a fresh lookup.
                nextActivityInstance = new ActivityInstance();
                nextActivityInstance.setName(nextActivityDefinition.getName());
                nextActivityInstance.setBusinessReference(activityInstance.getBusinessReference());
                nextActivityInstance.setProcessInstance(activityInstance.getProcessInstance());
                nextActivityInstance.setActivityDefinition((in.cyvadex.daas.sbpm.mongodb.model.ActivityDefinition) nextActivityDefinition);
                nextActivityInstance.setFromAction(currentAction);
                nextActivityInstance.setFromBy(userReference);
                nextActivityInstance.setReceiveAt(new Date());
                nextActivityInstance.setReceiver(receiverReference);
                nextActivityInstance.setStatus(ActivityStatus.Pending);
                getWorkflowRepository().saveActivityInstance(nextActivityInstance);
            }
        }

        // If an exception stops the call before this point, this instance stays Claimed, while
        // instances already saved in the loop above remain saved.
        activityInstance.setStatus(ActivityStatus.Processed);
        activityInstance.setProcessAt(new Date());
        activityInstance.setProcessBy(userReference);
        activityInstance.setProcessAction(currentAction);
        activityInstance = (ActivityInstance) getWorkflowRepository().saveActivityInstance(activityInstance);

        //记录流程历史
        ProcessHistory processHistory = new ProcessHistory();
        processHistory.setName(activityInstance.getName());
        processHistory.setProcessBy(userReference);
        processHistory.setProcessAt(new Date());
        processHistory.setAction(currentAction);
        processHistory.setActivityInstance(activityInstance);
        processHistory.setMemo(actionRequest.getMemo());
        processHistory.setProcessInstance(activityInstance.getProcessInstance());
        getWorkflowRepository().saveProcessHistory(processHistory);

        // Returns the saved current instance, not the newly opened next-step instances.
        return activityInstance;
    }

    /**
     * Compares only refId and type, using nullSafeEquals, so two null values count as a match and
     * names are ignored.
     */
    private boolean isReceiver(ActivityInstance activityInstance, UserReference user) {
        return ObjectUtils.nullSafeEquals(activityInstance.getReceiver().getRefId(), user.getRefId())
                && ObjectUtils.nullSafeEquals(activityInstance.getReceiver().getType(), user.getType());
    }

}
