/*
 * Runs the business-message and failure-message modules against an in-memory Mongo server inside a
 * Spring test context, driving them through BusinessMessageManager, BusinessMessageRestSupport
 * and, for failures, MockMvc over FailureMessageRestController. Messages, receivers and senders
 * are interface proxies built by stub, and the resolver bean turns each target value back into
 * such a receiver. The context, and so the in-memory store, is shared by all test methods, which
 * is why each test keeps to its own receiver ids and targets.
 */
package in.cyvadex.daas.bm.support.mongodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import in.cyvadex.daas.bm.CoreModuleConfiguration;
import in.cyvadex.daas.bm.core.BusinessMessageManager;
import in.cyvadex.daas.bm.core.BusinessMessageRequest;
import in.cyvadex.daas.bm.core.BusinessMessageResponse;
import in.cyvadex.daas.bm.core.BusinessMessageResponseHandler;
import in.cyvadex.daas.bm.core.BusinessMessageTarget;
import in.cyvadex.daas.bm.core.BusinessMessageTargetParser;
import in.cyvadex.daas.bm.core.BusinessMessageType;
import in.cyvadex.daas.bm.core.MessageReceiver;
import in.cyvadex.daas.bm.core.MessageReceiverResolver;
import in.cyvadex.daas.bm.core.MessageSender;
import in.cyvadex.daas.bm.domain.request.BusinessMessageQueryParameter;
import in.cyvadex.daas.bm.domain.rest.BusinessMessageDetail;
import in.cyvadex.daas.bm.domain.rest.BusinessMessageRestSupport;
import in.cyvadex.daas.bm.domain.rest.BusinessMessageSummary;
import in.cyvadex.daas.bm.domain.rest.FailureMessageRestController;
import in.cyvadex.daas.bm.domain.service.BusinessMessageService;
import in.cyvadex.daas.bm.exception.BusinessMessageNotFoundException;
import in.cyvadex.daas.bm.exception.BusinessMessagePermissionException;
import in.cyvadex.daas.bm.exception.FailureMessageNotFoundException;
import in.cyvadex.daas.bm.support.mongodb.model.FailureMessageEntity;
import in.cyvadex.daas.bm.support.mongodb.repository.FailureMessageRepository;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.data.domain.Page;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = BusinessMessageMongodbTest.Config.class)
public class BusinessMessageMongodbTest {

    @Configuration
    @Import({CoreModuleConfiguration.class, MongoModuleConfiguration.class})
    static class Config {

        // Shutdown runs when the context closes, which stops the in-memory server that the
        // template below connects to.
        @Bean(destroyMethod = "shutdown")
        public MongoServer mongoServer() {
            return new MongoServer(new MemoryBackend());
        }

        @Bean
        public MongoTemplate mongoTemplate(MongoServer mongoServer) {
            // bind starts the server on a local socket and returns its address, so the client
            // talks to the in-memory backend; all collections live in the database named bm.
            return new MongoTemplate(new MongoClient(new ServerAddress(mongoServer.bind())), "bm");
        }

        /**
         * A target's values are the ids of its receivers.
         */
        @Bean
        public MessageReceiverResolver messageReceiverResolver() {
            // Each id becomes a stub receiver through receiver, so a target with values team1 and
            // team2 makes the visitor see two receivers.
            return target -> visitor -> Arrays.stream(target.getValues()).forEach(id -> visitor.visit(receiver(id)));
        }
    }

    @Autowired
    private BusinessMessageManager businessMessageManager;

    @Autowired
    private BusinessMessageRestSupport businessMessageRestSupport;

    @Autowired
    private BusinessMessageService businessMessageService;

    @Autowired
    private FailureMessageRepository failureMessageRepository;

    @Autowired
    private FailureMessageRestController failureMessageRestController;

    @Test
    public void sendsOneMessageToEachReceiver() {
        List<BusinessMessageResponse> responses = new ArrayList<>();
        // The cast picks which functional interface the method reference implements; every
        // response the manager reports is collected here for the count at the end.
        businessMessageManager.register((BusinessMessageResponseHandler) responses::add);
        // The parser turns a comma list into one alias target, so team1,team2 yields the values
        // team1 and team2 for the resolver above.
        businessMessageManager.register((BusinessMessageTargetParser) expression -> Collections.singletonList(
                stub(BusinessMessageTarget.class, "getType", BusinessMessageTarget.TYPE_ALIAS,
                     "getValues", expression.split(","))));

        businessMessageManager.process(receiver("single"), request("hello", "Hello"));
        // Two process calls reach three receivers in all, yet the handler collects two responses,
        // one per call.
        businessMessageManager.process("team1,team2", request("hello", "Hello team"));

        BusinessMessageDetail single = businessMessageRestSupport.getBusinessMessageDetail(
                inbox("single", new BusinessMessageQueryParameter()).get(0).getId(), receiver("single"));
        assertEquals("Hello", single.getTitle());
        // Body, sender id and receiver name come from the request and receiver stubs, where the
        // receiver's name is its id.
        assertEquals("body", single.getBody());
        assertEquals("sender", single.getSenderId());
        assertEquals("single", single.getReceiverName());
        assertEquals("Hello team", inbox("team1", new BusinessMessageQueryParameter()).get(0).getTitle());
        assertEquals(1, inbox("team2", new BusinessMessageQueryParameter()).size());
        assertEquals(2, responses.size());
        assertTrue(responses.get(0).isSuccess());
    }

    @Test
    public void servesAReceiversInbox() {
        // Owner gets three messages, two of category order; the message for other must stay out of
        // owner's inbox.
        for (String category : Arrays.asList("order", "order", "notice")) {
            businessMessageManager.process(receiver("owner"), request(category, category));
        }
        businessMessageManager.process(receiver("other"), request("order", "not yours"));
        List<String> ids = inbox("owner", new BusinessMessageQueryParameter()).stream()
                                                                              .map(BusinessMessageSummary::getId)
                                                                              .collect(Collectors.toList());
        assertEquals(3, ids.size());

        BusinessMessageQueryParameter orders = new BusinessMessageQueryParameter();
        orders.setCategory("ord");
        orders.setLimit(1);
        // The receiver id set here doesn't widen the query: the page still counts only owner's two
        // order messages, matched by the prefix ord, and limit 1 cuts the content to one.
        orders.setReceiverId("other");
        Page<BusinessMessageSummary> page = businessMessageRestSupport.listBusinessMessagePage(orders, receiver("owner"));
        assertEquals(2, page.getTotalElements());
        assertEquals(1, page.getContent().size());

        String id = ids.get(0);
        businessMessageRestSupport.readBusinessMessage(id, receiver("owner"));
        Map<String, String> result = Collections.singletonMap("approved", "yes");
        // Reading and then processing the same message sets both flags and stores the given
        // attributes on it.
        businessMessageRestSupport.processBusinessMessage(id, result, receiver("owner"));
        BusinessMessageDetail detail = businessMessageRestSupport.getBusinessMessageDetail(id, receiver("owner"));
        assertTrue(detail.isRead() && detail.isProcessed());
        assertEquals(result, detail.getProcessedAttributes());
        BusinessMessageQueryParameter unread = new BusinessMessageQueryParameter();
        unread.setRead(false);
        // Three messages, one of them read, leave two unread.
        assertEquals(2, inbox("owner", unread).size());

        businessMessageRestSupport.deleteBusinessMessage(id, receiver("owner"));
        // Deletion only hides the message: it leaves the inbox, but the service still finds it
        // with deletedAt set.
        assertEquals(2, inbox("owner", new BusinessMessageQueryParameter()).size());
        assertTrue(businessMessageService.findBusinessMessageById(id).getDeletedAt() != null);

        try {
            // A message of owner asked for by other is refused with a permission error, for detail
            // and read alike.
            businessMessageRestSupport.getBusinessMessageDetail(ids.get(1), receiver("other"));
            fail("another receiver saw the message");
        } catch (BusinessMessagePermissionException expected) {
            // refused
        }
        try {
            businessMessageRestSupport.readBusinessMessage(ids.get(1), receiver("other"));
            fail("another receiver read the message");
        } catch (BusinessMessagePermissionException expected) {
            // refused
        }
        try {
            // Deleting an unknown id throws, while asking for its detail returns null, as the last
            // assertion shows.
            businessMessageRestSupport.deleteBusinessMessage("unknown", receiver("owner"));
            fail("an unknown message was deleted");
        } catch (BusinessMessageNotFoundException expected) {
            // reported
        }
        assertNull(businessMessageRestSupport.getBusinessMessageDetail("unknown", receiver("owner")));
    }

    @Test
    public void servesFailureMessagesOverHttp() throws Exception {
        // Two BUSINESS failures with different send times and a NOTIFICATION one that shares the
        // later time; the saved ids are kept for the JSON checks.
        String early = saveFailure(BusinessMessageType.BUSINESS, "order", "t1", new Date(1577880000000L));
        String late = saveFailure(BusinessMessageType.BUSINESS, "order", "t2", new Date(1583064000000L));
        saveFailure(BusinessMessageType.NOTIFICATION, "order", "t1", new Date(1583064000000L));
        // Standalone MockMvc serves only this controller, without a full web application context.
        MockMvc mvc = MockMvcBuilders.standaloneSetup(failureMessageRestController).build();

        // Type and category prefix keep the two BUSINESS failures, listed with the latest send
        // time first.
        mvc.perform(get("/api/failureMessages").param("type", "BUSINESS").param("category", "ord"))
           .andExpect(status().isOk())
           .andExpect(jsonPath("$.totalElements").value(2))
           .andExpect(jsonPath("$.content[0].id").value(late))
           .andExpect(jsonPath("$.content[1].id").value(early));
        // Target t1 matches the early BUSINESS failure and the NOTIFICATION one; the end date
        // leaves only the earlier, and start 0 with limit 1 asks for the first page of one.
        mvc.perform(get("/api/failureMessages").param("target", "t1").param("endDate", "2020-02-01T00:00:00")
                                               .param("start", "0").param("limit", "1"))
           .andExpect(jsonPath("$.totalElements").value(1))
           .andExpect(jsonPath("$.content[0].id").value(early));
        mvc.perform(get("/api/failureMessages/" + early))
           .andExpect(jsonPath("$.errorCode").value("E1"))
           .andExpect(jsonPath("$.target").value("t1"));

        mvc.perform(delete("/api/failureMessages/" + early)).andExpect(status().isOk());
        // After deletion the lookup answers with an empty body rather than an error.
        mvc.perform(get("/api/failureMessages/" + early)).andExpect(content().string(""));
        try {
            // MockMvc rethrows what the controller doesn't handle wrapped in another exception, so
            // the cause is what gets checked.
            mvc.perform(delete("/api/failureMessages/" + early));
            fail("an unknown failure message was deleted");
        } catch (Exception e) {
            assertTrue(e.getCause() instanceof FailureMessageNotFoundException);
        }
    }

    private List<BusinessMessageSummary> inbox(String receiverId, BusinessMessageQueryParameter query) {
        // Only the content of the page is returned, so the list holds at most one page of the
        // receiver's messages.
        return businessMessageRestSupport.listBusinessMessagePage(query, receiver(receiverId)).getContent();
    }

    /**
     * Every failure gets error code E1, which the detail check reads back; the id returned is the
     * one the repository's save supplies.
     */
    private String saveFailure(BusinessMessageType type, String category, String target, Date sendAt) {
        FailureMessageEntity failureMessage = new FailureMessageEntity();
        failureMessage.setType(type);
        failureMessage.setCategory(category);
        failureMessage.setTarget(target);
        failureMessage.setSendAt(sendAt);
        failureMessage.setErrorCode("E1");
        return failureMessageRepository.save(failureMessage).getId();
    }

    private static BusinessMessageRequest<?> request(String category, String title) {
        // Every request has the body body, needs processing and comes from a sender with id
        // sender; the other getters answer null.
        return stub(BusinessMessageRequest.class, "getCategory", category, "getTitle", title, "getBody", "body",
                    "isProcessRequired", true, "getSender", stub(MessageSender.class, "getId", "sender"));
    }

    static MessageReceiver receiver(String id) {
        // Type is always user and the name equals the id, which is why the detail's receiver name
        // equals the id.
        return stub(MessageReceiver.class, "getId", id, "getType", "user", "getName", id);
    }

    /**
     * A value of the given interface that answers the named methods, and null otherwise.
     */
    static <T> T stub(Class<T> type, Object... answers) {
        Map<Object, Object> answerMap = new HashMap<>();
        // Answers come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // when the last name has no value.
        for (int i = 0; i < answers.length; i += 2) {
            answerMap.put(answers[i], answers[i + 1]);
        }
        // The handler looks up only the method name and ignores the arguments, so overloads share
        // one answer; an unnamed method with a primitive return type fails when its null is
        // unboxed, and equals, hashCode and toString also go through here.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                                                (proxy, method, args) -> answerMap.get(method.getName())));
    }
}
