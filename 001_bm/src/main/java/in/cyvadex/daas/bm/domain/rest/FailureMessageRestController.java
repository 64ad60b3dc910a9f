/*
 * Serves failed-message administration over HTTP under /api: GET /failureMessages/{id} returns one
 * detail, GET /failureMessages returns a page of summaries filtered by bound request parameters,
 * and DELETE /failureMessages/{id} removes one. Each handler delegates directly to
 * FailureMessageRestSupport and writes the result as the response body.
 */
package in.cyvadex.daas.bm.domain.rest;

import in.cyvadex.daas.bm.domain.request.FailureMessageQueryParameter;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api")
public class FailureMessageRestController {

    @Autowired
    private FailureMessageRestSupport failureMessageRestSupport;

    @RequestMapping(value = "/failureMessages/{id}", method = RequestMethod.GET)
    @ResponseBody
    public FailureMessageDetail getFailureMessageDetail(@PathVariable(value = "id") String id) throws IOException {
        return failureMessageRestSupport.getFailureMessageDetail(id);
    }

    /**
     * With no annotation on the argument, Spring binds query-string parameters onto the parameter
     * object's properties.
     */
    @RequestMapping(value = "/failureMessages", method = RequestMethod.GET)
    @ResponseBody
    public Page<FailureMessageSummary> listFailureMessagePage(FailureMessageQueryParameter request) {
        return failureMessageRestSupport.listFailureMessagePage(request);
    }

    /**
     * The detail that the support's delete returns is discarded, so this response has no body.
     */
    @RequestMapping(value = "/failureMessages/{id}", method = RequestMethod.DELETE)
    @ResponseBody
    public void deleteFailureMessage(@PathVariable(value = "id") String id) throws IOException {
        failureMessageRestSupport.deleteFailureMessage(id);
    }
}
