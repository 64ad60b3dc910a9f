/*
 * Checks that ProcessDefinitionJsonParser turns a JSON array of activities into ActivityDefinition
 * objects, writes them back as JSON, and refuses definitions that break its rules. The router,
 * activity and definition helpers build the JSON with single quotes so the Java literals stay
 * readable, and definition swaps every quote for a double quote at the very end. validDefinition
 * is a three-activity chain, start to review to end, and each refusal case alters one piece of a
 * small valid set. A refusal counts only when the ProcessDefinitionException message contains the
 * expected fragment, so changing a parser message can break these tests.
 */
package in.cyvadex.daas.sbpm.core.spi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import in.cyvadex.daas.sbpm.core.exception.ProcessDefinitionException;
import in.cyvadex.daas.sbpm.core.exception.ProcessDefinitionParserException;
import in.cyvadex.daas.sbpm.core.model.ActivityDefinition;
import in.cyvadex.daas.sbpm.core.model.ActivityRouter;
import in.cyvadex.daas.sbpm.core.model.ActivityType;

import java.util.List;

import org.junit.Test;

public class ProcessDefinitionJsonParserTest {

    private final ProcessDefinitionJsonParser parser = new ProcessDefinitionJsonParser();

    /**
     * Name is always set equal to code, and a null next leaves the nextActivityId key out
     * entirely. For example, router("complete", "complete", null) gives
     * {'code':'complete','name':'complete','type':'complete'}.
     */
    static String router(String code, String type, String next) {
        return "{'code':'" + code + "','name':'" + code + "','type':'" + type + "'"
               + (next == null ? "" : ",'nextActivityId':'" + next + "'") + "}";
    }

    static String activity(String id, String name, String type, String... routers) {
        return "{'id':'" + id + "','name':'" + name + "'" + (type == null ? "" : ",'type':'" + type + "'")
               + ",'participant':'" + id + "s','routers':[" + String.join(",", routers) + "]}";
    }

    static String definition(String... activities) {
        // The quote swap runs after joining, so it reaches every helper's output. It would also
        // change any single quote placed inside a value.
        return ("[" + String.join(",", activities) + "]").replace('\'', '"');
    }

    static String validDefinition() {
        return definition(activity("start", "Start", "Start", router("submit", "process", "review")),
                          activity("review", "Review", "Preemptive",
                                   router("approve", "process", "end"),
                                   router("reject", "process", "start").replace("}", ",'memoRequired':true}")),
                          activity("end", "End", "End", router("complete", "complete", null)));
    }

    @Test
    public void parsesActivitiesAndRoutersAndWritesThemBack() {
        List<ActivityDefinition> activities = parser.parse(validDefinition());

        assertEquals(3, activities.size());
        ActivityDefinition review = activities.get(1);
        assertEquals("review", review.getId());
        assertEquals(ActivityType.Preemptive, review.getType());
        assertEquals("reviews", review.getParticipant());
        ActivityRouter reject = review.getRouters().get(1);
        assertEquals("reject", reject.getCode());
        assertEquals("process", reject.getType());
        assertEquals("start", reject.getNextActivityId());
        assertTrue(reject.isMemoRequired());
        assertFalse(review.getRouters().get(0).isMemoRequired());
        // The parser leaves the process definition unset. Callers such as
        // WorkflowServiceTest.saveDefinition attach it before saving.
        assertNull(review.getProcessDefinition());

        // the module's tests run with a default charset other than UTF-8
        assertEquals("审核", parser.parse(validDefinition().replace("Review", "审核")).get(1).getName());

        String json = parser.toString(activities);
        // The written JSON omits processDefinition, and reading it back and writing it again must
        // give identical text. This guards the round trip through stored definitions.
        assertFalse(json.contains("processDefinition"));
        List<ActivityDefinition> again = parser.parse(json);
        assertEquals(json, parser.toString(again));
    }

    @Test
    public void refusesDefinitionsThatBreakTheRules() {
        String start = activity("start", "Start", "Start", router("go", "process", "end"));
        String end = activity("end", "End", "End");
        // The end activity on its own has no Start activity.
        assertRefused("没有定义开始节点", end);
        // Two activities of type Start are refused even when every other rule holds.
        assertRefused("多个开始节点", start, activity("s2", "S2", "Start", router("go", "process", "end")), end);
        // The duplicate id is "end", and it is caught even though the second activity has a
        // different name.
        assertRefused("id重复", start, end, activity("end", "Other", "End"));
        assertRefused("id不能为空", start, end, activity("", "Blank", "End"));
        assertRefused("name不能为空", start, end, activity("x", "", "End"));
        assertRefused("type不能为空", start, end, activity("x", "X", null));
        // A Preemptive activity with an empty routers array is refused.
        assertRefused("router不能为空", start, end, activity("x", "X", "Preemptive"));
        assertRefused("路由编码不能为空", start, end, activity("x", "X", "Preemptive", router("", "process", "end")));
        assertRefused("路由名称不能为空", start, end,
                      activity("x", "X", "Preemptive", router("go", "process", "end").replace("'name':'go'", "'name':''")));
        // A process router with no nextActivityId is refused.
        assertRefused("节点）不能为空", start, end, activity("x", "X", "Preemptive", router("go", "process", null)));
        // A router that names an activity id absent from the array is refused.
        assertRefused("对应的活动未定义", start, end, activity("x", "X", "Preemptive", router("go", "process", "nowhere")));
        // A complete-type router on a Preemptive activity is refused.
        assertRefused("complete类型", start, end, activity("x", "X", "Preemptive", router("done", "complete", null)));
        // Two routers with the same code on one activity are refused, even though their targets
        // differ.
        assertRefused("路由编码不能重复", start, end,
                      activity("x", "X", "Preemptive", router("go", "process", "end"), router("go", "process", "start")));

        try {
            // Unreadable JSON raises ProcessDefinitionParserException rather than a rule failure.
            parser.parse("[{");
            fail("malformed JSON was accepted");
        } catch (ProcessDefinitionParserException expected) {
            // the unreadable content is reported apart from the rules
        }
    }

    /**
     * If parse succeeds, fail throws an AssertionError. That error is not a
     * ProcessDefinitionException, so it escapes the catch and the test fails.
     */
    private void assertRefused(String reason, String... activities) {
        try {
            parser.parse(definition(activities));
            fail("accepted a definition that should fail with " + reason);
        } catch (ProcessDefinitionException e) {
            assertTrue(e.getMessage() + " should tell " + reason, e.getMessage().contains(reason));
        }
    }
}
