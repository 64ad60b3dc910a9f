/*
 * Runs the workflow service and the MongoDB repository against an in-memory MongoServer, using a
 * small definition: start, a preemptive review by two users, then end. Config supplies the server,
 * a MongoTemplate bound to it, and a participant parser that maps "reviewers" to alice and bob and
 * every other pattern to carol. Each test saves its own definition through saveDefinition, starts
 * instances through start, and reads open tasks through pending. The static businessCounter gives
 * each started instance its own business id, and the request objects read that id when they are
 * built.
 */
package in.cyvadex.daas.sbpm.mongodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import in.cyvadex.daas.sbpm.core.exception.ActivityInstanceNotFoundException;
import in.cyvadex.daas.sbpm.core.exception.ProcessDefinitionNotFoundException;
import in.cyvadex.daas.sbpm.core.exception.ProcessInstanceException;
import in.cyvadex.daas.sbpm.core.model.ActionReference;
import in.cyvadex.daas.sbpm.core.model.ActionRequest;
import in.cyvadex.daas.sbpm.core.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.core.model.ActivityInstance;
import in.cyvadex.daas.sbpm.core.model.ActivityQueryRequest;
import in.cyvadex.daas.sbpm.core.model.ActivityStatus;
import in.cyvadex.daas.sbpm.core.model.MutableActivityDefinition;
import in.cyvadex.daas.sbpm.core.model.Participant;
import in.cyvadex.daas.sbpm.core.model.ProcessInstance;
import in.cyvadex.daas.sbpm.core.model.ProcessStatus;
import in.cyvadex.daas.sbpm.core.model.UserReference;
import in.cyvadex.daas.sbpm.core.service.WorkflowService;
import in.cyvadex.daas.sbpm.core.spi.ParticipantParser;
import in.cyvadex.daas.sbpm.core.spi.WorkflowRepository;
import in.cyvadex.daas.sbpm.core.spi.impl.ProcessDefinitionJsonParser;
import in.cyvadex.daas.sbpm.mongodb.model.ProcessDefinition;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = WorkflowServiceTest.Config.class)
public class WorkflowServiceTest {

    /**
     * Uses single quotes for readability. saveDefinition swaps them for double quotes before
     * storing. Only the reject router requires a memo.
     */
    static final String DEFINITION = "[{'id':'start','name':'Start','type':'Start','participant':'starter',"
            + "'routers':[{'code':'submit','name':'Submit','type':'process','nextActivityId':'review'}]},"
            + "{'id':'review','name':'Review','type':'Preemptive','participant':'reviewers','routers':["
            + "{'code':'approve','name':'Approve','type':'process','nextActivityId':'end'},"
            + "{'code':'reject','name':'Reject','type':'process','nextActivityId':'start','memoRequired':true}]},"
            + "{'id':'end','name':'End','type':'End','participant':'archivers',"
            + "'routers':[{'code':'complete','name':'Complete','type':'complete'}]}]";

    /**
     * Each user's refId and id are the given string, and its type is always "user".
     */
    static final User CREATOR = new User("creator"), ALICE = new User("alice"), BOB = new User("bob"),
            CAROL = new User("carol");

    @Configuration
    @Import(WorkflowMongodbModuleConfiguration.class)
    static class Config {

        /**
         * shutdown is called when the Spring context closes, which stops the in-memory server.
         */
        @Bean(destroyMethod = "shutdown")
        public MongoServer mongoServer() {
            return new MongoServer(new MemoryBackend());
        }

        @Bean
        public MongoTemplate mongoTemplate(MongoServer mongoServer) {
            // bind() starts the in-memory server on a local port and returns its address, which
            // the MongoClient connects to.
            return new MongoTemplate(new MongoClient(new ServerAddress(mongoServer.bind())), "workflow");
        }

        @Bean
        public ParticipantParser<Participant> participantParser() {
            // Every pattern other than "reviewers" maps to carol, including "starter". Yet the
            // test expects the start task to return to the creator after a reject, not to carol.
            return pattern -> "reviewers".equals(pattern) ? Arrays.asList(ALICE, BOB) : Arrays.asList(CAROL);
        }
    }

    @Autowired
    private WorkflowService workflowService;

    @Autowired
    private WorkflowRepository workflowRepository;

    /**
     * Static, so it keeps counting across test methods, since JUnit creates a new test instance
     * per method. start raises it before building its request, giving each started instance a
     * fresh bizRefId such as "leave-3".
     */
    private static int businessCounter;

    @Test
    public void runsAProcessFromStartToComplete() {
        String processDefinitionId = saveDefinition();
        // The start action is the start activity's only router.
        assertEquals("submit", workflowService.getStartAction(processDefinitionId).getCode());

        ProcessInstance processInstance = start(processDefinitionId);
        assertEquals(ProcessStatus.Processing, processInstance.getStatus());
        // The preemptive review creates one task per reviewer. pending sorts them by receiver, so
        // alice's task comes first.
        List<ActivityInstance> reviews = pending(processInstance);
        assertEquals(Arrays.asList("alice", "bob"), receivers(reviews));

        String aliceReview = reviews.get(0).getId();
        assertEquals(ActivityStatus.Claimed, workflowService.claimActivity(aliceReview, ALICE).getStatus());
        // Once alice claims her task, bob's copy of the same review is marked ByOther.
        assertEquals(ActivityStatus.ByOther, workflowService.findActivityInstanceById(reviews.get(1).getId()).getStatus());
        // The next actions are the review activity's routers, in their definition order.
        assertEquals(Arrays.asList("approve", "reject"), codes(workflowService.getNextActions(aliceReview)));

        // back to the start, which is the creator's again, then forward to both reviewers
        workflowService.processActivity(aliceReview, request("reject", "too long"), ALICE);
        // A single open start task remains, and it goes back to the creator.
        ActivityInstance start = pending(processInstance).get(0);
        assertEquals("Start", start.getName());
        assertEquals("creator", start.getReceiver().getRefId());
        workflowService.claimActivity(start.getId(), CREATOR);
        workflowService.processActivity(start.getId(), request("submit", null), CREATOR);
        // Submitting again creates fresh review tasks for both reviewers.
        reviews = pending(processInstance);
        assertEquals(Arrays.asList("alice", "bob"), receivers(reviews));

        // In this round bob claims first, which shows that either reviewer can take the review.
        workflowService.claimActivity(reviews.get(1).getId(), BOB);
        workflowService.processActivity(reviews.get(1).getId(), request("approve", null), BOB);
        // The end activity's participant is "archivers", which the parser maps to carol.
        ActivityInstance end = pending(processInstance).get(0);
        assertEquals("carol", end.getReceiver().getRefId());
        workflowService.claimActivity(end.getId(), CAROL);
        ActivityInstance completed = workflowService.processActivity(end.getId(), request("complete", null), CAROL);

        assertEquals(ActivityStatus.Processed, completed.getStatus());
        // Processing the complete router finishes the instance, and no open task remains.
        assertEquals(ProcessStatus.Complete, workflowService.findProcessInstanceById(processInstance.getId()).getStatus());
        assertTrue(pending(processInstance).isEmpty());
        // The start entry comes first, followed by every processed action in processAt order.
        assertEquals(Arrays.asList(ActionReference.START_PROCESS, "submit", "reject", "submit", "approve", "complete"),
                     workflowService.listProcessHistories(processInstance.getId())
                                    .stream()
                                    .map(history -> history.getAction().getCode())
                                    .collect(Collectors.toList()));
    }

    @Test
    public void refusesWhatTheProcessDoesNotAllow() {
        String processDefinitionId = saveDefinition();
        ProcessInstance processInstance = start(processDefinitionId);
        // Calls startProcess directly without raising businessCounter, so this instance shares the
        // first instance's business id.
        ProcessInstance sameBusiness = workflowService.startProcess(processDefinitionId, request("submit", null), CREATOR);
        List<ActivityInstance> reviews = pending(processInstance);
        String aliceReview = reviews.get(0).getId();

        // Processing before claiming is refused.
        assertRefused(() -> workflowService.processActivity(aliceReview, request("approve", null), ALICE), "未签收");
        // bob cannot claim a task whose receiver is alice.
        assertRefused(() -> workflowService.claimActivity(aliceReview, BOB), "无权签收");
        workflowService.claimActivity(aliceReview, ALICE);
        // another process of the same business item keeps its own pending reviews
        assertEquals(2, pending(sameBusiness).size());
        // bob cannot process a task that alice claimed.
        assertRefused(() -> workflowService.processActivity(aliceReview, request("approve", null), BOB), "无权处理");
        // Claiming the same task twice is refused.
        assertRefused(() -> workflowService.claimActivity(aliceReview, ALICE), "请勿重复签收");
        // bob's copy is already marked ByOther, so his claim is refused.
        assertRefused(() -> workflowService.claimActivity(reviews.get(1).getId(), BOB), "其他人抢先处理");
        // "cancel" is not one of the review's routers.
        assertRefused(() -> workflowService.processActivity(aliceReview, request("cancel", null), ALICE), "无效的流转动作");
        // An empty memo counts as missing for a router that requires one.
        assertRefused(() -> workflowService.processActivity(aliceReview, request("reject", ""), ALICE), "请提供处理意见");

        try {
            workflowService.claimActivity("unknown", ALICE);
            fail("an unknown activity was claimed");
        } catch (ActivityInstanceNotFoundException expected) {
            // reported as not found
        }
        try {
            workflowService.getNextActions("unknown");
            fail("an unknown activity has next actions");
        } catch (ActivityInstanceNotFoundException expected) {
            // reported as not found
        }
        try {
            start("unknown");
            fail("an unknown process definition was started");
        } catch (ProcessDefinitionNotFoundException expected) {
            // reported as not found
        }
    }

    @Test
    public void listsUpdatesAndDeletesThroughTheRepository() {
        String processDefinitionId = saveDefinition();
        String processInstanceId = start(processDefinitionId).getId();
        // Each test saves a new definition with a new id, so exactly one instance belongs to it.
        assertEquals(1, workflowRepository.listProcessInstances(processDefinitionId, new PageRequest(0, 5))
                                          .getTotalElements());
        assertTrue(workflowRepository.listProcessDefinitions().stream()
                                     .anyMatch(definition -> definition.getId().equals(processDefinitionId)));
        String historyId = workflowRepository.listProcessHistories(processInstanceId).get(0).getId();
        // Histories are sorted by processAt, so the first one is the entry written at start.
        assertEquals("开始", workflowRepository.findProcessHistoryById(historyId).getName());
        String activityId = pending(workflowRepository.findProcessInstanceById(processInstanceId)).get(0).getId();
        // Goes through the repository, so none of the service's claim rules apply.
        workflowRepository.updateActivityInstance(activityId, ActivityStatus.ByOther);
        assertEquals(ActivityStatus.ByOther, workflowRepository.findActivityInstanceById(activityId).getStatus());

        // The delete returns the removed document, and a lookup afterwards finds nothing.
        assertEquals(processInstanceId, workflowRepository.deleteProcessInstance(processInstanceId).getId());
        assertNull(workflowRepository.findProcessInstanceById(processInstanceId));
        // Activity ids come straight from the JSON, so every saveDefinition call saves the same
        // three ids and repoints them to the newest definition. Deleting "end" leaves start and
        // review.
        assertEquals("end", workflowRepository.deleteActivityDefinition("end").getId());
        assertEquals(2, workflowRepository.listActivityDefinitions(processDefinitionId).size());
        workflowRepository.deleteProcessDefinition(processDefinitionId);
        assertNull(workflowRepository.findProcessDefinitionById(processDefinitionId));
        // The definition is already gone, so the delete helper returns null.
        assertNull(workflowRepository.deleteProcessDefinition(processDefinitionId));
    }

    /**
     * The definition is saved first so it has an id for the activities' DBRef. Then each parsed
     * activity is attached to it and saved. The cast assumes the parser returns mutable activity
     * definitions.
     */
    private String saveDefinition() {
        ProcessDefinition processDefinition = new ProcessDefinition();
        processDefinition.setName("leave");
        processDefinition.setDefinition(DEFINITION.replace('\'', '"'));
        processDefinition = (ProcessDefinition) workflowRepository.saveProcessDefinition(processDefinition);
        for (ActivityDefinition activityDefinition : new ProcessDefinitionJsonParser().parse(processDefinition.getDefinition())) {
            ((MutableActivityDefinition) activityDefinition).setProcessDefinition(processDefinition);
            workflowRepository.saveActivityDefinition(activityDefinition);
        }
        return processDefinition.getId();
    }

    /**
     * The counter is raised before the request is built, so the request carries the new business
     * id.
     */
    private ProcessInstance start(String processDefinitionId) {
        businessCounter++;
        return workflowService.startProcess(processDefinitionId, request("submit", null), CREATOR);
    }

    /**
     * Open means Pending or Claimed, within business type "leave", page 0, size 10. The results
     * are sorted by receiver refId because receiveAt alone does not fix the order of tasks
     * received together.
     */
    private List<ActivityInstance> pending(ProcessInstance processInstance) {
        ActivityQuery query = new ActivityQuery(processInstance.getId(), ActivityStatus.Pending, ActivityStatus.Claimed);
        return workflowService.listActivities(query)
                              .getContent()
                              .stream()
                              .sorted((a, b) -> a.getReceiver().getRefId().compareTo(b.getReceiver().getRefId()))
                              .collect(Collectors.toList());
    }

    private static List<String> receivers(List<ActivityInstance> activities) {
        return activities.stream().map(activity -> activity.getReceiver().getRefId()).collect(Collectors.toList());
    }

    private static List<String> codes(List<ActionReference> actions) {
        return actions.stream().map(ActionReference::getCode).collect(Collectors.toList());
    }

    /**
     * Only ProcessInstanceException is caught. The AssertionError from fail escapes, as do
     * not-found exceptions, which the tests check separately.
     */
    private static void assertRefused(Runnable call, String reason) {
        try {
            call.run();
            fail("not refused: " + reason);
        } catch (ProcessInstanceException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(reason));
        }
    }

    /**
     * bizRefId is read from the counter when the request is built, not when the service calls
     * getBizRefId.
     */
    private static ActionRequest request(String action, String memo) {
        String bizRefId = "leave-" + businessCounter;
        return new ActionRequest() {
            public String getAction() {
                return action;
            }

            public String getMemo() {
                return memo;
            }

            public String getBizRefId() {
                return bizRefId;
            }

            public String getBizType() {
                return "leave";
            }

            public String getBizName() {
                return "Leave " + bizRefId;
            }
        };
    }

    /**
     * Implements both UserReference and Participant, so the users the parser returns can become
     * task receivers. The username is the id in upper case.
     */
    static class User implements UserReference, Participant {

        private final String id;

        User(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getRefId() {
            return id;
        }

        public String getType() {
            return "user";
        }

        public String getUsername() {
            return id.toUpperCase();
        }
    }

    /**
     * A query fixed to business type "leave", the first page of ten, and no receiver filter, since
     * a null receiver id adds no criterion in queryPage.
     */
    static class ActivityQuery implements ActivityQueryRequest {

        private final String processInstanceId;

        private final ActivityStatus[] statuses;

        ActivityQuery(String processInstanceId, ActivityStatus... statuses) {
            this.processInstanceId = processInstanceId;
            this.statuses = statuses;
        }

        public String getBusinessType() {
            return "leave";
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getReceiverId() {
            return null;
        }

        public ActivityStatus[] getActivityStatus() {
            return statuses;
        }

        public int getStart() {
            return 0;
        }

        public int getLimit() {
            return 10;
        }
    }
}
