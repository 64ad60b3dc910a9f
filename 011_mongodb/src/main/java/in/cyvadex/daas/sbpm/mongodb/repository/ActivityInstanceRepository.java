/*
 * Combines Spring Data queries derived from method names with the custom queryPage, implemented in
 * ActivityInstanceRepositoryImpl, for finding task documents.
 */
package in.cyvadex.daas.sbpm.mongodb.repository;

import in.cyvadex.daas.sbpm.mongodb.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.mongodb.model.ActivityInstance;
import in.cyvadex.daas.sbpm.mongodb.model.ProcessInstance;
import in.cyvadex.daas.sbpm.mongodb.repository.custom.ActivityInstanceRepositoryCustom;

import java.util.List;

public interface ActivityInstanceRepository extends AbstractRepository<ActivityInstance>,
                                                    ActivityInstanceRepositoryCustom {

    /**
     * The underscores split the path, so the query matches businessReference.refId and
     * businessReference.type, plus the activityDefinition reference.
     */
    public List<ActivityInstance> findListByActivityDefinitionAndBusinessReference_RefIdAndBusinessReference_Type(
            ActivityDefinition activityDefinition, String businessRefId, String businessType);

    /**
     * Matches one receiver's task by instance, activity, receiver.refId and receiver.type. Spring
     * Data returns null when none matches and throws IncorrectResultSizeDataAccessException when
     * several do.
     */
    public ActivityInstance findOneByProcessInstanceAndActivityDefinitionAndReceiver_RefIdAndReceiver_Type(
            ProcessInstance processInstance, ActivityDefinition activityDefinition, String receiverRefId,
            String receiverType);

}
